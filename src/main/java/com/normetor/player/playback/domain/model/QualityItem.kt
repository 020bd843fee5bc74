/*
 * A resolution choice that Android can pass through a Parcel.
 */
package com.normetor.player.playback.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QualityItem(
    val resolution: Int,
    var selected: Boolean,
) : Parcelable {
    /**
     * Writes resolution, then selected as 1 or 0, and createFromParcel reads them back in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resolution)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QualityItem> {
        override fun createFromParcel(parcel: Parcel): QualityItem {
            // Any nonzero int read back becomes true.
            return QualityItem(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<QualityItem?> {
            return arrayOfNulls(size)
        }
    }
}
