// Stand-in for the QQ Connect SDK's request listener (see com/tencent/tauth/Tencent.kt).
package qqrequest

import com.tencent.tauth.IUiListener
import qqapi.OpenApi

class ApiRequestListener(val api: OpenApi, val listener: IUiListener) : IUiListener by listener
