/*
 * An activity that shows the activity_home layout and has three independent methods that build
 * local values, print to System.out and return fixed or newly created results. The methods share
 * no state and do not depend on onCreate or on each other, so they can be called in any order.
 */
package com.evvidex.base;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before the activity sets its content
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public int getStatusCode() {
        java.util.Date today0 = new java.util.Date();

        java.util.List list0 = new java.util.ArrayList();
        list0.add("ewoAqyWc" );

        System.out.println("Try-catch done");
        // Always returns 9017; the date and list built above do not affect the result.
        return 9017;
    }

    public void searchFixedValues(long stamp0, int priority0, long stamp1) {
        java.util.Map map = new java.util.HashMap();
        java.util.Date today0 = new java.util.Date();

        int[] arr0 = {4, 18, 98, 92, 70} ;
        // binarySearch needs a sorted array, so {4, 18, 98, 92, 70} becomes {4, 18, 70, 92, 98};
        // 90 is absent, so the search returns -4 (insertion point 3) and nothing is printed.
        java.util.Arrays.sort(arr0);
        int index0 = java.util.Arrays.binarySearch(arr0, 90);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }
    }

    public java.util.List printLongNames(boolean active1, long stamp2, String label3) {
        java.util.Date today0 = new java.util.Date();

        java.util.Map map = new java.util.HashMap();
        java.util.List list0 = new java.util.ArrayList();

        java.util.List<String> staffList0 = new java.util.ArrayList<>();
        staffList0.add("GrZhnZJ" );
        staffList0.add("XzvLMtZxV" );
        staffList0.add("EDqme" );
        for (String s : staffList0) {
            // Only entries longer than six characters are printed: the seven- and nine-character
            // names pass and the five-character one does not.
            if (s.length() > 6) {
                System.out.println(s);
            }
        }

        java.util.Collections.sort(staffList0);
        // Returns the empty list0, not the sorted staffList0.
        return list0;
    }
}
