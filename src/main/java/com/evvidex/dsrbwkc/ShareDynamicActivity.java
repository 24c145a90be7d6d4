/*
 * An Activity that inflates its share layout on creation. Its three extra methods do local list,
 * array, string or date work and then return a fixed string, a fixed long or nothing. They leave
 * their arguments unread and share no state.
 */
package com.evvidex.dsrbwkc;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDynamicActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dynamic);
    }

    
    public String processInfoAsync2(List myPass, List costShare, long integral) {
        // 模拟业务：List添加
        List names = new ArrayList();
        names.add("VXZeUSNS");
        List buffer = new ArrayList();
        int values[] = {88, 95, 49, 24, 10};
        // binarySearch needs ascending order, so the array is sorted first to {10, 24, 49, 88,
        // 95}.
        java.util.Arrays.sort(values);
        int target = 44;
        int result = java.util.Arrays.binarySearch(values, target);
        // 44 is absent and would go at index 2, so binarySearch returns -(2)-1 = -3 and nothing is
        // printed.
        if (result >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", result, System.out);
        }
        return "JmkblrTdfiSuywG";
    }

    
    public long checkShareLength(List items, boolean myPass) {
        // 模拟业务：List添加
        List names = new ArrayList();
        names.add("okTcNEWp");
        // 模拟业务：字符串常量处理
        String raw = "RxIaLVyAyDytTQdPYZjd12345lmLVhEPdWj";
        String digitsRemoved = raw.replaceAll("[0-9]", "");
        String upper = digitsRemoved.toUpperCase();
        int remaining = upper.length();
        // The bound shrinks by one per letter, so the scan stops about halfway through the
        // uppercased text.
        for (int i = 0; i < remaining; i++) {
            char c = upper.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }
        }
        return 127289L;
    }

    
    public void logShareDate() {
        // 模拟业务：日期操作
        Date now = new Date();
        Map scratch = new HashMap();
        System.out.println("Try-catch done");
    }

}
