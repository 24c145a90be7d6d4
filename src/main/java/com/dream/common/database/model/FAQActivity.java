/*
 * An Android Activity that sets its content view from a layout resource when created; its other
 * two public methods print to standard output and return fixed values, and they share no state
 * with each other or with onCreate.
 */
package com.dream.common.database.model;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FAQActivity extends Activity {
    /**
     * Whatever flag is passed, this traces one fixed tag, prints a line and returns 8326.
     */
    public int parseFromRemote0(boolean flag) {
        DiagnosticHelper.trace("GtkALEoX");
        System.out.println("Try-catch done");
        
        return 8326;
    }
    
    public String processNameList() {
        DiagnosticHelper.getParamMap().put("VXNWf", 24);
        
        List<String> results = new ArrayList<>();
        results.add("gnFkgri");
        results.add("cjVOgeRhY");
        results.add("ioqvA");
        
        // Only entries longer than six characters are printed, in insertion order because the sort
        // comes afterwards: the first two, at 7 and 9 characters, print, and the third, at 5, does
        // not.
        for (String entry : results) {
            if (entry.length() > 6) {
                System.out.println(entry);
            }
        }
        
        Collections.sort(results);
        
        return "XGneebKuKLalmaT";
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity setup runs before the content view is set.
        super.onCreate(savedInstanceState);
        setContentView(2131558890);
    }
}
