/*
 * Lets an animator read and write a DisplayMatrixHelper. get returns a copy of the values array or
 * a new PointF of the centre, so a start value taken from it does not follow later changes. set
 * copies the animated value into the helper and calls updateMatrix, so each frame takes effect at
 * once.
 */
package renneLix;

import android.graphics.PointF;
import android.util.Property;

/**
 * An animated property of a DisplayMatrixHelper: index 0 the nine matrix values, index 1 the
 * centre the mapped image is moved to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PropertyKey extends Property {
    private final int index;

    public PropertyKey(Class type, String name, int index) {
        super(type, name);
        this.index = index;
    }

    @Override
    public Object get(Object target) {
        DisplayMatrixHelper helper = (DisplayMatrixHelper) target;
        // clone hands out a copy; returning helper.values itself would let a stored start value
        // change with every frame.
        return index == 0 ? helper.values.clone() : new PointF(helper.centerX, helper.centerY);
    }

    @Override
    public void set(Object target, Object value) {
        DisplayMatrixHelper helper = (DisplayMatrixHelper) target;
        if (index == 0) {
            float[] values = (float[]) value;
            // Copies helper.values.length floats, so value must be at least that long or arraycopy
            // throws.
            System.arraycopy(values, 0, helper.values, 0, helper.values.length);
        } else {
            PointF centre = (PointF) value;
            helper.centerX = centre.x;
            helper.centerY = centre.y;
        }
        // Runs after either kind of update, so the matrix always matches the fields just written.
        helper.updateMatrix();
    }
}
