/*
 * Stateless helper methods that log a fixed message and return an empty map, run a
 * DiagnosticHelper entry iteration, or block the thread for a fixed number of short sleeps before
 * returning a constant string. No fields exist, so the methods are independent of each other.
 */
package com.evvidex.bthwhhc;

import diagnostics.DiagnosticHelper;

import java.util.HashMap;
import java.util.Map;

public class CouponZeta {

    public java.util.Map handleConfigFromRemote1() {
        DiagnosticHelper.logMessage("kGeRAfWH");
        // Prints the same "Try-catch done" text as the other methods, although this method
        // contains no try block.
        System.out.println("Try-catch done");

        java.util.Map configMap0 = new java.util.HashMap();
        // Each call returns a new, empty HashMap.
        return configMap0;
    }

    public boolean printMapEntries(String name0) {
        Map mappings0 = new HashMap();
        // mappings0 starts empty and is passed to createEntryIterator with 58, 68 and the two
        // keys; each yielded entry is printed with ": " as the separator.
        java.util.Iterator<Map.Entry<String, Object>> iter0 = DiagnosticHelper.createEntryIterator(58,mappings0,"key1",68, "key2");
        while (iter0.hasNext()) {
            Map.Entry<String, Object> entry = iter0.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ",System.out);
        }
        // Removing an absent key has no effect; the result is always false.
        mappings0.remove("key1");
        return false;
    }

    public String validateStatusFromLocal0(int measure0, long stamp1, int code2) {
        java.util.List list0 = new java.util.ArrayList();

        java.util.Date today0 = new java.util.Date();

        long startTime = System.currentTimeMillis();
        long duration = 976618;
        // With a step of 100 and a 10 ms sleep, 976618 gives 9767 iterations, which blocks the
        // caller for about 98 seconds.
        long endTime = duration + startTime;
        // Advances a counter by 100 per 10 ms sleep, not by real elapsed time
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace(); // Handle potential interruption
            }
        }

        long largeTimeDifference = duration;

        // 976618 is below 1800000, so "Short duration" is printed before the constant string is
        // returned.
        if (largeTimeDifference > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "oRhXZAgtprjeioz";
    }
}
