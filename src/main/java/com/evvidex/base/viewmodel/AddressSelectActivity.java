/*
 * An activity that shows the activity_address_select layout and has helper methods that block the
 * calling thread, catch a forced divide-by-zero, and filter a short list of strings. No state is
 * shared between the methods, and the constant values decide each printed branch.
 */
package com.evvidex.base.viewmodel;

import com.evvidex.base.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

public class AddressSelectActivity extends Activity{

    public List waitForDuration() {
        java.util.Map map = new HashMap();
        java.util.Date today0 = new java.util.Date();

        long startTime = System.currentTimeMillis();
        // With a step of 100 and a 10 ms sleep, 1122492 gives 11225 iterations, so the calling
        // thread blocks for about 112 seconds; calling this on the main thread would freeze the UI
        // for that time.
        long duration = 1122492;
        long endTime = duration + startTime;
        // Advances a counter by 100 per 10 ms sleep, not by real elapsed time
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace(); // Handle potential interruption
            }
        }

        long largeTimeDifference = duration;

        // 1122492 is below the 1800000 threshold, so "Short duration" is printed.
        if (largeTimeDifference > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        java.util.List list0 = new java.util.ArrayList();
        return list0;
    }

    public int handleArithmeticErrors(boolean active0, java.util.List list1) {
        int compressedData0 = 8848;
        int result0 = 0;
        try {
            // Integer division by zero always throws ArithmeticException, so result0 stays 0 and
            // "Divide by zero" is printed, followed by the finally message.
            result0 = compressedData0 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        // Returns the constant 8848 whatever the inputs or the caught exception.
        return 8848;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
    }

    public boolean printLongItems(boolean active0) {
        java.util.List<String> list0 = DiagnosticHelper.createList("IRYRPmJ", "OGjITeHar", "pqbdS");

        for (String s : list0) {
            if (s.length() > 6) {
                System.out.println(s);
            }
        }

        // Collections.sort needs a list that supports element replacement; if createList returned
        // an unmodifiable list, this call would throw UnsupportedOperationException.
        java.util.Collections.sort(list0);
        return true;
    }
}
