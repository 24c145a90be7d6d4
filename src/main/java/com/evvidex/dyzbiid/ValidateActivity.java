/*
 * An Activity that shows a layout in onCreate, with two helpers that print a fixed message and
 * return a new empty list or true.
 */
package com.evvidex.dyzbiid;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValidateActivity extends Activity {
    public List loadInfoAsync1(String text) {
        new Date();
        new ArrayList();
        System.out.println("Try-catch done");
        return new ArrayList();
    }

    public boolean loadStateFromRemote0() {
        DiagnosticHelper.recordValue("ZtlgPJAu");
        System.out.println("Try-catch done");
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run before setContentView, and the layout is chosen by a literal
        // resource id.
        setContentView(2131558969);
    }
}
