/*
 * Contract for filling a crash data sink one numbered step at a time, returning a sink.
 */
package assembly;

import crashdata.CrashDataSink;

/** Adds one step of an app exit's info to a crash body. */
public interface ExitInfoStep {
    CrashDataSink collectExitInfo(int step, CrashDataSink crashData);
}
