/*
 * An Android screen that inflates R.layout.activity_init, with two routines that do not depend on
 * their inputs. computeInitValue searches a sorted fixed array and returns a constant.
 * collectInitList prints the entries from a diagnostic iterator and returns a new empty list
 * rather than anything built from items.
 */
package com.evvidex.aiwdzs.settings.config.dto;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InitActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
    }

    public long computeInitValue(String key) {
        Map values = new HashMap<>();
        values.put("xljCD", 66);

        int[] numbers = new int[]{79, 86, 76, 22, 18};

        Arrays.sort(numbers);
        // Sorted, the array is {18, 22, 76, 79, 86}. 68 would go at index 2, so binarySearch
        // returns -3 and 301276 is returned with nothing printed.
        int index = Arrays.binarySearch(numbers, 68);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        return 301276;
    }

    public List collectInitList(List items) {
        ArrayList names = new ArrayList<>();
        names.add("mHewMrtS");

        new HashMap<>();

        HashMap entries = new HashMap<>();
        // The entries yielded by the helper iterator over the local map are printed one at a time,
        // and key1 is removed only after the loop.
        Iterator iterator = DiagnosticHelper.buildEntryIterator(8, entries, "key1", 15, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        entries.remove("key1");

        ArrayList result = new ArrayList<>();

        return result;
    }
}
