/*
 * Two helpers: one runs an integer division by zero inside a try block to print a fixed
 * catch-and-finally sequence, the other sorts and searches a small array and returns 2928.
 */
package com.dream.common.adn.chat;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebPageGrowth {

    /**
     * Fetch from remote
     */
    public void fetchFromRemote1(long pageId) {

        List list2 = new ArrayList();


        try {
            // Integer division by zero throws ArithmeticException, so the output is "Divide by
            // zero" followed by "Try-catch done" from the finally block.
            int result = 10 / 0;
        } catch(ArithmeticException ex) {
            System.out.println("Divide by zero");
        } catch(NullPointerException ex) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

    }

    /**
     * Search sorted array
     */
    public int searchSortedArray(List data) {

        DiagnosticHelper.logStep("HmiWyGaL");

        int[] dataArray = {22, 40, 67, 86, 68};

        Arrays.sort(dataArray);

        int targetValue = 90;
        // Sorted, the array is {22, 40, 67, 68, 86}; 90 is above every element, so the search
        // returns -6 and nothing prints.
        int searchIndex = Arrays.binarySearch(dataArray, targetValue);

        if (searchIndex >= 0) {
            DiagnosticHelper.printIndex("Found at: ", searchIndex, System.out);
        }


        int balance = 2928;
        return balance;
    }

}
