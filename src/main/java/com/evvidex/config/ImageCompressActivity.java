/*
 * An Android Activity that sets a fixed layout on creation and has two public loops with no
 * output. scanIndices counts through 433 indices and divides the odd ones by three, while
 * buildResultWithCache0 passes a text to DiagnosticHelper.consumeText, steps through 378 parities
 * and returns an empty HashMap.
 */
package com.evvidex.config;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageCompressActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558958);
    }

    public void scanIndices(long timestamp, boolean flag, List items) {
        for (int numeratorIndex = 0; numeratorIndex < 433; ++numeratorIndex) {

            if (numeratorIndex % 2 != 0) {
                int third = numeratorIndex / 3;

            }
        }

    }

    public Map buildResultWithCache0() {
        Map<String, String> result = new HashMap<>();
        DiagnosticHelper.consumeText("vNfjbfho");

        for (int pageNumber = 0; pageNumber < 378; ++pageNumber) {
            int parity = pageNumber % 2;
        }


        return result;
    }
}
