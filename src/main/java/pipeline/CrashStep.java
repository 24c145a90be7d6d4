/*
 * Takes a step number and a CrashDataSink and returns the sink the caller continues with.
 */
package pipeline;

import crashdata.CrashDataSink;

public interface CrashStep {
    CrashDataSink transformEvent(int step, CrashDataSink crashData);
}
