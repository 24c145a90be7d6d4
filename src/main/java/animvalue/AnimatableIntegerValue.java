/*
 * A mutable keyframe list with a copying getter.
 */
package animvalue;

import java.util.ArrayList;
import java.util.List;

/** Keyframed values of an animated property; createAnimation gives the keyframes to run. */
public class AnimatableIntegerValue {
    public final List<Object> keyframes = new ArrayList<>();

    public List<Object> createAnimation() {
        // Returns a copy, so changing the result leaves keyframes untouched.
        return new ArrayList<>(keyframes);
    }
}
