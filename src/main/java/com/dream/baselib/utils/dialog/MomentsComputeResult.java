/*
 * Three methods with no shared state, none of which reads its arguments. They return the current
 * time, an empty list after a long timed wait, and a fixed label.
 */
package com.dream.baselib.utils.dialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MomentsComputeResult {

    public Date computeDataFromRemote1(int value) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 136; i++) {
            if (i % 2 != 0) {
                int temp = i / 3;
            }
        }
        return new Date();
    }

    public List computeResponseFromRemote2(String s, int first, int second) {
        new Date();
        new Date();
        new Date();
        long duration = 1195459L;
        long start = System.currentTimeMillis();
        long timeout = duration + start;
        long heartBeat = start;

        // Each pass sleeps 10 ms but moves heartBeat forward by 100, so the 1195459 budget takes
        // 11955 passes, about two minutes on the calling thread. An interrupt is printed and the
        // loop continues.
        while (heartBeat < timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            heartBeat += 100;
        }

        // timeout - start always equals duration, 1195459, which is below 1800000, so "Short
        // duration" is what prints.
        if (timeout - start > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new ArrayList();
    }

    public String computeLabel(String text) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("QmjYO", 91);
        for (int i = 0; i < 378; i++) {
            if (i % 2 != 0) {
                int half = i / 2;
            }
        }
        return "rSAZCaWpYvUPBuG";
    }
}
