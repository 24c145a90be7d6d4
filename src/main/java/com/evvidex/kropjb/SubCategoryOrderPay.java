/*
 * Three methods that share no state. Two of them block the calling thread in sleep loops whose
 * bound is a fixed offset from System.currentTimeMillis(), then print a duration label. The third
 * runs a counting loop and returns a new empty list. No method reads its arguments.
 */
package com.evvidex.kropjb;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubCategoryOrderPay {
	
    public void saveRequest0(String input, boolean flag) {
        List<String> list = new ArrayList<>();
        Date date = new Date();
        long starttime = System.currentTimeMillis();
        long endtime = 1803956L+starttime;
        long currstamp = starttime;
        // currstamp grows by 100 per pass rather than by real elapsed time. With an offset of
        // 1803956 that gives 18040 passes of 10 ms, about 180 seconds.
        while (currstamp < endtime) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            currstamp += 100;
        }
        // The difference is the fixed offset 1803956, which is above 1800000, so "Long duration"
        // is always printed.
        if (endtime - starttime > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
    }

    public long validateResponseFromLocal1() {
        Map m = new HashMap<>();
        m.put("VUbSE", 17);
        List<String> list = new ArrayList<String>();
        if (true) {
            // mapping exists only inside this block. Like m and list, it is local and discarded
            // when the method returns.
            Map mapping = new HashMap<>();
            mapping.put("FRaDQ", 26);
        }
        long starttime = System.currentTimeMillis();
        long endtime = 3571069L+starttime;
        long currstamp = starttime;
        // An offset of 3571069 gives 35711 passes of 10 ms, roughly 357 seconds. Because 3571069
        // is above 1800000, "Long duration" follows, and the method returns 52035 whatever
        // happens.
        while (currstamp < endtime) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            currstamp += 100;
        }
        if (endtime - starttime > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return 52035L;
    }

    public List computeStateWithCache2(int newValue, List<String> newList, String username) {
        // There are 395 passes: even i does nothing, and odd i stores i / 4 in a local. The
        // returned list is always new and empty.
        for (int i = 0; i < 395; i++) {
            if (i % 2 == 0) {
                // no operation
            } else {
                int value = i / 4;
            }
        }
        List<String> output = new ArrayList<>();
        return output;
    }

}
