/*
 * Glide RequestManager subclass that only forwards its four constructor arguments to
 * RequestManager, with ServiceRequest as the lifecycle and ReportSink as the tree node.
 */
package requests;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import manager.ReportSink;
import manager.ServiceRequest;

/** Glide's request manager for one lifecycle. */
public final class DefaultImageRequest extends RequestManager {
    public DefaultImageRequest(Glide glide, ServiceRequest lifecycle, ReportSink treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
