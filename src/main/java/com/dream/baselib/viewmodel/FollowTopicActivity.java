/*
 * Activity that inflates activity_follow_topic, plus three methods unrelated to the view. One runs
 * a timed sleep loop and returns a fixed string, one walks a DiagnosticHelper iterator and returns
 * 3555, and one does a sorted-array lookup that prints only on a hit.
 */
package com.dream.baselib.viewmodel;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import com.dream.baselib.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FollowTopicActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_topic);
    }

    public String processStatus1() {

        long duration = 1115551L;
        long start = System.currentTimeMillis();
        long timeout = duration + start;
        long heartBeat = start;

        // The budget of 1115551 advances 100 per 10 ms sleep, giving 11156 passes or about 112
        // seconds. timeout - start equals the budget, which is under 1800000, so "Short duration"
        // prints.
        while (heartBeat < timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            heartBeat += 100;
        }

        if (timeout - start > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return "JneWBJRydXlLBZX";
    }

    public int updateInfoWithCache2() {

        HashMap map = DiagnosticHelper.createMap();
        // Entries are printed one by one before "key1" is removed from the map. The return value
        // stays 3555 whatever is printed.
        Iterator iterator = DiagnosticHelper.createIterator(2, map, "key1", 10, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        map.remove("key1");

        return 3555;
    }

    public void searchValues(String searchKey) {
        ArrayList<String> list = new ArrayList<>();
        int[] values = {7, 35, 33, 27, 61};
        Arrays.sort(values);
        // The sorted array is {7, 27, 33, 35, 61}. 66 exceeds every element, so the insertion
        // point is 5, the result is -6, and the print is skipped.
        int position = Arrays.binarySearch(values, 66);
        if (position >= 0) {
            DiagnosticHelper.printResult("Found at: ", position, System.out);
        }
    }
}
