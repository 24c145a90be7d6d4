// Stand-in for the PAI SDK's face-swap list internals (closed SDK): the template and image rows
// whose clicks the app's merged listener hands on; like the other face-swap panels here, they
// have no work.
package com.bytedance.sdk.pai.core.widget.faceswap

import android.graphics.Bitmap
import android.view.View
import com.bytedance.sdk.pai.model.PAIFaceSwapTplCfg

class a_2 {
    class a_3 {
        companion object {
            @JvmStatic fun `oOooOęoOooOၑę`(row: a_3, cfg: PAIFaceSwapTplCfg, view: View) {}
        }
    }
}

class f {
    class a_2 {
        companion object {
            @JvmStatic fun `oOooOęoOooOၑę`(row: f, bitmap: Bitmap, view: View) {}
        }
    }
}
