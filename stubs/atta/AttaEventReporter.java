// Stand-in for the QQ Connect SDK's event report (closed SDK): QQ's report server is not to be
// had here, so a flush fails and the events keep waiting.
package atta;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AttaEventReporter {
    public final List<AttaEvent> pendingEvents = new CopyOnWriteArrayList<>();

    public static void flush(AttaEventReporter reporter) throws IOException {
        if (!reporter.pendingEvents.isEmpty()) {
            throw new IOException("no report server here");
        }
    }
}
