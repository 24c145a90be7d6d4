// Stand-in for the crash SDK's upload connection state (closed SDK internals): the two tasks
// that ActionRunnable picks by its action code.
package com.ralnevan.insight.upload;

public interface ConnectionState {
    void runPrimaryTask();

    void runSecondaryTask();
}
