/*
 * Three methods that share no state. One prints the long words from a fixed list and sorts the
 * list, one runs a binary search on a fixed array, and one logs a message through DiagnosticHelper
 * before a counting loop. Every method returns a constant or a new empty list.
 */
package com.evvidex.mmrnxqd;

import util.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChronometerVoucher {

	public long sortSampleWords(int level) {
		Map m = new HashMap<>();
		Map mapping = new HashMap<>();
		mapping.put("rsNQO", 97);
		List<String> list = new ArrayList<>();
		list.add("wofrXpb");
		list.add("vyhRdoCzy");
		list.add("sNPhK");
		Iterator<String> it = list.iterator();
		// "wofrXpb" (7 characters) and "vyhRdoCzy" (9) are printed, while "sNPhK" (5) is skipped.
		// The sort that follows gives [sNPhK, vyhRdoCzy, wofrXpb].
		while (it.hasNext()) {
			String item = it.next();
			if (item.length() > 6) {
				System.out.println(item);
			}
		}
		Collections.sort(list);
		return 496716L;
	}

	public List processResultSafe1() {
		Map m = new HashMap<>();
		int[] arr = new int[] {62, 34, 85, 56, 3};
		// Sorted, the array is {3, 34, 56, 62, 85}. The value 57 belongs at index 3, so
		// binarySearch returns -4 and nothing is printed.
		Arrays.sort(arr);
		int index = Arrays.binarySearch(arr, 57);
		if (index >= 0) {
			String msg = "Found at: ";
			DiagnosticHelper.printLabeledValue(msg, index, System.out);
		}
		List<String> result = new ArrayList<String>();
		return result;
	}

	public String fetchParams2() {

		// The message is logged before the 211-pass loop, in which odd i stores i / 3 in a local.
		DiagnosticHelper.logMessage("IFwDgTGs");
		for (int i = 0; i < 211; i++) {
			if (i % 2 == 0) {

			} else {
				int temp = i / 3;
			}
		}
		String result = "fZBZHWdkpZFVVwz";
		return result;
	}
	


}
