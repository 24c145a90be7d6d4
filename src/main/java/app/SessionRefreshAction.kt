/*
 * Suspendable action that just asks SessionManager to refresh the session.
 */
package app

import com.dream.common.manager.SessionManager
import kotlinx.coroutines.CoroutineScope

val SessionRefreshAction: suspend CoroutineScope.() -> Unit = {
    SessionManager.refreshSession()
}
