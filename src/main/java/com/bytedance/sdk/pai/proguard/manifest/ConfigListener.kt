/*
 * Receives the outcome of a config fetch started through BootSettings.
 */
package com.bytedance.sdk.pai.proguard.manifest

interface ConfigListener {
    fun onSuccess()
    fun onFailure(code: Int, message: String)
}
