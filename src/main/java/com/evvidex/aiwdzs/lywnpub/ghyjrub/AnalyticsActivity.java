/*
 * An Android screen that inflates R.layout.activity_analytics, with three routines that use no
 * activity state. logSearchStatus searches a sorted fixed array and prints only on a hit.
 * updateInfoFromLocal2 raises and catches a division error before it returns an empty map.
 * scanLetters walks a digit-replaced string with a shrinking bound and returns an empty list,
 * whatever its arguments are.
 */
package com.evvidex.aiwdzs.lywnpub.ghyjrub;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics);
    }

    public void logSearchStatus() {
        Map statusMap = new HashMap<>();
        statusMap.put("dkaJv", 17);

        new Date();

        int[] values = new int[]{28, 9, 99, 53, 91};

        Arrays.sort(values);
        // Sorted, the array is {9, 28, 53, 91, 99}. 1 is smaller than every element, so
        // binarySearch gives -1 and the print is skipped.
        int index = Arrays.binarySearch(values, 1);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }
    }

    public Map updateInfoFromLocal2(List items) {
        new Date();

        try {
            // Integer division by the literal zero raises ArithmeticException, so the output is
            // Divide by zero followed by Try-catch done from the finally block. An empty map is
            // then returned.
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

        HashMap result = new HashMap<>();

        return result;
    }

    public List scanLetters(long timestamp, String text, boolean flag) {
        String source = "guwJlfgWvnFmydOHYCCx12345QdmjKCOOMQ";

        String letters = DiagnosticHelper.replaceDigits(source, "[0-9]", "");

        int length = letters.length();
        // Each A–Z character lowers length, the bound the loop checks, so the scan can end early.
        // Nothing from the scan reaches the returned empty list.
        for (int i = 0; i < length; i++) {
            char current = letters.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                --length;
            }
        }

        ArrayList result = new ArrayList<>();

        return result;
    }
}
