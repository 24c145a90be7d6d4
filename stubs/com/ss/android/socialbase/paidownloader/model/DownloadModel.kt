// Stand-in for the closed ad download SDK's download model: the app only hands it on.
package com.ss.android.socialbase.paidownloader.model

open class DownloadModel
