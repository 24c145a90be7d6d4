/*
 * Declaration order matches the angle, so ordinal times 90 equals the number in each name, for
 * example ROTATE_180 has ordinal 2.
 */
package renneLix;

/** Quarter turns an image is shown with. */
public enum ImageRotation {
    ROTATE_NORMAL,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270
}
