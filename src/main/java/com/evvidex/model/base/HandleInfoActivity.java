/*
 * An Android Activity that shows a layout on creation and has three helper methods that print to
 * standard output. computeParamsWithCache1 blocks its calling thread for a fixed span, then
 * reports whether that span exceeds thirty minutes. The other two print a line or filtered names
 * and return fixed values. The methods share no fields, and none of their results depends on their
 * parameters.
 */
package com.evvidex.model.base;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandleInfoActivity extends Activity {

    public void logTryCatchDone() {
        final Map<String, Integer> frequencyMap = new HashMap<String, Integer>();
        frequencyMap.put("DMjKw", 33);
        System.out.println("Try-catch done");
    }

    public boolean computeParamsWithCache1(final List<Long> dataPoints, List secondaryPoints) {
        long calculatedEndTime = 0;
        long startTime;

        startTime = System.currentTimeMillis();
        long delayMillis = 865074;
        calculatedEndTime = startTime + delayMillis;
        // Each pass advances the counter by 100 while sleeping 10 ms. The 865074 span therefore
        // takes 8651 passes, roughly 86.5 seconds of sleep, on whatever thread calls this.
        for (long unused = startTime; unused < calculatedEndTime; unused += 100) {
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 30 * 60 * 1000 is 1,800,000 ms and the span is fixed at 865074, so this method always
        // prints Short duration.
        if (calculatedEndTime - startTime > 30 * 60 * 1000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view from this layout resource ID, after super.onCreate has done the
        // Activity setup.
        setContentView(2131558991);
    }

    public long printLongNamesSorted() {
        List<String> unusedPool = DiagnosticHelper.createNameList("CeQIAti", "jpXTLdUlv", "OEvdo");
        for (final String name : unusedPool) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        // The sort runs only after printing, so names print in the order the helper returned them.
        Collections.sort(unusedPool);
        return 850175;
    }

}
