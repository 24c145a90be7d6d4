/*
 * A plain holder; both fields start null until assigned.
 */
package animmodel;

import animvalue.AnimatableIntegerValue;

/** A mask of an animation layer: its keyframed path and opacity. */
public class Mask {
    public AnimatableIntegerValue maskPath;
    public AnimatableIntegerValue opacity;
}
