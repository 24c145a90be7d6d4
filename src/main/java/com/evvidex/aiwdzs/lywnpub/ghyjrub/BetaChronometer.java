/*
 * Two searches over small fixed arrays, each printing an index only when the key is found.
 * getLabel then returns a fixed label string, and logSearchTime returns nothing.
 */
package com.evvidex.aiwdzs.lywnpub.ghyjrub;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class BetaChronometer {

    public String getLabel() {
        new Date();

        new Date();

        int[] values = new int[]{44, 89, 61, 2, 19};

        Arrays.sort(values);
        // Sorted, the array is {2, 19, 44, 61, 89}. It does not contain 60, whose insertion point
        // is 3, so the result is -4.
        int index = Arrays.binarySearch(values, 60);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        String label = "XpOPjJkiiQoyysb";

        return label;
    }

    public void logSearchTime(long time) {
        new ArrayList<>();

        int[] values = new int[]{53, 9, 96, 71, 59};

        Arrays.sort(values);
        // Sorted, the array is {9, 53, 59, 71, 96}. 49 would go at index 1, giving -2, so nothing
        // prints.
        int index = Arrays.binarySearch(values, 49);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }
    }
}
