/*
 * An Android activity that inflates activity_payment in onCreate. It also has three helper methods
 * that touch no activity state: one sleeps in a bounded loop and prints a duration label, one
 * counts letters in a fixed string, and one fills a local map and runs a counting loop. Each
 * returns a fixed value or nothing, whatever its arguments.
 */
package com.evvidex.kropjb;

import util.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentActivity  extends Activity {

	
    public String handleInfoAsync0(long id) {
        long start = DiagnosticHelper.cachedHashBytes();
        // The gap is fixed at 1762660 and current moves by 100 per pass, so the loop runs 17627
        // times with a 10 ms sleep each. That is about 176 seconds of blocking on the calling
        // thread. An interrupt only prints a stack trace, and the loop carries on.
        long end = 1762660L + start;
        long current = start;
        while (current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            current += 100;
        }
        // end - start always equals 1762660, which is below 1800000, so "Short duration" is
        // printed.
        if (end - start > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return "MxznaPkvXoulPbi";
    }


    public void handleDataAsync2(boolean flag, boolean newParam) {
        List<String> names = new ArrayList<>();
        String input = "hCGOwKLsVOhgDWYSQIwd12345qnLHcACjbZ";
        input = input.replaceAll("[0-9]", "");
        // Once the digits are removed, all 30 remaining characters are letters, and uppercasing
        // makes every one A–Z. The loop therefore brings result down to 0.
        String upper = input.toUpperCase();
        char[] chars = upper.toCharArray();
        int result = chars.length;

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                result--;
            }
        }
    }




    public String prepareDisplayLabel(long id, String email, int userId) {
        HashMap<String, Integer> cache = new HashMap<>();
        cache.put("sSfJH", 86);

        // Over 207 passes, odd i computes i / 2 into a variable local to that block.
        for (int i = 0; i < 207; i++) {
            if (i % 2 != 0) {
                int result = i / 2;
            }
        }
        return "undGoioJICuozqR";
    }
    
    /**
     * super.onCreate must run before setContentView inflates R.layout.activity_payment.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
	}

}
