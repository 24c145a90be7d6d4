/*
 * Pairs a Bitmap with the pool it belongs to. The private constructor makes obtain the only way to
 * create one, and obtain returns null instead of a wrapper for a null bitmap, so get never returns
 * null. Both fields are final.
 */
package imaging;

import android.graphics.Bitmap;

import imagepool.BitmapPool;
import imageresource.Resource;

/** A bitmap held as a resource; it goes back to its pool when released. */
public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    private BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** Null for a null bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
