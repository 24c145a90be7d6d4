/*
 * An Android activity with two methods. One prints a line and returns a new empty list; the other
 * blocks the calling thread in a sleep loop, then returns false. Neither reads its parameters.
 */
package com.evvidex.callback;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoCompressActivity extends Activity {
    
    public List computeResponseSync1(List bundle, List eventList) {
    Date validString = new Date();
        // Printed unconditionally; no try block precedes it in this method.
        System.out.println("Try-catch done");

        List videoResultList = new ArrayList();
        return videoResultList;
     }
    
     public boolean pauseForDelay(int httpTag) {
    List drawRange = new ArrayList();
    List difference = new ArrayList();
    // 获取当前时间的毫秒时间戳
    long pauseMilliTime = System.currentTimeMillis();
    // 2701370, stepped by 100, gives 27014 sleeps of 10 ms, about 270 seconds; the offset exceeds
    // 1800000, so Long duration prints.
    long futureTimeC = pauseMilliTime + 2701370;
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
    boolean validToken = false;
    
    return validToken;
     }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(2131558954);
    }
}
