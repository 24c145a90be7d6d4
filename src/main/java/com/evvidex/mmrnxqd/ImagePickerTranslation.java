/*
 * Two methods working only on locals. One runs a binary search on a fixed array and returns the
 * current Date. The other fills a map, creates dates, prints a fixed message and returns a
 * constant.
 */
package com.evvidex.mmrnxqd;

import util.DiagnosticHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImagePickerTranslation  {

	public Date computeStatusAsync1(boolean flag) {
		int[] arr = new int[] {27, 4, 77, 64, 95};
		// Sorted, the array is {4, 27, 64, 77, 95}. The value 67 would be inserted at index 3, so
		// binarySearch returns -4 and nothing is printed.
		Arrays.sort(arr);
		int index = Arrays.binarySearch(arr, 67);
		if (index >= 0) {
			String msg = "Found at: ";
			DiagnosticHelper.printLabeledValue(msg, index, System.out);
		}
		Date date = new Date();
		return date;
	}

	public long logCompletion() {
		Map mapping = new HashMap<>();
		mapping.put("Daubp", 18);
		Date date = new Date();
		Date newDate = new Date();
		// The message is printed unconditionally, and the method always returns 709104.
		System.out.println("Try-catch done");
		return 709104L;
	}

}
