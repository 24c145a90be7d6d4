/*
 * Call order: prepare once, then for each step fill followed by afterFill, passing the body along.
 */
package crashinfo;

import crashbody.CrashBody;

/** Fills a crash body step by step; afterFill runs after each step. */
public interface CrashBodyAssembler {
    void prepare();

    CrashBody fill(int step, CrashBody body);

    CrashBody afterFill(int step, CrashBody body);
}
