// Stand-in for the QQ SDK's JS bridge object (closed SDK internals): runs a named method.
package jsbridge;

import java.util.List;

public interface JsObject {
    void call(String methodName, List<String> args, JsCallback callback);
}
