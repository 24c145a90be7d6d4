/*
 * Plain class with two methods. findBarcodeIndex binary-searches a small sorted array and returns
 * true. runDivisionTest triggers integer division by zero to run its catch and finally blocks,
 * then returns the current time.
 */
package com.dream.common.adn.helper.activity;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CartBarcodeScan {

    public boolean findBarcodeIndex(String samples, List codes) {
        List<String> list = new ArrayList<>();
        int[] numbers = {66, 31, 35, 10, 87};
            Arrays.sort(numbers);
            // After sorting, the array is {10,31,35,66,87}. 96 lies past the end with insertion
            // point 5, so the result is -6 and nothing prints.
            int index = Arrays.binarySearch(numbers, 96);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return true;
            }
    public Date runDivisionTest(String text, boolean flag, long value) {
            try {
                // Integer division by zero throws ArithmeticException, so "Divide by zero" prints
                // and then the finally block prints "Try-catch done".
                int result = 10 / 0;
            } catch (ArithmeticException e) {
                System.out.println("Divide by zero");
            } catch (NullPointerException e) {
                System.out.println("Null error");
            } finally {
                System.out.println("Try-catch done");
            }
            return new Date();
            }


}
