/*
 * Parcelable subtitle track option: a language, an optional label and a mutable selection flag.
 */
package com.normetor.player.playback.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubtitleTrackItem(
    val lang: String,
    val label: String?,
    var selected: Boolean
) : Parcelable
