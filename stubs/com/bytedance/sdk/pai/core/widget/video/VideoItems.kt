// Stand-in for the PAI SDK's video list internals (closed SDK): the task and template rows whose
// clicks the app's merged listener hands on; like the other video screens here, they have no work.
package com.bytedance.sdk.pai.core.widget.video

import android.view.View
import com.bytedance.sdk.pai.model.VideoTaskCache
import com.bytedance.sdk.pai.model.video.PAIVideoTplCfg

class e {
    class a_2 {
        companion object {
            @JvmStatic fun `oOooOęoOooOၑę`(task: VideoTaskCache, row: e, view: View) {}
        }
    }
}

class f {
    class a_2 {
        companion object {
            @JvmStatic fun `oOooOęoOooOၑę`(row: a_2, cfg: PAIVideoTplCfg, view: View) {}
        }
    }
}
