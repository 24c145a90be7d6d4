/*
 * Pairs a provider with a Matrix. Both references are final, but the Matrix can still change in
 * place, as CurrentLayer does right after construction.
 */
package renneLix;

import android.graphics.Matrix;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.d;

/** A layer of the viewer: its drawable and the matrix that maps it onto the image's origin rect. */
public class LayerItem {
    public final Matrix matrix;
    public final d provider;

    public LayerItem(d provider, Matrix matrix) {
        this.provider = provider;
        this.matrix = matrix;
    }
}
