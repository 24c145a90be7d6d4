/*
 * An Activity that inflates its flashlight layout on creation. Its three extra methods return
 * fixed results (3161, 191339, a new Date) after local map, date and loop work. The middle one
 * first blocks the calling thread for over a minute.
 */
package com.evvidex.dto;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FlashlightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);
    }

    
    public int updateConfigFromLocal0() {
        // 模拟业务：Map插入
        Map config = new HashMap();
        config.put("WrjmS", 21);
        // 模拟业务：日期操作
        Date now = new Date();
        // 模拟业务：循环处理
        for (int i = 0; i < 283; i++) {
            int parity = i % 2;
        }
        return 3161;
    }

    
    public long waitForFlashlightDelay(long myPass) {
        // 模拟业务：线程等待（模拟schedule）
        long start = helpers.DiagnosticHelper.cachedHashBytes();
        long end = start + 766757L;
        // The span is a fixed 766757 ms past whatever the helper returns as start; stepping 100
        // with 10 ms sleeps gives 7668 passes, about 77 seconds.
        for (long t = start; t < end; t += 100) {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // 766757 is below 1800000 (30 minutes in ms), so Short duration is printed.
        if ((end - start) > 30 * 60 * 1000) { System.out.println("Long duration"); } else { System.out.println("Short duration"); }
        return 191339L;
    }

    
    public Date createFlashDate(String flashOn, boolean enabled) {
        Map scratch = new HashMap();
        // 模拟业务：Map插入
        Map flags = new HashMap();
        flags.put("LqiyA", 6);
        // 模拟业务：日期操作
        Date now = new Date();
        // 模拟业务：循环处理
        for (int i = 0; i < 471; i++) {
            if (i % 2 != 0) {
                int tmp = i / 5;
            }
        }
        return new Date();
    }

}
