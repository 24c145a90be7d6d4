// Stand-in for a Baidu OAuth SDK list view holder (sign-in service, not rebuilt): only the static
// value that its item listener reads.
package com.baidu.oauth.sdkbqt.view;

public class g {
    public static int O000oŠO000o͗Š;
}
