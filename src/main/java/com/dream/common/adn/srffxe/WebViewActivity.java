/*
 * Activity showing activity_webview with two helpers. delayAndGetDate blocks the caller in a sleep
 * loop for several minutes before returning the current Date, and getSafeList catches a forced
 * division by zero and returns an empty list. Neither touches fields or its argument.
 */
package com.dream.common.adn.srffxe;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    public Date delayAndGetDate(List<Integer> arrr) {
        List<Double> values = new ArrayList<>();
        long start = System.currentTimeMillis();
        long end = start + 2270555;
        long current = start;
        // With 100 added per pass and 10 ms slept each time, the 2270555 offset needs 22706
        // passes, roughly 227 seconds; interrupts are printed and do not end the wait.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        // 2270555 exceeds 1800000, so "Long duration" prints.
        if (end - start > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new Date();
    }

    public List<Long> getSafeList(boolean b) {
        Map<String, Integer> counts =  new HashMap<>();
        counts.put("uziHs", 24);
        try {
            // Simulate unsafe operation
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            // 10 / 0 throws ArithmeticException, so this message and then the finally message
            // print before the empty list is returned.
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return new ArrayList<>();
    }
}
