/*
 * Writes every message at debug level under the "PAIRpc" tag; nothing is filtered or kept.
 */
package rpclog;

import android.util.Log;

/** Log callback of the PAI SDK's RPC proxy: writes each RPC log line to the Android log. */
public class RpcLogCallback {
    public void log(String message) {
        Log.d("PAIRpc", message);
    }
}
