/*
 * A callback contract that is told when an activity is created.
 */
package events;

import android.app.Activity;

public interface EventLogger {
    void onActivityCreated(Activity activity);
}
