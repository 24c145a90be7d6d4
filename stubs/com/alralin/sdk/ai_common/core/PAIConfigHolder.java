// Stand-in for the closed ai_common bot SDK: its network service.
package com.alralin.sdk.ai_common.core;

import com.alralin.sdk.ai_common.api.IAINetService;

public class PAIConfigHolder implements IAINetService {
}
