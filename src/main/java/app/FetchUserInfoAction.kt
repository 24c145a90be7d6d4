/*
 * Fetches user info from the API and stores any non-null result under the user_info key.
 */
package app

import app.api.ApiClient
import com.dream.baselib.utils.AppKeyValueStore
import kotlinx.coroutines.CoroutineScope

val FetchUserInfoAction: suspend CoroutineScope.() -> Unit? = {
    val user = ApiClient.fetchUserInfo()
    if (user != null) {
        AppKeyValueStore.saveObject(user,"user_info")
    } else null
}
