// Stand-in for an Alipay SDK internal (closed SDK): hears the result text of a pay call.
package pay;

public interface PayResultCallback {
    void onResult(String result);
}
