/*
 * Passes observed values to one of three handlers, chosen by the kind given to the constructor.
 */
package com.dream.common.adn

import androidx.lifecycle.Observer
import com.dream.baselib.utils.AppConfigUtils
import com.dream.common.manager.NetworkManager
import com.evvidex.aiwdzs.service.CountdownController
import com.evvidex.aiwdzs.service.CountdownState
import com.evvidex.aiwdzs.service.CountdownStateUpdater
import kotlinx.coroutines.launch

// One observer class shared by several sources; kind selects the handler.
class StateObserver(private val kind:Int):Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind){
            0->{
                // This unchecked cast throws if the value is null or not a Boolean.
                AdManager.setAdEnabled(value as Boolean)
            }
            1->{
                NetworkManager.reportStats(AppConfigUtils.getChannel())
            }
            else->{
                // Every kind other than 0 and 1 expects a map. The countdown updater launches only
                // when the "global_countdown" entry and the service's scope are both non-null.
                val states=value as Map<String,Any>
                val countdownState= states["global_countdown"] as CountdownState?
                countdownState?.let {
                    CountdownController.countdownService?.scope?.launch (block= CountdownStateUpdater(countdownState))
                }
            }
        }
    }
}
