/*
 * An Android screen whose onCreate only inflates its layout; its other methods strip digits from
 * fixed strings, run a letter-counting loop or a binary search, and return fixed values without
 * shared state.
 */
package com.evvidex.ghindwc;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends Activity {

	public int checkUppercaseCount(int threshold) {
		List deck = new ArrayList();
		deck.add("JfggeGHz");
		List pool = new ArrayList();
		pool.add("TOJOMVjA");
		String text = "DbKbAYHvWJLQfCxCFVDT12345LSIVBMoeFr";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		// After the two steps above every character is an uppercase letter, so each pass raises i
		// and lowers length; the loop stops about halfway, and since i stays below the original
		// length, charAt stays in range.
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		return 640;
	}

	public long measureUppercaseLength() {
		String value = "tmzOJyvmtpGwAxAyKxRv12345IJEpxRshyE";
		value = DiagnosticHelper.replaceAllPattern(value,"[0-9]","");
		int length = value.length();
		for(int i = 0; i < length; i++){
			char c = value.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		return 699775;
	}

	public Map searchSortedArray() {
		List records = new ArrayList();
		records.add("cNEqEQWt");
		Date stamp = new Date();
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("zexjZ", 69);
		int[] arr = new int[]{3,3,63,89,56};
		Arrays.sort(arr);
		int key = 15;
		// The sorted array is {3,3,56,63,89}; 15 would insert at index 2, so binarySearch returns
		// -3 and nothing is printed.
		int index = Arrays.binarySearch(arr,key);
		if(index >=0){
			DiagnosticHelper.printWithValue("Found at: ",index,System.out);
		}
		return new HashMap();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
    }

}
