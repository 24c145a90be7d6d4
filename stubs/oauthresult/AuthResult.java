// Stand-in for the Baidu OAuth SDK's sign-in result (sign-in SDK, not rebuilt).
package oauthresult;

import org.json.JSONObject;

public final class AuthResult {
    public int errorCode;
    public String errorMsg;
    public JSONObject json;
}
