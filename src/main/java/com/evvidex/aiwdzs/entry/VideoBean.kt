/*
 * Carries a video's content, type, size, duration and optional URL as a Parcelable. The parcel
 * constructor reads the five strings in the order writeToParcel writes them.
 */
package com.evvidex.aiwdzs.entry

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(
val videoContent: String,      //内容
val videoType: String,         //类型
val videoSize: String,         //尺寸
val videoDuration : String,    //视频时长
val videoUrl : String?         //视频地址
) : Parcelable {
/**
 * Null text fields become empty strings, but videoUrl keeps any null read from the parcel.
 */
constructor(parcel: Parcel) : this(
parcel.readString()?: "",
parcel.readString()?: "",
parcel.readString()?: "",
parcel.readString()?: "",
parcel.readString()
) {
}

override fun writeToParcel(p0: Parcel, p1: Int) {
p0.writeString(videoContent)
p0.writeString(videoType)
p0.writeString(videoSize)
p0.writeString(videoDuration)
p0.writeString(videoUrl)
}

override fun describeContents(): Int {
return 0
}

companion object CREATOR : Parcelable.Creator<VideoBean> {
override fun createFromParcel(parcel: Parcel): VideoBean {
return VideoBean(parcel)
}

override fun newArray(size: Int): Array<VideoBean?> {
return arrayOfNulls(size)
}
}
}
