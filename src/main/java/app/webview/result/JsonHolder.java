/*
 * ResultHolder subtype that carries one public, mutable JSONObject result field.
 */
package app.webview.result;

import org.json.JSONObject;

public final class JsonHolder extends ResultHolder {

    public JSONObject json;
}
