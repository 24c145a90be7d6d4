/*
 * An Android screen that inflates its layout in onCreate and offers two methods: one
 * binary-searches a fixed array and returns a fixed string, the other strips digits from a fixed
 * string and runs a letter-counting loop before returning a new empty list.
 */
package com.evvidex.handler;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ShareAlbumActivity extends Activity {

	public String lookupSortedValue(int length, int retryCount, long traceId) {
		Date now = new Date();
		Date created = new Date();
		int[] arr = new int[]{23,76,87,54,89};
		Arrays.sort(arr);
		int key = 19;
		// Sorted {23,54,76,87,89}: 19 sorts before every element, so the result is -1 and the
		// print is skipped.
		int index = Arrays.binarySearch(arr,key);
		if(index >=0){
			DiagnosticHelper.printWithValue("Found at: ",index,System.out);
		}
		
		return "FVyOrEBkzMqZMAa";
	}

	public List scanUppercaseLetters(String seed, boolean debug, int timeout) {
		List sample = new ArrayList();
		sample.add("lyPsGnOg");
		String text = "yZiiqqCrSSBEcflBIIXl12345ZZzBBKKNCy";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		return new ArrayList();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_album);
    }

}
