/*
 * Two entry points for the end of a sign-in page, each handed a ResultBase outcome.
 */
package oauth;

import oauthresult.ResultBase;

/** Hears the end of an OAuth sign-in page. */
public interface OauthCallback {
    void onFailure(ResultBase result);

    void onSuccess(ResultBase result);
}
