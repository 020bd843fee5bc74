/*
 * Audio track entry (language and selection flag) that is parcelled by hand. The write order in
 * writeToParcel must match the read order in the private constructor.
 */
package com.normetor.player.playback.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AudioTrackItem(
    val lang: String,
    var selected: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        // Booleans travel as 1 or 0; any non-zero value reads back as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioTrackItem> {
        override fun createFromParcel(parcel: Parcel): AudioTrackItem {
            return AudioTrackItem(parcel)
        }

        override fun newArray(size: Int): Array<AudioTrackItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        lang = parcel.readString()!!,
        selected = parcel.readInt() != 0
    )
}
