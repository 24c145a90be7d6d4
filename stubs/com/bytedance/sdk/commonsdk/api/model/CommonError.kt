// Stand-in for the closed common SDK: the error fields that its error models share.
package com.bytedance.sdk.commonsdk.api.model

open class CommonError(@JvmField val code: Int, @JvmField val msg: String?)
