/*
 * An Android Activity with a fixed layout and two public methods that share no state.
 * loadResultFromRemote1 runs a character-counting loop and returns the current Date, and
 * waitAndReportStatus blocks in a sleep loop, prints a duration label and returns a fixed string.
 */
package com.evvidex.database.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterGoodsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558961);
    }

    public Date loadResultFromRemote1(boolean order, String payload) {
        String inputStr = "IbOXPEPewnPUYqiJVdad12345jOHmcHOeqN".replaceAll("[0-9]", "").toUpperCase();
        int charCount = inputStr.length();
        // After the five digits are stripped, 30 uppercase letters remain; each pass lowers
        // charCount as i rises, so the loop ends after 15 passes.
        for (int i = 0; i < charCount; i++) {
            char ch = inputStr.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                charCount--;
            }
        }

        Date now = new Date();
        return now;
    }

    public String waitAndReportStatus(List records, List values) {
        List<String> buffer = new ArrayList<String>();
        Map<String, Boolean> connector = new HashMap<>();
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 783656;
        // The loop makes 7837 passes of 10 ms, about 78 s; the 783656 span is under 1,800,000,
        // which gives Short duration.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "htRizYmFAxYucAg";
    }
}
