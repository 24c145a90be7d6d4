/*
 * Plain class with two methods. validateWithCache0 binary-searches a small sorted array and
 * returns a new empty list. computeTotal logs a fixed message, runs a 311-step loop and returns a
 * fixed long.
 */
package com.dream.common.adn.eangyjd;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MagnifierCall {

    public List validateWithCache0(boolean flag) {
        List<String> names = new ArrayList<>();
        names.add("TCjJJeyM");
            Date now = new Date();
            int[] numbers = {14, 67, 45, 87, 9};
            Arrays.sort(numbers);
            // After sorting, the array is {9,14,45,67,87}. 69 is absent with insertion point 4, so
            // binarySearch returns -5 and nothing prints.
            int index = Arrays.binarySearch(numbers, 69);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return new ArrayList<>();
            }
    public long computeTotal() {
            DiagnosticHelper.logMessage("NNnDmCgB");
            for (int i = 0; i < 311; i++) {
                int parity = i % 2;
            }
            // The result is constant and does not depend on the loop.
            return 431121;
            }


}
