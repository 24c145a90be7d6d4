/*
 * Shows a fixed layout on creation and offers two public methods. Each one returns the current
 * time after a lookup in a sorted array, and prints the result only when the value is found.
 */
package com.evvidex.aiwdzs.deqapsd.service;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AltitudeActivity extends Activity {
    public Date computeRequestSync1(String userHandle, List resultState, List tagSnapshot)
    {
        Map exportBindings = new HashMap();
        List plannedList = new ArrayList();

        int[] arr = {94, 84, 64, 65, 49};
        java.util.Arrays.sort(arr);
        // Sorted, the array is 49, 64, 65, 84, 94; 8 falls before all of them, so binarySearch
        // returns -1 and nothing is printed.
        int result = Arrays.binarySearch(arr, 8);
        if (result >= 0) {
            DiagnosticHelper.printIndex("Found at: ", result, System.out);
        }

        return new Date();
    }

    public Date loadDataFromRemote0()
    {

        new Date();

        int[] arr = {34, 16, 2, 50, 82};
        java.util.Arrays.sort(arr);
        // Sorted to 2, 16, 34, 50, 82, the array lacks 86, whose insertion point is 5, so the
        // result is -6 and nothing prints.
        int result = Arrays.binarySearch(arr, 86);
        if (result >= 0) {
            DiagnosticHelper.printIndex("Found at: ", result, System.out);
        }

        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558913);
    }
}
