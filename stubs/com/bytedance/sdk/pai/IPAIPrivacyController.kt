// Stand-in for the closed PAI SDK core: the privacy controller that an app may hand to the SDK.
package com.bytedance.sdk.pai

interface IPAIPrivacyController
