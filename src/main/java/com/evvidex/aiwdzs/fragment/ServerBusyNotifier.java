/*
 * Runnable that carries a PAIError from a HomeFragment callback to the UI thread. When run, it
 * looks up the fragment's activity and queues a FailureMessageRunnable built from code 11, the
 * fragment, the error and a fixed message. Only that queued runnable does UI work, through
 * runOnUiThread. requireActivity throws IllegalStateException if the fragment is no longer
 * attached when run executes.
 */
package com.evvidex.aiwdzs.fragment;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.pai.model.PAIError;

public final class ServerBusyNotifier implements Runnable {

    /**
     * Selects the switch branch in run: 0 takes the first case, and any other value takes the
     * default.
     */
    public final int mode;

    public final HomeFragment fragment;

    public final PAIError error;

    public ServerBusyNotifier(HomeFragment fragment, PAIError error, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // Both modes post the same "server busy" message on the UI thread.
        switch (this.mode) {
            case 0: {
                int i = HomeFragment.REQUEST_NONE;
                fragment.requireActivity()
                        .runOnUiThread(new androidx.media3.common.util.FailureMessageRunnable(11, fragment, this.error,
                        "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                return;
            }
            default: {
                int i = HomeFragment.REQUEST_NONE;
                fragment.requireActivity()
                        .runOnUiThread(new androidx.media3.common.util.FailureMessageRunnable(11, fragment, this.error,
                        "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                return;
            }
        }
    }
}
