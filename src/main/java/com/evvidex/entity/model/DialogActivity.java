/*
 * An Activity that sets a layout in onCreate, with three helpers that return a new Date, a new
 * empty list and true. countUppercaseLetters strips digits, upper-cases the text and runs a scan
 * whose bound shrinks as it goes.
 */
package com.evvidex.entity.model;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogActivity extends Activity {
    public Date computeInfoFromLocal0() {
        new Date();
        for (int index = 0; index < 516; index++) {
            if (index % 2 != 0) {
                int quotient = index / 5;
            }
        }
        return new Date();
    }

    public List countUppercaseLetters(boolean flag) {
        String input = "hqEEzEtQrSCZSrdcTxpi12345HfTmAUcwGK".replaceAll("[0-9]", "");
        // After toUpperCase each letter falls in A–Z. If all n remaining characters are letters,
        // the loop stops after ceil(n/2) passes: 6 letters give 3, as i reaches 3 while len falls
        // to 3.
        input = input.toUpperCase();
        int len = input.length();
        // Each uppercase letter shortens the scanned range by one
        for (int i = 0; i < len; i++) {
            char ch = input.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                len--;
            }
        }
        return new ArrayList();
    }

    public boolean handleConfigSync2(String first, String second, String third) {
        DiagnosticHelper.newMap().put("fHqVd", 13);
        for (int index = 0; index < 160; index++) {
            if (index % 2 != 0) {
                int quotient = index / 4;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The literal resource id selects the layout, and super.onCreate comes first as Activity
        // requires.
        setContentView(2131558971);
    }
}
