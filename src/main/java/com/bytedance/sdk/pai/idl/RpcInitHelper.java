/*
 * Sets up the RPC layer once at startup. It initializes the service proxy with the app id, then
 * points the request builder for the API class at a base URL and adds the shared parameters. Last,
 * it registers the network client and a log callback on the same proxy.
 */
package com.bytedance.sdk.pai.idl;

import rpclog.RpcLogCallback;

import android.app.Application;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.rpc.RpcFactory;
import com.bytedance.rpc.RpcRequestBuilder;
import com.bytedance.sdk.pai.core.PAISdkContext;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.proguard.network.CommonParams;

import java.util.Map;

public class RpcInitHelper {

    /**
     * The site id goes in as a regular parameter, and every entry from CommonParams goes in as an
     * extra parameter.
     */
    private static void appendCommonParams(RpcRequestBuilder builder) {
        builder.addParam("siteid", PAISdkContext.siteId);
        for (Map.Entry<String, String> entry : CommonParams.getParams().entrySet()) {
            builder.addExtraParam(entry.getKey(), entry.getValue());
        }
    }

    public static void init(Application application) {
        RpcServiceProxy.getInstance().init(application, PAISdkContext.appId);

        // The builder is looked up by the class that getApiClass returns, so the base URL and
        // parameters set below attach to that API.
        RpcRequestBuilder builder = RpcFactory.getBuilder((Object) AiApiService.getApiClass());
        builder.setBaseUrl("https://rpc.example");
        appendCommonParams(builder);

        RpcServiceProxy.getInstance().addNetClient(CommonParams.getNetClient());
        RpcServiceProxy.getInstance().addLogCallback(new RpcLogCallback());
    }

}
