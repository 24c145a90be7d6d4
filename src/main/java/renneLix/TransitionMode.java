/*
 * Two drag behaviours; declaration order gives Transition ordinal 0 and TransitionAndScale ordinal
 * 1.
 */
package renneLix;

/** How the image viewer follows a drag: moving only, or moving and scaling. */
public enum TransitionMode {
    Transition,
    TransitionAndScale
}
