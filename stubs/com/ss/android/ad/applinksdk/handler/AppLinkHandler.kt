// Stand-in for the closed app-link SDK's handler interface: a caller's handler may take a link
// before the default dispatch (a non-null result ends the dispatch).
package com.ss.android.ad.applinksdk.handler

import android.content.Context
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel

interface AppLinkHandler {
    fun handle(model: NativeAppLinkModel, context: Context): AppLinkResult?
}
