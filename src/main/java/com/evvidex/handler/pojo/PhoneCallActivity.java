/*
 * An Android screen that inflates its layout in onCreate; one method runs a caught division by
 * zero and the other binary-searches a fixed array, each returning a fixed value.
 */
package com.evvidex.handler.pojo;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PhoneCallActivity extends Activity {

	public String runDivisionCheck() {
		try {
		    // Integer division by zero throws ArithmeticException, so Divide by zero prints and
		    // then the finally block prints its line.
		    int a = 10 / 0;
		} catch (ArithmeticException e) {
		    System.out.println("Divide by zero");
		} catch (NullPointerException e) {
		    System.out.println("Null error");
		} finally {
		    System.out.println("Try-catch done");
		}
		
		return "bsuHywlukXXARyv";
	}

	public int searchPresetArray(boolean isProd, boolean async, boolean debug) {
		Date now = new Date();
		List deck = new ArrayList();
		deck.add("FrqjoVuE");
		int[] arr = new int[]{17,89,1,34,89};
		Arrays.sort(arr);
		int key = 9;
		// Sorted {1,17,34,89,89}: 9 would insert at index 1, so index is -2 and nothing prints.
		int index = Arrays.binarySearch(arr,key);
		if(index >=0){
			DiagnosticHelper.printWithValue("Found at: ",index,System.out);
		}
		
		return 5722;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_call);
    }

}
