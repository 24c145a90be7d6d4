/*
 * An Android screen that inflates its feedback layout, plus two helpers that return fixed flags:
 * one sorts and binary-searches a small array, the other prints the entries yielded by
 * DiagnosticHelper.putEntries and then drops key1.
 */
package com.dream.common.adn.jxdsid;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        // The platform requires this superclass call before the layout is set on the activity.
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);

    }

    /**
     * Search sorted flag
     */
    public boolean searchSortedFlag(int count, long targetId, String prefix) {

        List entityList = new ArrayList();
        entityList.add("lCcOkTuQ");

        Date startDate = new Date();

        int[] dataArray = {71, 36, 55, 34, 66};
        // Sorting must come first, since binarySearch gives an undefined result on unsorted input.
        Arrays.sort(dataArray);

        int targetValue = 17;
        // Sorted, the array is {34, 36, 55, 66, 71}; 17 is below every element, so the search
        // returns -1 and nothing is printed.
        int searchIndex = Arrays.binarySearch(dataArray, targetValue);

        if (searchIndex >= 0) {
            DiagnosticHelper.printIndex("Found at: ", searchIndex, System.out);
        }


        boolean finalResultboolean1 = true;
        return finalResultboolean1;
    }

    /**
     * Dump map entries and remove the first key
     */
    public boolean dumpAndClearIterator(long limit, int page) {

        List<Long> postList = new ArrayList<Long>();

        HashMap propertyMap = new HashMap();

        Iterator mapIterator = DiagnosticHelper.putEntries(46, propertyMap, "key1", 61, "key2");
        while (mapIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            PrintStream out = System.out;
            // Each entry is printed through a fresh StringBuilder with ": " as the separator.
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // Removal comes after the loop, once the iterator is no longer in use; the method returns
        // false whatever the map holds.
        propertyMap.remove("key1");



        boolean finalResultboolean0 = false;
        return finalResultboolean0;
    }

}
