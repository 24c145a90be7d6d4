// Stand-in for the closed PAI SDK's cached video task, as a video row hands it on.
package com.bytedance.sdk.pai.model

class VideoTaskCache
