/*
 * A plain class with two independent methods. processInfoSync0 blocks in a sleep loop and returns
 * a fixed string, while searchSortedArray sorts a fixed array, binary-searches it and returns an
 * empty map.
 */
package com.evvidex.database.activity;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListCamera {

    public String processInfoSync0(long timestamp) {
        List<String> list = new ArrayList<String>();
        list.add("TjsNUQUh");


        long startTime = System.currentTimeMillis();
        long time0 = startTime + 2644582;
        // The loop makes 26446 passes of 10 ms, about 264 s; 2644582 exceeds 1,800,000, so Long
        // duration prints.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "RTACMKDQoqHAgOr";
    }

    public Map searchSortedArray(List categories, int target) {
        Date now = new Date();
        int[] nums = {70, 46, 89, 5, 12};
        Arrays.sort(nums);
        int target0 = 0;
        // Once sorted to {5, 12, 46, 70, 89} the array holds no 0, so binarySearch returns -1
        // (insertion point 0) and nothing prints.
        int index = Arrays.binarySearch(nums, target0);
        if (index >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", index, System.out);
        }
        Map<String, Long> result = new HashMap<>();
        return result;
    }
}
