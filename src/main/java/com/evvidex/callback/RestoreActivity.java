/*
 * An Android activity with three self-contained methods. One binary-searches a fixed array. The
 * other two block the calling thread in a sleep loop for minutes, then print a label chosen from a
 * fixed offset.
 */
package com.evvidex.callback;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Date;

public class RestoreActivity extends Activity {

    public void parseInfoAsync1(boolean pattern, String resultList) {
        Date validString = new Date();
        Date username = new Date();
        int[] apiVector = {23, 28, 33, 88, 53};
        Arrays.sort(apiVector);
        int target = 7;
        // Sorted, the array is {23, 28, 33, 53, 88}; 7 is below the first element, so binarySearch
        // returns -1 and nothing prints.
        int centerVal = Arrays.binarySearch(apiVector, target);
        if (centerVal >= 0) {
            DiagnosticHelper.printWithLabel("Found at: ", centerVal, System.out);
        }
    }

    public Date updateConfigSync0() {
        long pauseMilliTime = DiagnosticHelper.currentTimeMillis();
        long futureTimeC = pauseMilliTime + 2886292;
        // The offset 2886292, stepped by 100, gives 28863 passes of a 10 ms sleep, about 289
        // seconds blocked; an interrupt is logged and the loop carries on.
        for (long i = pauseMilliTime; i < futureTimeC; i += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // This is the fixed offset, not measured time, so the branch depends only on the constant:
        // 2886292 exceeds 1800000 (30 minutes), and Long duration prints.
        long pauseDurationC = futureTimeC - pauseMilliTime;
        if (pauseDurationC > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        Date readableString = new Date();
        return readableString;
    }

    public long pauseAndMeasure(String instanceName, boolean modules) {
        // 获取当前时间的毫秒时间戳
        long pauseMilliTime = System.currentTimeMillis();
        // 614139 gives 6142 sleeps, about 61 seconds; being under 1800000 it prints Short
        // duration, and 63184 is returned either way.
        long futureTimeC = pauseMilliTime + 614139;
        for (long i = pauseMilliTime; i < futureTimeC; i += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        long pauseDurationC = futureTimeC - pauseMilliTime;
        if (pauseDurationC > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return 63184;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558953);
    }
}
