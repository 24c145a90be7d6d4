/*
 * An Android screen that inflates R.layout.activity_distance, with three routines whose results do
 * not depend on their arguments. buildAsync2 searches a sorted fixed array and returns a new empty
 * map. buildParams0 and loadDistanceList each raise an integer division error and catch it, print
 * messages along the way, and then return a constant or an empty list.
 */
package com.evvidex.aiwdzs.izqfbmd.dto.common;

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

public class DistanceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance);
    }

    public Map buildAsync2(long value) {
        ArrayList items = new ArrayList<>();
        items.add("YdgNtAnM");

        new Date();

        int[] values = new int[]{46, 68, 25, 49, 22};

        Arrays.sort(values);
        // Sorted, the array is {22, 25, 46, 49, 68}. 28 would go at index 2, so the result is -3
        // and nothing prints.
        int index = Arrays.binarySearch(values, 28);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        Map result = new HashMap<>();
        return result;
    }

    public int buildParams0(String key, List params) {
        new ArrayList<>();

        // The division always throws ArithmeticException
        try {
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            // The finally block runs after the catch, so each call prints Divide by zero and then
            // Try-catch done before it returns 1861.
            System.out.println("Try-catch done");
        }

        return 1861;
    }

    public List loadDistanceList(int count) {
        new Date();

        new HashMap<>();

        try {
            // The pattern is the same here: once the ArithmeticException is caught, the method
            // goes on to build and return the empty list.
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

        ArrayList result = new ArrayList<>();

        return result;
    }
}
