/*
 * An activity for the activity_guide layout with two methods that each sort a fixed array, search
 * it for a missing value and return a new Date or a constant. The methods share no state.
 */
package com.evvidex.base.viewmodel;

import com.evvidex.base.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

public class GuideActivity extends Activity {
    public java.util.Date getCurrentDate(boolean active0) {
        int[] arr0 = {38, 29, 60, 68, 11} ;
        java.util.Arrays.sort(arr0);
        // Sorting gives {11, 29, 38, 60, 68}; 55 falls at insertion point 3, so binarySearch
        // returns -4 and nothing is printed.
        int index0 = java.util.Arrays.binarySearch(arr0, 55);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }

        java.util.Date today0 = new java.util.Date();
        // Returns the current time, taken when the search has finished.
        return today0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    public int saveAsync0(long stamp0, String name1) {
        java.util.List list0 = new java.util.ArrayList();
        java.util.Date today0 = new java.util.Date();

        int[] arr0 = {15, 70, 81, 95, 16} ;
        java.util.Arrays.sort(arr0);
        // Sorting gives {15, 16, 70, 81, 95}; 73 falls at insertion point 3, so the result is -4
        // and the method returns 6923.
        int index0 = java.util.Arrays.binarySearch(arr0, 73);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }

        return 6923;
    }
}
