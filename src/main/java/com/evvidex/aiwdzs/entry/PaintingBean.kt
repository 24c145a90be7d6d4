/*
 * Carries one painting's id, text, type, size and optional Int paintUrl between Android components
 * as a Parcelable. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.evvidex.aiwdzs.entry

import android.os.Parcel
import android.os.Parcelable

data class PaintingBean(
    val id: Int,         //id
    val paintContent: String,   //内容
    val paintType: String,      //类型
    val paintSize: String,    //尺寸
    val paintUrl : Int?       //图片地址
) : Parcelable {
    /**
     * Null strings read back as empty, so after a round trip the text fields are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()?: "",
        parcel.readString()?: "",
        parcel.readString()?: "",
        // a leading 0 marks a null paintUrl, otherwise 1 is followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
       p0.writeInt(id)
        p0.writeString(paintContent)
        p0.writeString(paintType)
        p0.writeString(paintSize)
        // A paintUrl of 7 is written as 1 then 7, while null writes only 0, so the reader can tell
        // them apart.
        if (paintUrl == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(paintUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding a PaintingBean from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaintingBean> {
        override fun createFromParcel(parcel: Parcel): PaintingBean {
            return PaintingBean(parcel)
        }

        override fun newArray(size: Int): Array<PaintingBean?> {
            return arrayOfNulls(size)
        }
    }
}
