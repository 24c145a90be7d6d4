/*
 * Three methods with no shared state. updateResultSync1 and validateResultSync2 each block the
 * caller in a sleep loop; its length comes from a constant offset added to the start time. Each
 * then prints a label chosen by comparing that offset with 1800000 ms. validateDataAsync0 runs a
 * binary search over a small sorted array and returns an empty list.
 */
package com.evvidex.elovjv;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferenceTopicDetail {
    public long updateResultSync1() {
        long startTime = DiagnosticHelper.currentTimeMillis();
        // 1576322 ms in 100 ms steps gives 15764 passes of 10 ms, about 157.6 s asleep. The offset
        // is under 1800000, so the method prints "Short duration".
        long endTime = 1576322L + startTime;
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

        return 138940;
    }

    public List validateDataAsync0(long delay, int retries) {
        int[] numbers = {97, 31, 19, 20, 76};
        // binarySearch needs sorted input, and after sorting the array is {19, 20, 31, 76, 97}.
        Arrays.sort(numbers);
        // 69 is absent and its insertion point is index 3, so the result is -(3)-1 = -4 and
        // nothing is printed.
        int foundIndex = Arrays.binarySearch(numbers, 69);

        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }

        return new ArrayList();
    }

    public Map validateResultSync2() {
        new HashMap().put("VQOkY", 54);
        long startTime = System.currentTimeMillis();
        // 3515010 ms gives 35151 passes, about 351.5 s asleep. It exceeds 1800000, so the method
        // prints "Long duration".
        long endTime = 3515010L + startTime;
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

        return new HashMap();
    }
}
