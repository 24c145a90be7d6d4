// Stand-in for the closed ai_common bot SDK: the answer of the host's unlock flow.
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.AIUnlockModel;

public interface UnlockCallback {
    /** unlocked false cancels; model names the unlock the host granted. */
    void onConfirm(boolean unlocked, AIUnlockModel model);
}
