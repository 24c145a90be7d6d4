/*
 * Extends Glide's RequestManagerTreeNode and adds no methods of its own.
 */
package manager;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface ReportSink extends RequestManagerTreeNode {
}
