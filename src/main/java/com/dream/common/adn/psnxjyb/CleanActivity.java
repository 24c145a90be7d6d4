/*
 * Activity that shows the activity_clean layout and offers three public helpers that ignore their
 * arguments and return fixed values after local work. One prints and sorts a list of names, one
 * shrinks a loop bound by counting upper-case letters, and one runs a parity loop. None of them
 * reads or writes fields, so they can be called in any order, with or without onCreate having run.
 */
package com.dream.common.adn.psnxjyb;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView follows super.onCreate so the base Activity is set up before its layout
        // is inflated.
        setContentView(R.layout.activity_clean);
    }

    public String describeItems() {
        List<String> list = new ArrayList<>();
        list.add("aGXpGdnt");
        List<String > listOne = new ArrayList<>();
        listOne.add("jjWRRDz");
        listOne.add("uJjRfMmxI");
        listOne.add("zTTWJ");
        for(String string : listOne) {
            // Strings longer than six characters go to standard output, so the seven- and
            // nine-character entries print and the five-character one does not.
            if(string.length() > 6) {
                System.out.println(string);
            }
        }
        Collections.sort(listOne);
        // The sort works in place on a local list, so only the fixed string leaves the method.
        return "EIYoBTPuFfuGLae";
    }

    public int process1(List<Boolean> list, long code, List<String> arr) {
        Date date = new Date();
        Map<String, String> map = new HashMap<>();
        String letters = "uCHmmrPghTzZnSepLXJG12345DEESofCKDS".replaceAll("[0-9]", "").toUpperCase();
        int count = letters.length();
        // The bound shrinks as i grows. The 30 letters left once digits are removed are all A–Z
        // after upper-casing, so each pass decrements count and the loop stops after 15 passes
        // with count at 15; 1989 is returned regardless.
        for (int i = 0; i < count; i++) {
            char c = letters.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                count--;
            }
        }
        return 1989;
    }

    public long getStaticCode(String code) {
        // Runs 196 passes computing i % 2 and returns 765391 whatever code is.
        for (int i = 0; i < 196; i++) {
            int remainder = i % 2;
        }
        return 765391;
    }
}
