/*
 * Builds crash data in a fixed order: a body starting with crash_type, one prepare call, then five
 * numbered steps in which fill's result goes through afterFill and becomes the next step's input.
 * The final body's JSON is wrapped in a CrashDataSink. One shared instance serves every caller and
 * keeps no state between calls.
 */
package oaid;

import com.ralnevan.insight.CrashType;

import crashbody.CrashBody;
import crashdata.CrashDataSink;
import crashinfo.CrashBodyAssembler;

/** Builds a crash report's data by running a body assembler through its steps. */
public final class CrashAssembler {
    private static final CrashAssembler INSTANCE = new CrashAssembler();
    private static final int STEPS = 5;

    public static CrashAssembler getInstance() {
        return INSTANCE;
    }

    public CrashDataSink assemble(CrashType type, CrashBodyAssembler assembler) {
        CrashBody body = new CrashBody();
        body.put("crash_type", type.name());
        assembler.prepare();
        for (int step = 0; step < STEPS; step++) {
            // Steps run from 0 to 4, and whatever afterFill returns, even a new body, replaces the
            // current one.
            body = assembler.afterFill(step, assembler.fill(step, body));
        }
        return new CrashDataSink(body.json);
    }
}
