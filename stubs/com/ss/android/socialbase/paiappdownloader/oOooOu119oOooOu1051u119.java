// Stand-in for an outlined helper of the download SDK (closed SDK internals): it wakes the
// threads that wait on the given object; null is ignored.
package com.ss.android.socialbase.paiappdownloader;

public final class oOooOu119oOooOu1051u119 {
    private oOooOu119oOooOu1051u119() {
    }

    public static void Oo0OOƂOo0OOஐƂ(Object lock) {
        if (lock == null) return;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
