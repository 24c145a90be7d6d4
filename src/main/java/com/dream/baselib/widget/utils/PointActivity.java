/*
 * Shows a fixed layout and offers three methods that return a new empty list, a new Date or a
 * constant: one blocks in a sleep loop, and two count letters in literal strings.
 */
package com.dream.baselib.widget.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PointActivity extends Activity {


    public List loadResponseSafe1(String input, String username) {
   long startTime4=System.currentTimeMillis();
// 按步长 100 循环，每次休眠 10 毫秒
long curTime4 = startTime4;while(curTime4 < startTime4+2921191){
  try { Thread.sleep(10);
  } catch (InterruptedException e) { e.printStackTrace(); }
  // The counter moves 100 per pass, so 29212 sleeps of 10 ms block the thread about 292 s; an
  // interrupt is printed and the loop goes on, and 2921191 exceeds 1800000, so Long duration
  // prints.
  curTime4 += 100;}if ((startTime4+2921191)-startTime4 > 1800000) { System.out.println("Long duration");}else { System.out.println("Short duration");}
return new ArrayList<>();
}
public Date createTimestamp(long timestamp, long base, boolean useCache) {
 Date now3 = new Date(); List result3 = new ArrayList<>(); result3.add("BLbBnAPi");
  String result2 = "JypEtNSTtFpFeGLtVzzF12345nHonnvxNmw".replaceAll("[0-9]", "").toUpperCase();
 int remaining = result2.length();
        // After toUpperCase every letter decrements remaining while i climbs, so a string of n
        // letters takes about n/2 passes.
        for (int i = 0; i < remaining; i++) {
            char c = result2.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }}return new Date();
 
}
public int buildRequest0() { String result0 = "CJDPECqKebvBbvtjDcpL12345dhCVWXQOEw".replaceAll("[0-9]", "").toUpperCase();
 int remaining = result0.length();
        for (int i = 0; i < remaining; i++) {
            char c = result0.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }}return 8767;

}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558851);
    }
}
