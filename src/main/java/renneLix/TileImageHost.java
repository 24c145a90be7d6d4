/*
 * Abstract viewer that adds scaleHelper, a replaceable supplier of ScaleStrategy arrays. By
 * default it returns a new array holding a new ZoomOutStrategy on every call, so callers never
 * share strategy objects between calls.
 */
package renneLix;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.zoom.ZoomOutStrategy;

/** A viewer whose vertical drag scales by the first of its strategies that matches the image's pose. */
public abstract class TileImageHost extends TouchBaseImageView {
    /** The scale strategies a vertical drag may follow. */
    public interface Strategies {
        ScaleStrategy[] a();
    }

    /**
     * Public and non-final, so a subclass or owner can swap in its own strategies.
     */
    public Strategies scaleHelper = () -> new ScaleStrategy[]{new ZoomOutStrategy()};

    public TileImageHost(Context context) {
        super(context);
    }

    public TileImageHost(Context context, AttributeSet set) {
        super(context, set);
    }
}
