// Stand-in for the closed PAI SDK: what the face swap screen reads when it opens (the template
// that start() stores, and the host's unlock listener, none unless the host sets one).
package com.bytedance.sdk.pai.core.widget.faceswap

import com.bytedance.sdk.pai.interfaces.PAIFaceSwapBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIFaceSwapTplCfg

/** The host's gate for paid face swap steps. */
interface IPAIFaceSwapUnlockListener {
    fun isBlock(bizType: PAIFaceSwapBizType): Boolean

    fun unlockFlowStart(bizType: PAIFaceSwapBizType, callback: UnlockCallback)
}

object PAIConfigHolder {
    private var template: PAIFaceSwapTplCfg? = null
    private var unlockListener: IPAIFaceSwapUnlockListener? = null

    @JvmStatic
    fun getFaceSwapTemplateConfig(): PAIFaceSwapTplCfg? = template

    @JvmStatic
    fun setFaceSwapTemplateConfig(config: PAIFaceSwapTplCfg?) {
        template = config
    }

    @JvmStatic
    fun getFaceSwapUnlockListener(): IPAIFaceSwapUnlockListener? = unlockListener

    @JvmStatic
    fun setFaceSwapUnlockListener(listener: IPAIFaceSwapUnlockListener?) {
        unlockListener = listener
    }
}
