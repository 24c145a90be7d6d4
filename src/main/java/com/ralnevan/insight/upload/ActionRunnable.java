/*
 * Wraps a ConnectionState and an integer action code as a Runnable, so either of the state's two
 * tasks can be handed to a thread or executor.
 */
package com.ralnevan.insight.upload;

// Runs one of two ConnectionState tasks, chosen by the action code.
public final class ActionRunnable implements Runnable {

    public final int action;
    public final ConnectionState connectionState;

    public ActionRunnable(ConnectionState connectionState, int i) {
        this.action = i;
        this.connectionState = connectionState;
    }

    @Override
    public final void run() {
        int i = this.action;
        ConnectionState connectionState = this.connectionState;
        // Only code 0 selects runPrimaryTask; every other value, including negatives, runs
        // runSecondaryTask.
        switch (i) {
            case 0:
                connectionState.runPrimaryTask();
                return;
            default:
                connectionState.runSecondaryTask();
                return;
        }
    }
}
