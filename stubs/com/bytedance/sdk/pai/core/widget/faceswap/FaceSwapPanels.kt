// Plain stand-ins for two closed PAI SDK face-swap parts that only their dispatchers
// (FaceSwapOptionsClickListener, FaceSwapRouteClickListener) name: nothing creates them and no
// caller tells what their two controls do, so the handlers are here and do nothing.
package com.bytedance.sdk.pai.core.widget.faceswap

import android.view.View

class FaceSwapOptions {
    companion object {
        @JvmStatic fun onFirstClick(options: FaceSwapOptions, view: View?) {}
        @JvmStatic fun onSecondClick(options: FaceSwapOptions, view: View?) {}
    }
}

class FaceSwapControls {
    companion object {
        @JvmStatic fun onFirstClick(controls: FaceSwapControls, view: View?) {}
        @JvmStatic fun onSecondClick(controls: FaceSwapControls, view: View?) {}
    }
}
