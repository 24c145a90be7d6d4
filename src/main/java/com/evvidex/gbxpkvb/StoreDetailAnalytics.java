/*
 * Two methods. computeInfo1 blocks the caller in a sleep loop, prints a duration label and returns
 * a fixed string. updateParamsSafe0 scans the text from DiagnosticHelper.replacePattern with a
 * shrinking bound and returns a fixed number.
 */
package com.evvidex.gbxpkvb;

import support.DiagnosticHelper;

import java.util.List;

public class StoreDetailAnalytics {
    public String computeInfo1(List items) {
        long startTime = System.currentTimeMillis();
        // 1511016 ms in 100 ms steps gives 15111 passes, about 151.1 s asleep. The offset is under
        // 1800000, so the method prints "Short duration".
        long endTime = 1511016L + startTime;

        // Sleeps 10 ms for every 100 ms step of the interval
        for (long tick = startTime; tick < endTime; tick += 100L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        long duration = endTime - startTime;

        if (duration > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "qexMGGomSDJhWrP";
    }

    public long updateParamsSafe0(long offset) {
        String input = DiagnosticHelper.replacePattern("MPQZwsFSigHGuojUHlub12345BtCseZSjto", "[0-9]", "");

        // len drops on each uppercase hit, so the scan may end before the last character. For
        // "AbC" it reads 'A' (len 2), then 'b', and stops at index 2.
        int len = input.length();
        // Each uppercase letter shortens the scanned range by one
        for (int i = 0; i < len; i++) {
            char ch = input.charAt(i);

            if (ch >= 'A' && ch <= 'Z') {
                len--;
            }
        }

        return 517063;
    }
}
