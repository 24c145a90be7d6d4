package app.handler;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class CallbackHandler extends Handler {
    public final Object owner;
    public final int kind;

    public CallbackHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }
}
