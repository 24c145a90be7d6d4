/*
 * An Activity that inflates its license layout on creation; its two helpers return true, one after
 * a 262-pass loop and one after blocking the calling thread for about five minutes.
 */
package com.evvidex.dsrbwkc;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class LicenseActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
    }

    public boolean scanLicenseParams(String streamIns, String streamWr, long date) {
        // 模拟业务：循环处理
        for (int i = 0; i < 262; i++) {
            if (i % 2 != 0) {
                int tmp = i / 2;
            }
        }
        return true;
    }

    public boolean awaitLicenseDelay(String text) {
        // 模拟业务：Map插入
        Map pending = new HashMap();
        // 模拟业务：线程等待（模拟schedule）
        long start = System.currentTimeMillis();
        long end = start + 2957429L;
        // The 2957429 ms span is stepped 100 at a time while each pass sleeps only 10 ms, so about
        // 29575 passes take roughly 296 seconds; an interrupt is printed and the wait continues.
        for (long t = start; t < end; t += 100) {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // 2957429 exceeds 30*60*1000 = 1800000, so Long duration is printed.
        if ((end - start) > 30 * 60 * 1000) { System.out.println("Long duration"); } else { System.out.println("Short duration"); }
        return true;
    }

}
