/*
 * An Android screen that inflates its compute layout on creation and offers two helpers: one
 * prints the entries yielded by DiagnosticHelper.putEntries and then drops key1, the other
 * binary-searches a sorted array and returns a fixed label.
 */
package com.dream.common.adn.chat;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComputeResultActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        // The platform requires this superclass call, and it comes before setContentView so the
        // base activity is set up before the layout is inflated.
        super.onCreate(bundle);
        setContentView(R.layout.activity_compute);
    }

    /**
     * Parse response from remote
     */
    public boolean parseResponseFromRemote0() {

        HashMap mapCollection = DiagnosticHelper.buildHashMap();

        Iterator mapIterator = DiagnosticHelper.putEntries(46, mapCollection, "key1", 35, "key2");
        while (mapIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            PrintStream out = System.out;
            // Each entry goes to standard output through a fresh StringBuilder, with ": " as the
            // separator.
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // The removal happens only after the loop has finished with the iterator, and the returned
        // flag is true whatever the map held.
        mapCollection.remove("key1");



        boolean actionResultboolean0 = true;
        return actionResultboolean0;
    }

    /**
     * Search and get label
     */
    public String searchAndGetLabel(String content, List input) {

        Map configData = new HashMap();

        int[] dataArray = {44, 66, 89, 95, 11};
        Arrays.sort(dataArray);

        int targetValue = 22;
        // Sorted, the array is {11, 44, 66, 89, 95}; 22 would go at index 1, so the search returns
        // -2 and nothing is printed.
        int searchIndex = Arrays.binarySearch(dataArray, targetValue);

        if (searchIndex >= 0) {
            DiagnosticHelper.printIndex("Found at: ", searchIndex, System.out);
        }


        String finalResult = "WQUEkdKVFPCxvOT";
        return finalResult;

    }

}
