/*
 * A double-checked lazy value: the volatile field lets readers see a value set under the lock
 * without taking the lock. Contexts passed after the first value is set are ignored.
 */
package lazy;

import android.content.Context;

import java.util.function.Function;

/** A value computed once from the first context it is asked with. */
public final class ContextLazy {
    private final Function<Context, Object> compute;
    private volatile Object value;

    public ContextLazy(Function<Context, Object> compute) {
        this.compute = compute;
    }

    public Object get(Context context) {
        if (value == null) {
            synchronized (this) {
                // A null result is not cached, so compute runs again on the next get.
                if (value == null) value = compute.apply(context);
            }
        }
        return value;
    }
}
