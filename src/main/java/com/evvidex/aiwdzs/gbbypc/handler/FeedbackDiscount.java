/*
 * Plain class with two methods. computeResultSafe0 blocks the calling thread in a sleep loop and
 * then reports whether the span exceeded 30 minutes. handleState1 prints the entries of a
 * helper-filled map and returns a new empty map.
 */
package com.evvidex.aiwdzs.gbbypc.handler;

import diagnostics.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FeedbackDiscount {
    public Date computeResultSafe0(int limit, List scores, int minValue) {
        List<Date> history = new ArrayList<>();
        Date created = new Date();
        long start = System.currentTimeMillis();
        long totalDelay = 3145258 + start;
        // The counter moves by 100 on each pass while each pass sleeps 10 ms. A span of 3145258
        // therefore gives 31453 passes, roughly 315 seconds of blocking, so calling this on the
        // main thread freezes the UI for that long.
        for (long checkpoint = start; checkpoint < totalDelay; checkpoint += 100) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop keeps going; the thread's interrupt
                // flag stays cleared, because sleep clears it when it throws.
                e.printStackTrace();
            }
        }
        // The difference is always the constant 3145258, which is above 1800000, so "Long
        // duration" is printed.
        if (totalDelay - start > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new Date();
    }

    public Map handleState1() {
        HashMap counters = new HashMap<>();
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(86, counters, "key1", 2, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        // key1 is removed only after iteration ends, so the iterator stays valid.
        counters.remove("key1");
        return new HashMap();
    }
}
