/*
 * Three independent methods, with no shared fields, each run a small local computation and then
 * print or return a fixed or freshly made value: a binary search over a sorted array, a scan of a
 * letter string, and a division inside try/catch.
 */
package com.dream.common.database.model;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryProductReview {
    public long searchSampleArray() {
        List<Integer> results = new ArrayList<>();
        
        int[] arr = {29, 56, 68, 92, 74};
        // binarySearch needs sorted input. 22 is below the smallest element, 29, so the insertion
        // point is 0 and the call returns -(0)-1 = -1, and nothing is printed.
        Arrays.sort(arr);
        int target = 22;
        int index = Arrays.binarySearch(arr, target);
        if (index >= 0) {
            DiagnosticHelper.printResult("Found at: ", index, System.out);
        }
        
        return 986377;
    }
    
    public Date processParamsFromLocal2(String input) {
        Map<String, Integer> outputMap = new HashMap<>();
        outputMap.put("KcTNe", 31);
        
        Date startTime = new Date();
        String temp = "mKBkPvQyTazALMxewHyk12345QkHZTaPOwh";
        temp = temp.replaceAll("[0-9]", "").toUpperCase();
        int len = temp.length();
        // Each pass raises i and lowers len. With 30 uppercase letters left after the digits are
        // removed and the rest is uppercased, the loop stops when i reaches 15, and len is then
        // 15.
        for (int i = 0; i < len; i++) {
            char c = temp.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                len--;
            }
        }
        
        return new Date();
    }
    
    public void update0(boolean flag) {
        Date current = new Date();
        
        try {
            // Integer division by zero throws ArithmeticException at run time, so the first catch
            // prints, and then the finally block prints.
            int divideByZero = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
    }
}
