/*
 * Installed as the looper's printer, it keeps the earlier printers fed and drives
 * MessageDispatcher, which in turn reaches the PaymentRepository listeners.
 */
package app.crash.report;

import android.util.Printer;

import java.util.List;

/**
 * The main looper's message printer: passes each line on to the printers that were installed
 * before, and tells the dispatchers when a message starts (">>>>> Dispatching") and ends
 * ("<<<<< Finished").
 */
public final class LooperPrinter implements Printer {
    public List<Printer> printers;
    public List<MessageDispatcher> dispatchers;
    public boolean changed;

    @Override
    public void println(String line) {
        // Forwarding runs first and covers every line, null included, so the earlier printers
        // receive each line before any filtering.
        for (Printer printer : printers) {
            printer.println(line);
        }
        if (line == null) return;
        boolean start = line.startsWith(">>>>> Dispatching");
        if (!start && !line.startsWith("<<<<< Finished")) return;
        for (MessageDispatcher dispatcher : dispatchers) {
            dispatcher.dispatch(start, line);
        }
        changed = false;
    }
}
