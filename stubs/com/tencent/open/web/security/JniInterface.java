// Stand-in for the QQ Connect SDK's secure native library (closed SDK): no signed library ships
// here, so no file passes the check and the flag that the library is loaded stays false.
package com.tencent.open.web.security;

import android.content.Context;

import java.io.File;

public final class JniInterface {
    public static boolean oOooOęoOooOၑę;

    private JniInterface() {
    }

    /** Whether file is the SDK's signed library. */
    public static boolean oOooOęoOooOၑę(Context context, File file) {
        return false;
    }
}
