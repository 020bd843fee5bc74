/*
 * Parcelable playback speed option whose mutable selected flag marks the chosen entry.
 */
package com.normetor.player.playback.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpeedItem(val speed: Float, var selected: Boolean) : Parcelable
