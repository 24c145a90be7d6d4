// Stand-in for the closed PAI SDK's bid-ad interaction callback, which the host of an ad view implements.
package adapi

import android.view.View

interface AdInteractionCallback {
    fun onAdClicked(view: View?)
    fun onAdShow()
}
