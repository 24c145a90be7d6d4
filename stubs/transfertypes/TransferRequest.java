// Stand-in for the video engine's DRM token request (closed engine internals): the handler that
// takes a token error, the DRM proxy instance and its class.
package transfertypes;

import android.os.Handler;

public class TransferRequest {
    public final Handler handler;
    public Object cachedHashBytes;
    public Class paramMap;

    public TransferRequest(Handler handler) {
        this.handler = handler;
    }
}
