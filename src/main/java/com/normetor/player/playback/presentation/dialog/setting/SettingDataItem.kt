/*
 * Defines the rows of the playback settings dialog as one sealed hierarchy: a plain title row plus
 * speed, quality, subtitle-track and audio-track rows that each carry their own value. Every
 * subclass implements Parcelable by hand, so each one's private Parcel constructor must read
 * fields in exactly the order its writeToParcel writes them. The selected and hasDivider
 * properties are mutable, so a row can be re-marked in place, and because the subclasses are data
 * classes those flags also take part in equals and hashCode.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.os.Parcel
import android.os.Parcelable

/**
 * Shared shape of every row; each subclass overrides all three properties with its own constructor
 * parameters, so the values passed up here always match the subclass's own.
 */
sealed class SettingDataItem(
    open val title: String,
    open var selected: Boolean,
    open var hasDivider: Boolean
) : Parcelable {

    /**
     * Header-style row with no payload; it defaults to unselected with a divider, and its parcel
     * layout is title, selected, hasDivider.
     */
    data class TitleItem(
        override val title: String,
        override var selected: Boolean = false,
        override var hasDivider: Boolean = true
    ) : SettingDataItem(title, selected, hasDivider), Parcelable {
        /**
         * The !! makes unparceling throw if a null string is read where the title is expected.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // Booleans travel as 1 or 0 and are read back with != 0, so any nonzero int decodes as
            // true.
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (hasDivider) 1 else 0)
        }

        /**
         * Returns 0 because none of these rows carries file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when recreating the object from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<TitleItem> {
            override fun createFromParcel(parcel: Parcel): TitleItem {
                return TitleItem(parcel)
            }

            /**
             * Only allocates a null-filled array of the requested size; the platform fills it.
             */
            override fun newArray(size: Int): Array<TitleItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Speed row; the float speed is written first, before the fields shared with the other rows.
     */
    data class SpeedItem(
        val speed: Float,
        override val title: String,
        override var selected: Boolean,
        override var hasDivider: Boolean
    ) : SettingDataItem(title, selected, hasDivider), Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readFloat(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(speed)
            parcel.writeString(title)
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (hasDivider) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SpeedItem> {
            override fun createFromParcel(parcel: Parcel): SpeedItem {
                return SpeedItem(parcel)
            }

            override fun newArray(size: Int): Array<SpeedItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Quality row; the int quality leads the parcel, followed by title, selected and hasDivider.
     */
    data class QualityItem(
        val quality: Int,
        override val title: String,
        override var selected: Boolean,
        override var hasDivider: Boolean
    ) : SettingDataItem(title, selected, hasDivider), Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(quality)
            parcel.writeString(title)
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (hasDivider) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QualityItem> {
            override fun createFromParcel(parcel: Parcel): QualityItem {
                return QualityItem(parcel)
            }

            override fun newArray(size: Int): Array<QualityItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Subtitle row; subtitleLabel is the only nullable field in the hierarchy, so it is read
     * without !! and a null label survives a parcel round trip.
     */
    data class SubtitleTrackItem(
        val subtitleTrack: String,
        val subtitleLabel: String?,
        override val title: String,
        override var selected: Boolean,
        override var hasDivider: Boolean
    ) : SettingDataItem(title, selected, hasDivider), Parcelable {
        /**
         * Reads five values in write order: track, label, title, selected, hasDivider.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subtitleTrack)
            parcel.writeString(subtitleLabel)
            parcel.writeString(title)
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (hasDivider) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubtitleTrackItem> {
            override fun createFromParcel(parcel: Parcel): SubtitleTrackItem {
                return SubtitleTrackItem(parcel)
            }

            override fun newArray(size: Int): Array<SubtitleTrackItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Audio row; two non-null strings, audioTrack then title, precede the two flag ints.
     */
    data class AudioTrackItem(
        val audioTrack: String,
        override val title: String,
        override var selected: Boolean,
        override var hasDivider: Boolean
    ) : SettingDataItem(title, selected, hasDivider), Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(audioTrack)
            parcel.writeString(title)
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (hasDivider) 1 else 0)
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
    }
}
