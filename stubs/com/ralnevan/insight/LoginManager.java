// Stand-in for the crash SDK's holder of the shared upload client (closed SDK internals).
package com.ralnevan.insight;

import network.UploadClient;

public final class LoginManager {
    public static UploadClient uploadClient;

    private LoginManager() {
    }
}
