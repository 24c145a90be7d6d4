/*
 * Plain class of three self-contained loops and a binary search over fixed data, none touching
 * fields or arguments.
 */
package com.evvidex.handler;

import diagnostics.DiagnosticHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LauncherBackup {

	public void updateParamsAsync2(List pool, String prefix, long limit) {
		for(int i = 0; i < 357; i++){
			if(i % 2 != 0){
				// Runs for odd i only; integer division truncates, so i = 7 gives 1.
				int quotient = i / 5;
			}
		}
	}

	public void iterateParities(long offset, List deck, List batch) {
		Date now = new Date();
		for(int i = 0; i < 313; i++){
			int parity = i % 2;
		}
	}

	public void findKeyInSortedArray(int mode) {
		Map<String,Object> index = new HashMap<String,Object>();
		index.put("FZqeH", 31);
		int[] arr = new int[]{46,7,0,85,27};
		Arrays.sort(arr);
		int key = 1;
		// Sorted {0,7,27,46,85}: key 1 would insert at index 1, so found is -2 and nothing prints.
		int found = Arrays.binarySearch(arr,key);
		if(found >=0){
			DiagnosticHelper.printWithValue("Found at: ",found,System.out);
		}
	}

}
