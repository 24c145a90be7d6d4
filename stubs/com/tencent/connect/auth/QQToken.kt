// Stand-in for the QQ Connect SDK's token holder (see com/tencent/tauth/Tencent.kt).
package com.tencent.connect.auth

class QQToken(@JvmField val appId: String, val accessToken: String?, val openId: String?)
