/*
 * ResultHolder subtype that carries one public, mutable String result field.
 */
package app.webview.result;

public final class StringHolder extends ResultHolder {

    public String text;
}
