// Stand-in for the closed ai_common bot SDK: keeps the INetConfig given to AISdkManager.init.
package com.alralin.sdk.ai_common.core;

import com.alralin.sdk.ai_common.api.INetConfig;

import java.util.Collections;
import java.util.Map;

public class NetPresenter {
    /** Empty parameters until init hands in the host's config. */
    private static final INetConfig EMPTY = new INetConfig() {
        @Override
        public Map<String, String> getCommonParams() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, String> getWSCommonParams() {
            return Collections.emptyMap();
        }
    };

    private volatile INetConfig config = EMPTY;

    public INetConfig getConfig() {
        return config;
    }

    public void setConfig(INetConfig config) {
        this.config = config;
    }
}
