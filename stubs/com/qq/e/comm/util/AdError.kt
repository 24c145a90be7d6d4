// Stand-in for the closed GDT (Tencent) ad SDK's error: a code and a message.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String?) {
    override fun toString() = "AdError(errorCode=$errorCode, errorMsg=$errorMsg)"
}
