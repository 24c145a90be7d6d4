// Stand-in for the closed ai_common bot SDK: the network service handed out by AISdkManager.getNetService.
package com.alralin.sdk.ai_common.api;

public interface IAINetService {
}
