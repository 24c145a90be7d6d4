/*
 * Receives the AppLinkResult of an open started with a callback.
 */
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.model.AppLinkResult

interface AppLinkResultCallback {
    fun onResult(result: AppLinkResult)
}
