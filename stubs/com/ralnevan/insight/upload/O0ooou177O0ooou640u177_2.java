// Stand-in for the crash SDK's ALog upload clock (closed SDK internals): the time of the last
// check and the marker file whose age decides the next upload.
package com.ralnevan.insight.upload;

import android.content.Context;

import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2;

import java.io.File;

public final class O0ooou177O0ooou640u177_2 {
    /** When the upload check last ran. */
    public static long oOOooşoOOooವş;

    private O0ooou177O0ooou640u177_2() {
    }

    /** The marker file of the last ALog upload. */
    public static File oOoOŞoOoO๓Ş() {
        Context context = O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę;
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "npth/alog_upload");
    }
}
