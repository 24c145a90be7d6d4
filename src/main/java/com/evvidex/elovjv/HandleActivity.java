/*
 * An Activity whose onCreate sets a layout, plus two helpers. loadRequest1 records a value and
 * returns a new empty list; countUppercaseLetters runs an uppercase scan over text passed through
 * DiagnosticHelper.replacePattern.
 */
package com.evvidex.elovjv;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class HandleActivity extends Activity {
    public List loadRequest1() {
        DiagnosticHelper.recordValue("EYvtuwWl");
        for (int index = 0; index < 188; index++) {
            if (index % 2 != 0) {
                int third = index / 3;
            }
        }
        return new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558970);
    }

    public void countUppercaseLetters(int value) {
        String cleaned = DiagnosticHelper.replacePattern("WebYKdiOubEMnIvmNUGd12345HobHEMPXck", "[0-9]", "");
        // length shrinks on each uppercase hit, so the loop can stop before the end. For "ABcd" it
        // reads 'A' (length 3), then 'B' (length 2), and stops at index 2 with 'c' and 'd' unread.
        int length = cleaned.length();
        // Each uppercase letter shortens the scanned range by one
        for (int index = 0; index < length; index++) {
            char chr = cleaned.charAt(index);
            if (chr >= 'A' && chr <= 'Z') {
                length--;
            }
        }
    }
}
