/*
 * An Android activity that inflates activity_chronometer in onCreate. Its three helper methods
 * build local lists, maps and dates, and run either a divide-by-zero try block or plain counting
 * loops. Each returns a constant or a newly created Date.
 */
package com.evvidex.mmrnxqd;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChronometerActivity  extends Activity {
	
    public long runSafeDivision(String timestamp, List<String> param1) {
        List<String> list = new ArrayList<String>();
        list.add("RVpHSUOG");
        Date date = new Date();
        Map m = new HashMap<>();
        m.put("slgoW", 25);
        try {
            // Dividing by zero always throws ArithmeticException. That prints "Divide by zero",
            // then finally prints "Try-catch done", and the method returns 900538.
            int x = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return 900538L;
    }
	

    public long updateState2(int timestamp, int email, boolean flag) {
        Date date = new Date();
        List<String> list = new ArrayList<>();
        // Over 546 passes, each i's parity goes into a loop local. The method returns 725290
        // regardless.
        for (int i = 0; i < 546; i++) {
            int temp = i % 2;
        }
        return 725290L;
    }

    public Date createTimestamp(List<String> lines, boolean param1, long param2) {
        Date date = new Date();
        for (int i = 0; i < 388; i++) {
            int temp = i % 2;
        }
        // The returned Date is created after the 388-pass loop, so its time is equal to or later
        // than date.
        Date result = new Date();
        return result;
    }


	/**
	 * super.onCreate must come first, then R.layout.activity_chronometer is inflated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chronometer);
	}

}
