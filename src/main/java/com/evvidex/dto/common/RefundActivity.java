/*
 * An Activity that inflates its refund layout on creation. Its methods return a new Date after a
 * wait of about four minutes, return a new Date after a 452-pass loop, or return nothing after
 * logging a tag and running a 443-pass loop.
 */
package com.evvidex.dto.common;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }

    public Date validateInfoWithCache1(boolean flag, int temMaxCell) {
        // 模拟业务：线程等待（模拟schedule）
        long start = System.currentTimeMillis();
        long end = start + 2385967L;
        // 2385967 ms stepped by 100 with 10 ms sleeps gives 23860 passes, about 239 seconds;
        // interrupts are printed and the wait goes on.
        for (long t = start; t < end; t += 100) {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // The span exceeds 1800000 (30 minutes in ms), so Long duration is printed.
        if ((end - start) > 30 * 60 * 1000) { System.out.println("Long duration"); } else { System.out.println("Short duration"); }
        return new Date();
    }

    public Date fetchResponseSafe2() {
        // 模拟业务：日期操作
        Date now = new Date();
        Map cache = new HashMap();
        Map backup = new HashMap();
        // 模拟业务：循环处理
        for (int i = 0; i < 452; i++) {
            int parity = i % 2;
        }
        return new Date();
    }

    
    public void logRefundTag(List myPass, int fileName, String pwdVerify) {
        // 模拟业务：字符串常量处理
        String tag = "AdeseNSK";
        helpers.DiagnosticHelper.logMessage(tag);
        // 模拟业务：循环处理
        for (int i = 0; i < 443; i++) {
            if (i % 2 != 0) {
                int tmp = i / 4;
            }
        }
    }

}
