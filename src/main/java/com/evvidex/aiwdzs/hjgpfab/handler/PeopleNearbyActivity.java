/*
 * An Android screen that inflates R.layout.activity_people_nearby in onCreate, plus two routines
 * that do not depend on the activity's state. fetchNearbyPeople prints the entries from a
 * diagnostic iterator and returns a new empty list whatever time range or list it is given.
 * logSearchResult sorts a small fixed array and prints an index only when the search finds its
 * key.
 */
package com.evvidex.aiwdzs.hjgpfab.handler;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeopleNearbyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_nearby);
    }

    public List fetchNearbyPeople(long start, long end, List people) {
        HashMap entries = new HashMap<>();
        // The helper iterator is built over the local entries map; each entry is printed as the
        // loop runs, and key1 is removed after the loop ends.
        Iterator iterator = DiagnosticHelper.buildEntryIterator(64, entries, "key1", 42, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        entries.remove("key1");

        ArrayList result = new ArrayList<>();

        return result;
    }

    public void logSearchResult(boolean flag) {
        new Date();

        int[] values = new int[]{90, 36, 56, 11, 3};

        Arrays.sort(values);
        // Sorted, the array is {3, 11, 36, 56, 90}. 38 would go at index 3, so binarySearch
        // returns -4 and the print is skipped.
        int index = Arrays.binarySearch(values, 38);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }
    }
}
