/*
 * An Android screen that inflates its layout in onCreate; its two other methods run a digit-strip
 * and letter loop over a fixed string and a binary search over a fixed array, keeping results in
 * locals.
 */
package com.evvidex.handler;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LauncherActivity extends Activity {

	public void fetchResponseSafe1(int maxSize, List pool) {
		List cache = new ArrayList();
		Map<String,Object> index = new HashMap<String,Object>();
		index.put("itiuO", 21);
		String text = "InGAneBHserMukeKCoIe12345VWSQGNpRHc";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		// Only uppercase letters remain, so length drops on each pass and the loop ends after
		// about half the characters.
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
	}

	public List saveInfoAsync0(boolean isProd) {
		Date now = new Date();
		int[] arr = new int[]{26,59,13,62,27};
		Arrays.sort(arr);
		int key = 30;
		// Sorted {13,26,27,59,62}: 30 would insert at index 3, giving -4, so no line is printed
		// and an empty list is returned.
		int index = Arrays.binarySearch(arr,key);
		if(index >=0){
			DiagnosticHelper.printWithValue("Found at: ",index,System.out);
		}
		
		return new ArrayList();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
    }

}
