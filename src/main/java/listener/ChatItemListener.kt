package listener

import com.dream.common.AppLog

/** The chat header's three buttons (0, 1, 2). */
class ChatItemListener : OnItemClickListener {
    override fun onItemClick(position: Int) {
        AppLog.logI("chat header button $position")
    }
}
