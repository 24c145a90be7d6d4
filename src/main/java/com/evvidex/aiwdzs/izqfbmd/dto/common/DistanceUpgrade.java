/*
 * Three routines with no shared state. computeUpgradeList runs a search over a sorted array and
 * returns an empty list. countUpperLetters walks a fixed string and returns a constant.
 * checkDuration blocks the calling thread in a sleep loop for minutes, prints a duration label and
 * returns false.
 */
package com.evvidex.aiwdzs.izqfbmd.dto.common;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DistanceUpgrade {

    public List computeUpgradeList(boolean flag, int level, long value) {
        new Date();

        int[] values = new int[]{93, 48, 42, 62, 86};

        Arrays.sort(values);
        // Sorted, the array is {42, 48, 62, 86, 93}. 36 is below every element, so the result is
        // -1 and nothing prints.
        int index = Arrays.binarySearch(values, 36);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        ArrayList result = new ArrayList<>();

        return result;
    }

    public int countUpperLetters(String text, int offset) {
        ArrayList items = new ArrayList<>();
        items.add("aoXFiAAT");

        String letters = "KFbMneCnwkNnfeHtCTZR12345SOoERFKSvT".replaceAll("[0-9]", "").toUpperCase();

        int length = letters.length();
        // Once the five digits are stripped and the text is upper-cased, all 30 characters are
        // A–Z. Each pass therefore raises i and lowers length, and the loop stops at i = 15 after
        // reading half the string.
        for (int i = 0; i < length; i++) {
            char current = letters.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                --length;
            }
        }

        return 2377;
    }

    public boolean checkDuration(String tag, int from, int to) {
        new ArrayList<>();

        long startTime = System.currentTimeMillis();

        // The 1849957 span is walked in steps of 100, which is 18500 iterations with a 10 ms sleep
        // each. The call blocks for about 185 seconds or more, and an interrupt only prints a
        // stack trace before the loop continues.
        long endTime = 1849957L + startTime;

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

        // endTime minus startTime is always 1849957, which is above 1800000, so Long duration
        // prints.
        if (endTime - startTime > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return false;
    }
}
