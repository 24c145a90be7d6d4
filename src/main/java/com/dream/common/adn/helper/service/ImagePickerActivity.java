/*
 * Activity that inflates a fixed layout and offers two methods. getPickerCode prints a message and
 * returns 7600. computeStatus0 blocks the caller in a loop that advances a counter 100 ms per step
 * while sleeping 10 ms per step; it then prints a duration label and returns 8399.
 */
package com.dream.common.adn.helper.service;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558865);
    }

    public int getPickerCode() {
            List<String> results = new ArrayList<>();
            {
        List<String> list = new ArrayList<>();
    }
            System.out.println("Try-catch done");
            return 7600;
            }
    public int computeStatus0(List items) {
            Map<String, Integer> conditions = new HashMap<>();
            List<String> list = new ArrayList<>();
            list.add("mVZgOxCD");
            long start = System.currentTimeMillis();
            // A span of 556276 ms gives ceil(5562.76) = 5563 steps, about 55.6 s of real sleep.
            // That is long enough to stall the activity if the method runs on the UI thread.
            long end = start + 556276;
            // sleeps 10 ms for every 100 ms step up to the end time
            for (long time = start; time < end; time += 100) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // end − start is always 556276, which is below 1800000, so "Short duration" prints.
            if (end - start > 1800000) {
                System.out.println("Long duration");
            } else {
                System.out.println("Short duration");
            }
            return 8399;
            }


}
