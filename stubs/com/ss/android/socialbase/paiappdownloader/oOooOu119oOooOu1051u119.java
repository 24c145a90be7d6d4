// Stand-in for an outlined helper of the download SDK (closed SDK internals): it wakes the
// threads that wait on the given object; null is ignored.
package com.ss.android.socialbase.paiappdownloader;

import android.util.SparseArray;

import java.util.Map;

import app.support.util.SdkUtils;

public final class oOooOu119oOooOu1051u119 {
    private oOooOu119oOooOu1051u119() {
    }

    /** Fills a GroMore event message: the event code under codeKey and the result type under typeKey. */
    public static void OOo0ŻOOo0૭Ż(int event, SparseArray message, int codeKey, int typeKey, Class type) {
        message.put(codeKey, event);
        message.put(typeKey, type);
    }

    /** Logs the text followed by the map. */
    public static void OoO0ƊOoO0јƊ(String text, Map map) {
        SdkUtils.log(text + map);
    }

    public static void Oo0OOƂOo0OOஐƂ(Object lock) {
        if (lock == null) return;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
