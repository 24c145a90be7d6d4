// Stand-in for the closed ai_common bot SDK: the network settings the host app hands to AISdkManager.init.
package com.alralin.sdk.ai_common.api;

import java.util.Map;

public interface INetConfig {
    /** Sent as the first frame (event -1) of every speech session. */
    Map<String, String> getCommonParams();

    /** Added to the query of every speech WebSocket URL. */
    Map<String, String> getWSCommonParams();
}
