/*
 * Activity that inflates its layout on creation and offers two methods that run local loops and
 * then return fixed strings regardless of their arguments.
 */
package com.evvidex.helper.service;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class VideoCompressActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theme_switcher);
  }

  public String countUppercaseChars(String value, long timeout, int limit) {
    String value1 = "UQSwQrmkBWmhbSDRUvMl12345xXQpyMxXeS";
    String cleaned = value1.replaceAll("[0-9]", "");
    String uppercased = cleaned.toUpperCase();
    int length = uppercased.length();
    // After digits are stripped all 30 remaining characters are letters, so each pass lowers
    // length while i rises and the loop ends after 15 passes.
    for (int i = 0; i < length; i++) {
      char current = uppercased.charAt(i);
      if (current >= 'A' && current <= 'Z') {
        length--;
      }
    }
    return "AaMBQpzwzlxMvfe";
  }

  public String buildStatusSafe0() {
    Date now = new Date();
    // The 216 odd values of i each compute i / 4 into a local that is dropped.
    for (int i = 0; i < 432; i++) {
      if (i % 2 != 0) {
        int temp = i / 4;
      }
    }
    return "LRaDiGbgdfayeEU";
  }
}
