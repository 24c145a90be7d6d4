/*
 * Plain class whose two methods run a fixed binary search or print a fixed line.
 */
package com.evvidex.ghindwc;

import diagnostics.DiagnosticHelper;

import java.util.Arrays;
import java.util.Date;

public class RechargeLevel {

	public int loadParamsSafe1(int maxSize) {
		Date now = new Date();
		int[] arr = new int[]{6,77,41,80,17};
		Arrays.sort(arr);
		int key = 0;
		// Sorted {6,17,41,77,80} holds no 0, which would insert at index 0, so the result is -1.
		int index = Arrays.binarySearch(arr,key);
		if(index >=0){
			DiagnosticHelper.printWithValue("Found at: ",index,System.out);
		}
		
		return 6227;
	}

	public void logTryCatchDone(int maxSize, boolean debug, boolean isProd) {
		System.out.println("Try-catch done");
	}
}
