/*
 * Three routines with no shared state. measureElapsed blocks in a sleep loop, prints a duration
 * label and returns a constant. buildDateFromRequest prints the entries from a diagnostic iterator
 * and returns the current time. computeRequestAsync2 runs a counting loop and returns nothing.
 */
package com.evvidex.aiwdzs.settings.config.dto;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MessageLike {

    public long measureElapsed() {
        long startTime = DiagnosticHelper.cachedHashBytes();

        // 429919 divided by 100, rounded up, gives 4300 iterations of at least 10 ms, so the call
        // blocks for about 43 seconds. The span is below 1800000, so Short duration prints before
        // 836815 is returned.
        long endTime = 429919L + startTime;

        // Steps from the start time to the end time, sleeping briefly on each step
        long current = startTime;
        while (current < endTime) {
            current += 100L;
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (endTime - startTime > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 836815;
    }

    public Date buildDateFromRequest(boolean flag) {
        new ArrayList<>();

        HashMap entries = new HashMap<>();
        // Each entry yielded for the local map is printed, key1 is removed after the loop, and the
        // Date returned reflects when that printing finished.
        Iterator iterator = DiagnosticHelper.buildEntryIterator(10, entries, "key1", 53, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        entries.remove("key1");

        Date date = new Date();

        return date;
    }

    public void computeRequestAsync2(long requestId) {
        // The 290 odd values of i among 0 to 579 each compute half = i / 2 by integer division, so
        // 7 gives 3. half exists only within that iteration.
        for (int i = 0; i < 580; i++) {
            if (i % 2 != 0) {
                int half = i / 2;
            }
        }
    }
}
