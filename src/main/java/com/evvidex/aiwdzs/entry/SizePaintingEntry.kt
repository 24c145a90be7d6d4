/*
 * Describes an image size as width, height and a proportion string, and is parcelable so it can
 * pass between Android components. createFromParcel must read the two Longs and then the string in
 * the same order that writeToParcel writes them.
 */
package com.evvidex.aiwdzs.entry

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 *  @describe 图像尺寸相关实体类
 *  @Keep 保持代码的完整性，防止R8压缩
 */
@Keep
data class SizePaintingEntry(
    var width: Long,//宽度
    var height: Long,//高度
    var proportion: String//比例
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(width)
        p0.writeLong(height)
        p0.writeString(proportion)
    }

    companion object CREATOR : Parcelable.Creator<SizePaintingEntry> {
        override fun createFromParcel(parcel: Parcel): SizePaintingEntry {
            val width=parcel.readLong()
            val height=parcel.readLong()
            // A null proportion in the parcel becomes an empty string, because the property is
            // non-null.
            val proportion= parcel.readString()?: ""
            return SizePaintingEntry(width,height,proportion)
        }

        override fun newArray(size: Int): Array<SizePaintingEntry?> {
            return arrayOfNulls(size)
        }
    }
}
