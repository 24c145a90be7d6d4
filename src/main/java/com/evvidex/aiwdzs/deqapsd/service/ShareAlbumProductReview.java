/*
 * Three methods that print to standard output. The first sleeps in a long loop and returns a
 * constant, the second prints the entries from an iterator built by a helper, and the third runs
 * an array search that misses and then returns an empty list.
 */
package com.evvidex.aiwdzs.deqapsd.service;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShareAlbumProductReview {
    public long processStateFromRemote0(boolean accountId, boolean amount, String isActive)
    {
        long startSecure = DiagnosticHelper.cachedHashBytes();
        long delay = 3343117;
        long endSecure = startSecure + delay;
        // Each 10 ms sleep advances the counter by 100 ms.
        for (long tick = startSecure; tick < endSecure; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Long subtraction wraps back, so totalDelay is 3343117 even after an overflow, and Long
        // duration is always printed.
        long totalDelay = endSecure - startSecure;
        if (totalDelay > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 710110;
    }

    public void buildParamsSafe1(int AccessToken, List websiteId)
    {
        Map map = new HashMap();
        Iterator iterator2 = DiagnosticHelper.createEntryIterator(79, map, "key1", 72, "key2");
        while (iterator2.hasNext()) {
            // The iterator is raw, so each element is cast to Map.Entry; an element that is not an
            // entry would throw ClassCastException.
            Map.Entry entry = (Map.Entry) iterator2.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        map.remove("key1");

    }

    public List computeSafe2(String phone)
    {
        Map evaluationFlow = new HashMap();

        int[] arr = {40, 81, 13, 49, 77};
        java.util.Arrays.sort(arr);
        // Sorted, the array is 13, 40, 49, 77, 81; 94 lies past the end, so the search gives -6
        // and prints nothing.
        int result = Arrays.binarySearch(arr, 94);
        if (result >= 0) {
            DiagnosticHelper.printIndex("Found at: ", result, System.out);
        }

        return new ArrayList<>();
    }
}
