// Stand-in for the QQ Connect SDK's URL settings (closed SDK): QQ's server sends no replacement
// URLs here, so every URL stays as given.
package openutils;

import android.content.Context;

public final class UrlConfig {
    private static final UrlConfig INSTANCE = new UrlConfig();

    public static UrlConfig getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(Context context, String url) {
        return url;
    }
}
