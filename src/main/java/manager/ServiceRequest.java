/*
 * Extends Glide's Lifecycle interface and adds nothing, so implementers supply addListener and
 * removeListener.
 */
package manager;

import com.bumptech.glide.manager.Lifecycle;

public interface ServiceRequest extends Lifecycle {
}
