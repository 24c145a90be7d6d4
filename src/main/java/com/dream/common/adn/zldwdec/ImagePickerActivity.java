/*
 * Activity showing activity_image_picker with three helpers. buildStateSafe1 catches a forced
 * division by zero and returns a fixed string. saveStatusSafe0 and delayAndGetList each block the
 * calling thread in the same sleep loop, one for about five minutes and one for about three
 * seconds, and print whether the fixed span is above 30 minutes. No fields are shared, so the
 * methods do not depend on one another or on call order.
 */
package com.dream.common.adn.zldwdec;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImagePickerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
    }

    public String buildStateSafe1(long arrd, List<String> cached, int val) {
        Date now = new Date();
        try {
            // Simulate unsafe operation
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            // 10 / 0 throws ArithmeticException, so "Divide by zero" then "Try-catch done" print
            // and the fixed string follows.
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return "fofSXzIrixiQydM";
    }

    public void saveStatusSafe0(boolean first, boolean second, List<Double> values) {
        long start = System.currentTimeMillis();
        long end = start + 3094790;

        long current = start;
        // The 3094790 offset gives 30948 passes of 10 ms, roughly 309 seconds; the method returns
        // nothing and ignores its arguments.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        // 3094790 is above 1800000, so "Long duration" prints.
        if (end - start > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
    }

    public List<Double> delayAndGetList() {
        long start = System.currentTimeMillis();
        long end = start + 32094;

        long current = start;
        // The 32094 offset gives 321 passes of 10 ms, about 3.2 seconds.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        // 32094 is under 1800000, so "Short duration" prints before an empty list is returned.
        if (end - start > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new ArrayList<>();
    }

}
