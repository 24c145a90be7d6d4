/*
 * Two methods, neither reading its parameters. One binary-searches a fixed array and returns a
 * constant; the other prints and sorts a fixed name list and returns the current time.
 */
package com.evvidex.common;

import helper.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParseAddressSelect {

    public int searchArrayIndex(long originPath, String totalPath, List regex) {
        Map descriptions = new HashMap();
        List summary = new ArrayList();
        summary.add("iiLBbHjB");
        int[] apiVector = {21, 4, 97, 55, 80};
        Arrays.sort(apiVector);
        int target = 13;
        // Sorted, the array is {4, 21, 55, 80, 97}; 13 would insert at index 1, so binarySearch
        // returns -2, nothing prints, and 629 is returned.
        int centerVal = Arrays.binarySearch(apiVector, target);
        if (centerVal >= 0) {
            DiagnosticHelper.printWithLabel("Found at: ", centerVal, System.out);
        }
        return 629;
    }

    public Date validateRequestSafe0(List info) {
        List appName = new ArrayList();
        appName.add("KdSXIwRz");
        Date offset = new Date();
        ArrayList<String> names = new ArrayList<String>();
        names.add("YeBHmtn");
        names.add("lZhRptlGx");
        names.add("xoHHx");
        Iterator<String> it2 = names.iterator();
        while (it2.hasNext()) {
            String name = it2.next();
            // The seven- and nine-character names print and the five-character one does not.
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names);
        Date readableDate = new Date();
        return readableDate;
    }
}
