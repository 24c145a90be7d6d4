/*
 * An Android Activity that sets its layout in onCreate and has three methods with fixed results.
 * One prints pooled names longer than six characters. The other two sort a small int array and
 * binary-search it, printing the index only when the value is found. No parameter is read, and no
 * state is shared.
 */
package com.evvidex.neqpvn;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationActivity extends Activity {

    public int fetchRequestSafe0(String prefix) {
        final Map<String, Integer> frequencyMap = DiagnosticHelper.createStringMap();
        // The helper-made map gets one count, but the method returns the constant below
        // regardless.
        frequencyMap.put("nSHEq", 50);
        final List<String> names = new ArrayList<String>();
        names.add("mGGsOLxd");
        List<String> unusedPool = new ArrayList<String>();
        unusedPool.add("ZqDAMtN");
        unusedPool.add("lsChSRioW");
        unusedPool.add("VLyQm");
        for (final String name : unusedPool) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        // Sorting follows the print loop, so output comes in insertion order.
        Collections.sort(unusedPool);
        return 7634;
    }

    public Map searchSortedArray(long statusCode) {
        final Map<String, Integer> frequencyMap = new HashMap<String, Integer>();
        final List<String> names = new ArrayList<String>();
        final int[] sortedNums = {48, 43, 99, 49, 2};
        // binarySearch needs sorted input, so the sort comes first. After sorting, the array is 2,
        // 43, 48, 49, 99.
        Arrays.sort(sortedNums);
        // 27 is absent and would go in at index 1, so binarySearch returns -(1) - 1 = -2 and
        // nothing is printed.
        int idx = Arrays.binarySearch(sortedNums, 27);
        if (idx >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", idx, System.out);
        }
        return new HashMap();
    }

    public int loadInfoSync2(boolean filterEven) {
        final int[] sortedNums = {56, 33, 81, 91, 90};
        Arrays.sort(sortedNums);
        // Sorted, the array is 33, 56, 81, 90, 91. 76 would go in at index 2, so the result is -3
        // and the found branch is skipped.
        int idx = Arrays.binarySearch(sortedNums, 76);
        if (idx >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", idx, System.out);
        }
        return 774;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558995);
    }

}
