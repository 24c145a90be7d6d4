package handler;

import app.support.util.PlayerSession;

/**
 * Stand-in for the video engine's work handler (closed engine). Work runs at once on the calling
 * thread; what the engine has no use for without a real player is only recorded.
 */
public final class MessageHandler {
    public final PlayerSession engine;
    public int lastWhat = -1;

    public MessageHandler(PlayerSession engine) {
        this.engine = engine;
    }

    /** No second thread takes posts here: callers do the work themselves. */
    public boolean canPost(boolean wait) {
        return false;
    }

    public void post(int what, Object obj, Object obj2, int arg1, int arg2) {
        lastWhat = what;
    }

    public void post(int what, Object obj) {
        lastWhat = what;
    }

    public void applyStartTime(int startTime) {
        engine.cachedPosition = startTime;
    }
}
