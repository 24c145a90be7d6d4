// Stand-in for the crash SDK's native crash upload (closed SDK internals): the crash log and
// every file of the crash and library folders go to the collector in one gzip multipart body.
package com.ralnevan.insight.n;

import com.ralnevan.insight.upload.MultipartRequest;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public final class oOooOu119oOooOu1051u119 {
    /** How many native crash folders one upload round takes. */
    public static int oOoooĚoOoooюĚ;
    /** The upload round that the hourly ALog check posts; nothing is left to upload here. */
    public static Runnable oOooOęoOooOၑę = () -> {
    };

    private final boolean success;

    private oOooOu119oOooOu1051u119(boolean success) {
        this.success = success;
    }

    /** Whether the collector took the upload. */
    public boolean oOooOęoOooOၑę() {
        return success;
    }

    /** The ALog upload: the listed log files (paths or Files) in one gzip multipart body. */
    public static boolean O00ooťO00ooӂť(String url, String logPath, String uploadKey, String fileName, List files) {
        try {
            MultipartRequest request = new MultipartRequest(url, null, true);
            request.addField("logPath", logPath);
            request.addField("uploadKey", uploadKey);
            request.addField("fileName", fileName);
            for (Object file : files) {
                File f = new File(String.valueOf(file));
                request.addFile(f.getName(), f);
            }
            return new JSONObject(request.execute()).optInt("code", -1) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static oOooOu119oOooOu1051u119 oOoooĚoOoooюĚ(String url, String log, File crashDir, File libraryDir, String token) {
        try {
            MultipartRequest request = new MultipartRequest(url, null, true);
            request.addField("token", token);
            request.addField("json", log);
            for (File dir : new File[] {crashDir, libraryDir}) {
                File[] files = dir == null ? null : dir.listFiles();
                if (files == null) continue;
                for (File f : files) {
                    if (f.isFile()) request.addFile(dir.getName() + "/" + f.getName(), f);
                }
            }
            return new oOooOu119oOooOu1051u119(new JSONObject(request.execute()).optInt("code", -1) == 0);
        } catch (Exception e) {
            return new oOooOu119oOooOu1051u119(false);
        }
    }
}
