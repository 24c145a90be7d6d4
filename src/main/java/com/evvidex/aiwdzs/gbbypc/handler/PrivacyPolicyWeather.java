/*
 * Three methods with no shared state. syncWeatherDelay and parseConfig0 each block in a sleep loop
 * and then print a duration label. findSortedIndex sorts a small array and binary-searches it.
 * Each method returns a fixed number.
 */
package com.evvidex.aiwdzs.gbbypc.handler;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PrivacyPolicyWeather {
    public long syncWeatherDelay(List inputs) {
        long start = System.currentTimeMillis();
        long waitUntil = 1436302 + start;
        // 1436302 divided by 100 rounds up to 14364 passes of a 10 ms sleep, about 144 seconds of
        // blocking.
        for (long now = start; now < waitUntil; now += 100) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 1436302 is below 1800000, so this method prints "Short duration".
        if (waitUntil - start > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return 422070L;
    }

    public long findSortedIndex(int target, long startAt, int limit) {
        HashMap<String, Integer> buckets = new HashMap<>();
        buckets.put("qqaGc", 40);
        int[] values = {71, 53, 20, 48, 29};
        Arrays.sort(values);
        // The sorted values are {20, 29, 48, 53, 71}. 28 is absent with insertion point 1, so
        // binarySearch returns -2 and nothing is printed.
        int index = Arrays.binarySearch(values, 28);
        if (index >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", index, System.out);
        }
        return 332244L;
    }

    public int parseConfig0() {
        Date startTime = new Date();
        List<Date> params = new ArrayList<>();
        Date endTime = new Date();
        long from = System.currentTimeMillis();
        long waitUntil = 2740592 + from;
        // 2740592 ms gives 27406 passes, about 274 seconds of sleeping; the span also exceeds
        // 1800000, so "Long duration" follows.
        for (long now = from; now < waitUntil; now += 100) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (waitUntil - from > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return 9317;
    }
}
