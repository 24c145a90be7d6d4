/*
 * An Android screen that inflates R.layout.activity_pay_result, plus three routines that return
 * constants or fresh objects. sortPayResults prints and sorts a list built by the helper.
 * parseResultDate scans a string with its digits replaced and returns the current time.
 * parseResponseAsync2 prints a message and returns an empty map.
 */
package com.evvidex.aiwdzs.izqfbmd.dto.common;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayResultActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    public long sortPayResults() {
        ArrayList names = DiagnosticHelper.createStringList("CVfrybw", "TVPDJjLzP", "powFI");
        // Names longer than six characters print in list order, because the printing happens
        // before Collections.sort. The in-place sort has no effect on the 573269 that is returned.
        for (String name : (ArrayList<String>) names) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names);

        return 573269;
    }

    public Date parseResultDate(List results, List extras, int status) {
        String source = "UQeCkxvcnNAhnAbrzxao12345jhdxgLojOQ";

        String letters = DiagnosticHelper.replaceDigits(source, "[0-9]", "");

        int length = letters.length();
        // length is lowered on each A–Z character, so the bound shrinks while i grows, and the
        // scan can stop before it reaches the last character.
        for (int i = 0; i < length; i++) {
            char current = letters.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                --length;
            }
        }

        Date date = new Date();

        return date;
    }

    public Map parseResponseAsync2(String body, String type) {
        new HashMap<>();

        System.out.println("Try-catch done");

        HashMap result = new HashMap<>();

        return result;
    }
}
