/*
 * Gives one Handler bound to the main Looper, created at class load, for posting work to the UI
 * thread.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    // region Fields

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // endregion

}
