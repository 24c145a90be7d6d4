/*
 * Fetches the signed-in QQ user's simple profile, then reports login success on the main thread.
 * The callback-based HTTP request is turned into a suspension: the continuation goes to
 * UserInfoListener, because the block itself never resumes it. Once it resumes, the login bean and
 * profile go to LoginSuccessNotifier.
 */
package app.impl.login.qq

import oooO0OOOoo.data.QQLoginBean
import oooO0OOOoo.data.QQUserInfo
import com.dream.baselib.utils.AppConfigUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.AppLogger
import qqapi.OpenApi
import qqrequest.ApiRequestListener
import request.GetUserInfoRequest
import sdklog.FileLogger
import threads.HttpExecutor
import java.util.concurrent.RejectedExecutionException

class QqUserInfoFetcher(
    private val listener: QqLoginCallback,
    private val manager: QqLoginManager,
    private val fromJsonObject: QQLoginBean?
) {
    suspend fun fetch(scope: CoroutineScope): Unit? {
        val userInfoBean = suspendCancellableCoroutine<QQUserInfo?> { continuation ->
            AppConfigUtils.prepare()
            val tencent = listener.owner.tencent
            val qqToken = tencent.getQQToken()
            val getOpenApi = OpenApi(qqToken)
            val getQQInfoListener = UserInfoListener(continuation)
            val parameters = getOpenApi.params()
            val requestListener = ApiRequestListener(getOpenApi, getQQInfoListener)
            val applicationContext = AppConfigUtils.getContext()
            FileLogger.logInfo("openSDK_LOG.HttpUtils", "OpenApi requestAsync")
            // A GET of user/get_simple_userinfo carrying the QQ token and OpenApi parameters; its
            // listener wraps both the OpenApi and the continuation-backed listener.
            val request = GetUserInfoRequest(
                qqToken,
                applicationContext,
                "user/get_simple_userinfo",
                parameters,
                "GET",
                requestListener
            )
            try {
                // The request runs on the shared HTTP executor, and the suspension resumes only
                // through the listener.
                HttpExecutor.executor.execute(request)
            } catch (e: RejectedExecutionException) {
            }
        }
        AppLogger.logDebug("QQLoginHandler", "onComplete: $userInfoBean ")
        // Switches to the main dispatcher so the login callback runs on the main thread whichever
        // thread the fetch resumed on.
        return withContext(Dispatchers.Main) {
            LoginSuccessNotifier(manager, fromJsonObject, userInfoBean).notifyCallback()
        }
    }
}
