/*
 * Activity showing activity_flash_sale with two helpers that ignore their inputs. parseRequest0
 * runs a parity loop and returns the current Date, and computeCodeValue runs a shrinking-bound
 * letter loop and returns 6529.
 */
package com.dream.common.adn.zldwdec;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashSaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
    }

    public Date parseRequest0(boolean val, List<Character> arrr, String type) {
        List<String> items = new ArrayList<>();
        Map<String, Integer> counts =  new HashMap<>();
        counts.put("IMriR", 11);
        // Of 244 passes, only the 122 odd values of i compute i / 3, which stays local.
        for (int i = 0; i < 244; i++) {
            if (i % 2 != 0) {
                int third = i / 3;
            }
        }
        return new Date();
    }

    public int computeCodeValue() {
        List<String> items = new ArrayList<>();
        Map<String, String> cache = new HashMap<>();
        String letters = "jdoxUDujXUwoBncvNohm12345CTexQTsvwM".replaceAll("[0-9]", "").toUpperCase();
        int count = letters.length();
        // 30 letters remain after digit removal, all A–Z once upper-cased, so i and count meet
        // after 15 passes.
        for (int i = 0; i < count; i++) {
            char ch = letters.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                count--;
            }
        }
        return 6529;
    }
}
