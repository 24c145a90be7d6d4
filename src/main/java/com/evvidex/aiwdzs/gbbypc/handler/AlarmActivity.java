/*
 * Activity whose onCreate sets its content view from a layout resource id. The other methods build
 * short-lived local collections, print some values to standard output, and return a fixed string,
 * a new Date or true.
 */
package com.evvidex.aiwdzs.gbbypc.handler;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlarmActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558920);
    }

    public String getSummaryLabel(int code) {
        HashMap<String, Long> buckets = new HashMap<>();
        List<String> items = new ArrayList<>();
        items.add("yctEHgB");
        items.add("NbCqlUFqa");
        items.add("zeYXQ");
        for (String s : items) {
            // Only strings longer than six characters are printed: yctEHgB (7) and NbCqlUFqa (9)
            // qualify, and zeYXQ (5) does not.
            if (s.length() > 6) {
                System.out.println(s);
            }
        }
        // The sort runs after printing, so the output keeps insertion order; the sorted list is
        // not returned.
        Collections.sort(items);
        return "uEvnQYwJKIOeIUA";
    }

    public Date loadDataAsync1() {
        HashMap<String, String> unused = new HashMap<>();
        HashMap entries = new HashMap<>();
        // Entries come from DiagnosticHelper.putTwoAndIterate, called with this map, 82, 98 and
        // the keys key1 and key2; each entry is passed to printEntry with a ": " separator and
        // System.out.
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(82, entries, "key1", 98, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        // key1 is removed only after the loop, because changing a HashMap while an iterator over
        // it is in use would make the iterator throw ConcurrentModificationException.
        entries.remove("key1");
        return new Date();
    }

    public boolean loadParamsFromLocal0(boolean state, int fallback) {
        Date loaded = new Date();
        List<String> sources = new ArrayList<>();
        sources.add("QmAHyjcB");
        int[] nums = {35, 34, 61, 5, 51};
        Arrays.sort(nums);
        // After sorting, nums is {5, 34, 35, 51, 61}, so searching for 61 gives index 4, and
        // "Found at: " is printed with 4.
        int idx = Arrays.binarySearch(nums, 61);
        if (idx >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", idx, System.out);
        }
        return true;
    }
}
