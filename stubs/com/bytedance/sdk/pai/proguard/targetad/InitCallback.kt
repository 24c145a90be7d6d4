// Stand-in for the closed PAI SDK's start settings of the target-ad SDK: the host's privacy choices.
package com.bytedance.sdk.pai.proguard.targetad

import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController

class InitCallback(val controller: PAITargetAdPrivacyController)
