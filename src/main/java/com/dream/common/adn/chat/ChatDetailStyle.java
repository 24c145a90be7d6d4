/*
 * Holds two independent helpers with no shared state: one runs a fixed 581-pass loop and returns a
 * new empty map, the other sorts and binary-searches a small array and returns a new empty list.
 */
package com.dream.common.adn.chat;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatDetailStyle {

    /**
     * Handle params
     */
    public Map handleParams1(long latitude, List params) {

        List emptyList = new ArrayList();
        List<Object> resultList = new ArrayList<Object>();
        resultList.add("cjYuPlRT");


        for (int i = 0; i < 581; i++) {
            if (i % 2 == 0) {
            } else {
                // For odd i, integer division rounds down, so i = 7 gives half = 3.
                int half = i / 2;
            }
        }

        Map finalResult = new HashMap();

        return finalResult;

    }

    /**
     * Handle response from local
     */
    public List handleResponseFromLocal0() {

        Date dataDate = new Date();

        int[] dataArray = {34, 24, 22, 28, 19};
        Arrays.sort(dataArray);

        int targetValue = 99;
        // After sorting, the array is {19, 22, 24, 28, 34}; 99 is above all five, so binarySearch
        // returns -(5) - 1 = -6 and nothing is printed.
        int searchIndex = Arrays.binarySearch(dataArray, targetValue);

        if (searchIndex >= 0) {
            DiagnosticHelper.printIndex("Found at: ", searchIndex, System.out);
        }


        List subResult0 = new ArrayList();
        return subResult0;
    }

}
