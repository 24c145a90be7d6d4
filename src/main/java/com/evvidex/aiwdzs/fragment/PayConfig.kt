/*
 * Opens the VIP page through an event, so the caller needs no reference to the home screen.
 */
package com.evvidex.aiwdzs.fragment

import android.app.Activity
import com.jeremyliao.liveeventbus.LiveEventBus

object PayConfig {
    /** Asks the home screen to open the VIP page (event "fragment_go" 3). */
    fun showPayPromoDialog(activity: Activity) {
        LiveEventBus.get<Any>("fragment_go").post(3)
    }
}
