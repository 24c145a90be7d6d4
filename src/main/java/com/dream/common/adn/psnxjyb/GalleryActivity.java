/*
 * Activity showing activity_gallery, with two helpers that return fixed or current values after
 * console output. getSafeDate triggers and catches an integer division by zero.
 * validateStateAsync0 blocks the calling thread in a sleep loop for minutes, so calling it on the
 * main thread stalls the UI.
 */
package com.dream.common.adn.psnxjyb;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class GalleryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
    }

    public Date getSafeDate(boolean flag, String s) {
        try {
            // Simulate unsafe operation
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            // Integer 10 / 0 always throws ArithmeticException, so this branch prints, then the
            // finally block prints, and a new Date is returned.
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

        return new Date();
    }

    public int validateStateAsync0(boolean obj) {
        long start = System.currentTimeMillis();
        long end = start + 2962538;

        long current = start;
        // current advances 100 per pass while each pass sleeps 10 ms, so the 2962538 offset takes
        // 29626 passes, about 296 seconds; an interrupt is printed and the loop keeps going.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        // end - start is the fixed 2962538, above 30 * 60000 = 1800000, so "Long duration" prints.
        if (end - start > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 9312;
    }

}
