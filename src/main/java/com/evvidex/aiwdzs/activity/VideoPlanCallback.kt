/*
 * Video-planning answers go through TextResultCallback as 视频策划, reading loadingPop rather than
 * loadTipPop.
 */
package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.databinding.ActivityVideoPlanningBinding

class VideoPlanCallback(activity: VideoPlanningActivity, val binding: ActivityVideoPlanningBinding) :
    TextResultCallback(activity, "视频策划", { activity.loadingPop }, VideoPlanningFailureRunnable(activity, 1))
