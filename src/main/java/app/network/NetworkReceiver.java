/*
 * Counts every broadcast delivered to it, whatever its action; ConnectionState.receiver holds the
 * one instance all sessions share.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shared connectivity receiver of the playback logger: counts the network changes it hears. */
public final class NetworkReceiver extends BroadcastReceiver {
    public volatile int changes;

    @Override
    public void onReceive(Context context, Intent intent) {
        changes++;
    }
}
