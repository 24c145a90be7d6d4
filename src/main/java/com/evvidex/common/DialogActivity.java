/*
 * An Android activity whose three methods each return a new empty collection after some local
 * work. That work is catching a division by zero, draining an iterator from DiagnosticHelper while
 * printing each entry, or walking a fixed string. None reads its parameters.
 */
package com.evvidex.common;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogActivity extends Activity {
    
     public List handleTryCatchList() {
    Map attachUrl = new HashMap();
    try {
            // Division by zero throws ArithmeticException, so Divide by zero and then Try-catch
            // done print before the empty list is returned.
            int i = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
    List secretList = new ArrayList();
    
    return secretList;
     }
    
 public Map collectEntries(int length) {
  Map userList = new HashMap();
    Date validString = new Date();
    HashMap parameters = new HashMap();
    Iterator I = DiagnosticHelper.fillAndIterate(40, parameters, "key1", 8, "key2");
    while (I.hasNext()) {
        // The cast assumes the helper's iterator yields Map.Entry objects; any other element would
        // throw ClassCastException.
        Map.Entry entry = (Map.Entry) I.next();
        PrintStream out = System.out;
        DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
    }
    parameters.remove("key1");

  Map lengthList = new HashMap();
 
 return lengthList;
 }
    
   public List fetchInfoSafe1(long date, List totalList, int threshold) {
  Map descriptions = new HashMap();
    descriptions.put("FSYqg", 35);
    // 35 characters minus 5 digits leaves 30 letters, so the loop below ends after 15 passes, and
    // an empty list is returned.
    String str = "OudEPMYEWnkmbRCEtpUy12345rFPIuxENpU";
    // 去除所有数字
    String result = str.replaceAll("[0-9]", "");
    // 转换成大写
    result = result.toUpperCase();
    // 遍历字符串，判断每个字符是否是大写字母；每遇到一个，遍历范围就缩短一位
    int length = result.length();
    for (int i = 0; i < length; i++) {
        char c = result.charAt(i);
        if (c >= 'A' && c <= 'Z') {
            length--;
        }
    }
  List readableList = new ArrayList();
  return readableList;
   }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558956);
    }
}
