/*
 * An Android activity that inflates activity_dictionary in onCreate. It has three helper methods:
 * one prints entries from a map filled by DiagnosticHelper, one runs a binary search on a fixed
 * array, and one deliberately divides by zero to show the catch and finally flow. Their return
 * values do not depend on the arguments.
 */
package com.evvidex.manager;

import util.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DictionaryActivity  extends Activity {


    public List loadResponseAsync0(int capacity, List<String> items, List tags) {
        HashMap<String, Integer> map = new HashMap<>();
        // Each element the helper's iterator yields is cast to Map.Entry and printed with a ": "
        // separator. key1 is removed only after the loop has consumed the iterator.
        Iterator it = DiagnosticHelper.fillMapAndIterate(43, map, "key1", 87, "key2");

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        map.remove("key1");
        List newlist = new ArrayList<>();
        return newlist;
    }

    public boolean computeRequestFromRemote2(String id, boolean param1, List<String> param2) {
        Map m = new HashMap<>();
        int[] arr = new int[] {46, 9, 74, 34, 44};
        // The sorted array is {9, 34, 44, 46, 74}. The value 81 is larger than every element, so
        // its insertion point is 5 and binarySearch returns -6. Nothing is printed, and the method
        // returns true.
        Arrays.sort(arr);
        int index = Arrays.binarySearch(arr, 81);
        if (index >= 0) {
            String msg = "Found at: ";
            DiagnosticHelper.printLabeledValue(msg, index, System.out);
        }
        return true;
    }

    public int computeRequestAsync1() {
        Date date = new Date();
        try {
            // Integer division by zero always throws ArithmeticException. The result is "Divide by
            // zero" followed by "Try-catch done" from finally, and then a return of 5379.
            int x = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return 5379;
    }
	
	
	/**
	 * Calls super first, then inflates R.layout.activity_dictionary.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary);
	}

	
}
