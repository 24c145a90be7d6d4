/*
 * An Android Activity that sets its layout in onCreate and offers three methods whose results are
 * fixed. Two print pooled names longer than six characters and return new empty maps. The third
 * runs a counting loop and returns a constant. None of the results depends on the parameters, and
 * no state is shared.
 */
package com.evvidex.model.base;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayResultActivity extends Activity {

    public Map buildNameMap(String datePrefix, String taskName) {
        final List<String> names = new ArrayList<String>();
        names.add("ujGMazUL");
        List<String> unusedPool = new ArrayList<String>();
        unusedPool.add("ctbPCBV");
        unusedPool.add("nyVMeytGs");
        unusedPool.add("VosBT");
        for (final String name : unusedPool) {
            // The length test is strict, so a five-letter name is skipped while names of seven or
            // more letters print.
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(unusedPool);
        return new HashMap();
    }

    public Map buildDateNameMap(long loopDurationMs) {
        final List<String> names = new ArrayList<String>();
        final Date now = new Date();
        List<String> unusedPool = new ArrayList<String>();
        unusedPool.add("uEsoTtR");
        unusedPool.add("WfMJQoILb");
        unusedPool.add("IUnoM");
        for (final String name : unusedPool) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(unusedPool);
        return new HashMap();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view from this layout resource ID after the superclass setup.
        setContentView(2131558992);
    }

    public long runEmptyLoop(long startTimestamp, boolean includeDate) {
        // Over i = 0..491, odd values give index i/4 by integer division, e.g. i=7 gives 1. The
        // value lives only inside the block.
        for (int i = 0; i < 492; i++) {
            if (i % 2 != 0) {
                int index = i / 4;
            }
        }
        // The returned value is the same on every call, whatever the two arguments are.
        return 704399;
    }

}
