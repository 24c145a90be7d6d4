/*
 * Adds a JSON payload to ResultBase that starts as an empty object rather than null.
 */
package oauthresult;

import org.json.JSONObject;

/** The outcome of a sign-in web page, with the JSON it returned. */
public class WebResult extends ResultBase {
    public JSONObject json = new JSONObject();
}
