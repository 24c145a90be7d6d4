package app.webview.result;

/** A result handed back from a web page: text or JSON. */
public abstract class ResultHolder {
}
