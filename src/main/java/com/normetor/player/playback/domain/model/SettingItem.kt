package com.normetor.player.playback.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * enabled is mutable so the dialog can toggle an item in place; the parcel stores only type and
 * this flag.
 */
data class SettingItem(val type: Type, var enabled: Boolean) : Parcelable {

    enum class Type {
        /** The option of whether video playback will start automatically after the media is ready. */
        AUTO_PLAY,
        /** The option of whether the media will play again automatically after playback ends. */
        AUTO_REPEAT
    }

    class Creator : Parcelable.Creator<SettingItem> {
        override fun createFromParcel(parcel: Parcel): SettingItem {
            // Fields must be read in the same order writeToParcel writes them: type name first,
            // then the flag as an int.
            return SettingItem(
                Type.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SettingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // Booleans travel as 1 or 0; any nonzero int reads back as true.
        out.writeInt(if (enabled) 1 else 0)
    }

}
