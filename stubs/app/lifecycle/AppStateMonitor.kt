// Stand-in for the bid ad SDK's app state monitor (closed): the app is in the foreground while one
// of its activities is started, as the app's own lifecycle callbacks count them.
package app.lifecycle

import manager.AppManager

class AppStateMonitor private constructor() {
    val isAppForeground: Boolean get() = AppManager.startedCount > 0

    companion object {
        private val instance = AppStateMonitor()

        @JvmStatic
        fun getInstance(): AppStateMonitor = instance
    }
}
