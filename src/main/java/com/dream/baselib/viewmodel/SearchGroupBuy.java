/*
 * Three standalone methods with no shared state: a lookup in a fixed sorted array, a
 * print-and-sort of a DiagnosticHelper list, and a timestamp returned after a local loop.
 */
package com.dream.baselib.viewmodel;

import helper.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchGroupBuy {

    public void searchNumbers(long value, String text, List items) {
        int[] values = {14, 9, 44, 95, 37};
        Arrays.sort(values);
        // The sorted values are {9, 14, 37, 44, 95}. 57 falls between 44 and 95, so binarySearch
        // returns -5 and nothing prints.
        int position = Arrays.binarySearch(values, 57);
        if (position >= 0) {
            DiagnosticHelper.printResult("Found at: ", position, System.out);
        }
    }

    public void sortNames() {
        ArrayList<String> names = DiagnosticHelper.createList("CfuVOIQ", "UGdNpvNtL", "eAoEm");
        for (String name : names) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names);
    }

    public Date getTimestamp() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("EMWMY", 67);
        // The loop touches only local values. The returned Date is the time of return.
        for (int i = 0; i < 376; i++) {
            if (i % 2 != 0) {
                int quarter = i / 4;
            }
        }
        return new Date();
    }

}
