/*
 * Wraps a loaded resource that yields a Bitmap and, on each get(), builds a new BitmapDrawable
 * from it with the given Resources. The cast fails if the wrapped resource yields anything else.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.LoadedResource;

/** A loaded bitmap shown as a drawable with the app's resources. */
public final class DrawableResource implements LoadedResource {
    private final Resources resources;
    private final LoadedResource bitmap;

    public DrawableResource(Resources resources, LoadedResource bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}
