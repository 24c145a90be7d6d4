/*
 * Maps header button positions to screens, always acting on the activity most recently added to
 * AppManager's list that has not been destroyed.
 */
package listener

import android.content.Intent
import com.dream.common.AppLog
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.pop.PutInfoPop
import com.evvidex.aiwdzs.fragment.ServiceChat
import manager.AppManager

/**
 * The chat header's three buttons, on the app's newest open activity: 0 (audio_client) opens the
 * customer-service page, 1 (audio_history) the creation history, 2 (audio_collect) the "put into
 * favourites" popup.
 */
class ChatItemListener : OnItemClickListener {
    override fun onItemClick(position: Int) {
        // The newest activity is the last one added on creation. When no activity is open, the
        // click is dropped without any log.
        val activity = AppManager.activities.lastOrNull() ?: return
        // Any position outside 0 to 2 is only logged and opens nothing.
        when (position) {
            0 -> ServiceChat.launchAiChatActivity(activity)
            1 -> activity.startActivity(Intent(activity, QueryCreationActivity::class.java))
            2 -> PutInfoPop(activity).show()
            else -> AppLog.logI("chat header button $position")
        }
    }
}
