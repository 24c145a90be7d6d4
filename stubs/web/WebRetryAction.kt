// Stand-in for the Baidu OAuth SDK's retry action (sign-in service, not rebuilt): the error view
// it hides and the page whose WebView it reloads.
package web

import android.view.View
import com.baidu.oauth.sdkbqt.view.a_2

class WebRetryAction(@JvmField val errorView: View, @JvmField val owner: a_2)
