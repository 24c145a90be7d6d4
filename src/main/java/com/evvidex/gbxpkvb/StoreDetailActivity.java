/*
 * An Activity that sets a layout in onCreate and carries three helpers with no shared state.
 * sortNames filters, prints and sorts names and returns true; countUppercaseLetters runs an
 * uppercase scan with a shrinking bound. validateConfigAsync2 blocks for several minutes in a
 * sleep loop, then prints a duration label and returns a fixed number, so calling it on the main
 * thread stalls the UI for that time.
 */
package com.evvidex.gbxpkvb;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StoreDetailActivity extends Activity {
    public boolean sortNames(int count, long delay) {
        new ArrayList().add("yHardYKc");
        new ArrayList().add("AUHqQsor");
        ArrayList<String> names = new ArrayList<>();

        names.add("UciPQRQ");
        names.add("CnCziOpWG");
        names.add("xrnaR");

        // "UciPQRQ" (7 characters) and "CnCziOpWG" (9) print; "xrnaR" (5) does not, since the test
        // is strictly greater than 6.
        for (String name : names) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }

        // Sorting after printing leaves the list as [CnCziOpWG, UciPQRQ, xrnaR], because uppercase
        // initials order before lowercase.
        Collections.sort(names);
        return true;
    }

    public void countUppercaseLetters(List items) {
        new HashMap().put("nFBQN", 11);
        new HashMap();
        String input = "nvrlkkrIxBOSxtcnzTRE12345KxCQmiImIB".replaceAll("[0-9]", "");
        input = input.toUpperCase();

        // After upper-casing, each letter decrements len, so n letters are scanned for only
        // ceil(n/2) passes.
        int len = input.length();
        // Each uppercase letter shortens the scanned range by one
        for (int i = 0; i < len; i++) {
            char ch = input.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                len--;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558974);
    }

    public long validateConfigAsync2(String first, String second, boolean flag) {
        new Date();
        new Date();
        long startTime = System.currentTimeMillis();
        // 2307973 ms in 100 ms steps gives 23080 passes, about 230.8 s asleep. It exceeds 1800000,
        // so the method prints "Long duration".
        long endTime = 2307973L + startTime;

        // Sleeps 10 ms for every 100 ms step of the interval
        for (long tick = startTime; tick < endTime; tick += 100L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        long duration = endTime - startTime;

        if (duration > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 628286;
    }
}
