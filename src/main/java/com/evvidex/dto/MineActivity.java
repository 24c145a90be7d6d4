/*
 * An Activity that inflates its mine layout on creation and offers three methods returning fixed
 * results. One logs a tag and runs a division that always throws. One prints and sorts a
 * helper-built name list. One blocks for about 37 seconds before returning a new empty list.
 */
package com.evvidex.dto;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
    }

    public long probeDivision(int flashOn, boolean idList) {
        // 模拟业务：字符串常量处理
        String tag = "DYZILgAp";
        helpers.DiagnosticHelper.logMessage(tag);
        try {
            // Integer division by zero throws ArithmeticException, so the first catch prints
            // Divide by zero and then the finally block prints its line.
            int quotient = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return 464005L;
    }

    public long sortNamesAndPrintLong(boolean sb, boolean idList, long scannedCode) {
        // 模拟业务：List操作（添加、遍历、排序）
        ArrayList names = DiagnosticHelper.createList("JaFCqvl", "CpCWvOnnB", "ZbajQ");
        // 模拟业务：List遍历
        java.util.Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            // Names longer than six characters print in list order; the sort comes afterwards and
            // changes nothing that was printed.
            if (item.length() > 6) { System.out.println(item); }
        }
        java.util.Collections.sort(names);
        return 186118L;
    }

    public List parseResponse2(boolean idList, long timeOut, long timeObj) {
        // 模拟业务：日期操作
        Date now = new Date();
        // 模拟业务：List添加
        List first = new ArrayList();
        first.add("kbPqwkJl");
        // 模拟业务：List添加
        List second = new ArrayList();
        second.add("ZRWdEtOx");
        // 模拟业务：线程等待（模拟schedule）
        long start = System.currentTimeMillis();
        long end = start + 370813L;
        // 370813 ms stepped by 100 with 10 ms sleeps gives 3709 passes, about 37 seconds; being
        // under 1800000, the span prints Short duration.
        for (long t = start; t < end; t += 100) {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        if ((end - start) > 30 * 60 * 1000) { System.out.println("Long duration"); } else { System.out.println("Short duration"); }
        return new ArrayList();
    }

}
