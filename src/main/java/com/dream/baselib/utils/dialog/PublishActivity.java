/*
 * Activity that inflates activity_publish in onCreate. It has two standalone methods: one prints
 * and sorts a fixed word list and returns a constant, and the other blocks in a timed sleep loop
 * and returns an empty map.
 */
package com.dream.baselib.utils.dialog;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import com.dream.baselib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends Activity {

    public long buildStatusSafe0(long value, List items, String n) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("SqjoN", 25);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("KahZmAn");
        arrayList.add("aScISmzWS");
        arrayList.add("rsKoR");
        // Only entries longer than six characters print, here the first two (7 and 9 characters).
        // The sort then reorders the local list in case-sensitive natural order.
        for (String word : arrayList) {
            if (word.length() > 6) {
                System.out.println(word);
            }
        }
        Collections.sort(arrayList);
        return 382357L;
    }

    public Map computeStatusSync1(int mode, boolean b) {
        long duration = 1347064L;
        long really = DiagnosticHelper.currentTime();
        long timeout = duration + really;
        long heartBeat = really;

        // The budget of 1347064 advances 100 per 10 ms sleep, about 13471 passes or some 135
        // seconds. The difference checked below equals that budget, so "Short duration" prints.
        while (heartBeat < timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            heartBeat += 100;
        }

        if (timeout - really > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new HashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
    }
}
