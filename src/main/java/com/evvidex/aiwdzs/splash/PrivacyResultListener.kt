/*
 * Routes a privacy choice to SplashActivity: refusal calls navigateNext, and agreement cancels the
 * progress job.
 */
package com.evvidex.aiwdzs.splash

import com.dream.common.adn.OnPrivacyResultListener

class PrivacyResultListener(val activity: SplashActivity) : OnPrivacyResultListener {

    override fun onPrivacyResult(agreed: Boolean) {
       if(!agreed){
           activity.navigateNext()
       }else{
           activity.progressJob.cancel(null)
       }
    }
}
