// Stand-in for the closed ai_common bot SDK: the host's listener of bot tool calls.
package com.alralin.sdk.ai_common.api.interfaces;

public interface IAIBotToolListener {
}
