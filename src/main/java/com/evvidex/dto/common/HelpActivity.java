/*
 * An Activity that inflates its help layout on creation. One method scans a helper-processed
 * string and returns a fixed string; the other prints and sorts a helper-built name list and
 * returns the current Date.
 */
package com.evvidex.dto.common;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

public class HelpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

    
    public String buildStatusWithCache1(int fileName) {
        // 模拟业务：字符串常量处理
        String processed = DiagnosticHelper.replacePattern("zpFYfhJknKGVnGIhFXLJ12345IwmuEOkhyP", "[0-9]", "");
        int remaining = processed.length();
        // Only A to Z letters shrink the bound, while lowercase and other characters leave it
        // unchanged, so the scan ends somewhere between halfway and the full length.
        for (int i = 0; i < remaining; i++) {
            char c = processed.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }
        }
        return "dVkDBvqxASiQuxU";
    }

    public Date sortNamesReturnDate(String pwdNew) {
        // 模拟业务：List操作（添加、遍历、排序）
        ArrayList names = DiagnosticHelper.createNameList("StgzgPv", "yrzvHeuwv", "JUXNF");
        // 模拟业务：List遍历
        java.util.Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (item.length() > 6) { System.out.println(item); }
        }
        java.util.Collections.sort(names);
        return new Date();
    }

}
