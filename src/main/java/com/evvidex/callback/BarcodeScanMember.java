/*
 * One method drains an iterator from DiagnosticHelper, prints each entry and returns the current
 * time. The other walks a fixed string and returns a new empty map, ignoring both parameters.
 */
package com.evvidex.callback;

import helper.DiagnosticHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// 类定义，类名和文件名相同
public class BarcodeScanMember {

 public Date parseResultFromRemote0() {
  HashMap pattern = new HashMap();
  Iterator inputText = DiagnosticHelper.fillAndIterate(50, pattern, "key1", 32, "key2");
  while (inputText.hasNext()) {
   Map.Entry entry = (Map.Entry) inputText.next();
   PrintStream out = System.out;
   DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
  }
  pattern.remove("key1");
  Date date = new Date();
  return date;
 }

 public Map countUppercaseLetters(int number, boolean total) {
  Date match = new Date();
  new Date();
  String inputText = "uQzzPMzbjpoFjcGxzQGo12345RezixyFmHO";
  // Dropping the 5 digits from the 35-character string leaves 30 letters, all uppercase, so every
  // pass shortens length and the loop ends after 15 passes.
  String total1 = inputText.replaceAll("[0-9]", "").toUpperCase();
  int length = total1.length();
  // 每遇到一个大写字母，遍历范围就缩短一位
  for (int i = 0; i < length; i++) {
   char c = total1.charAt(i);
   if (c >= 'A' && c <= 'Z') {
    length--;
   }
  }
  Map compactList = new HashMap();
  return compactList;
 }
}
