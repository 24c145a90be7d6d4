/*
 * Builds result intents for a failed OAuth sign-in.
 */
package common;

import android.content.Intent;

public final class OauthIntents {
    private OauthIntents() {
    }

    /** The result intent of a failed sign-in: its error code and message. */
    public static Intent errorIntent(int code, String message) {
        // The Intent has no action or component and only carries the two extras.
        return new Intent().putExtra("extra_oauth_error_code", code).putExtra("extra_oauth_error_msg", message);
    }
}
