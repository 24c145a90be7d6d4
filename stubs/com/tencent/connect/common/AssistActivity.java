package com.tencent.connect.common;

import android.app.Activity;

/** Stand-in for the QQ Connect SDK's helper activity (closed) that waits for QQ's answer. */
public class AssistActivity extends Activity {
}
