/*
 * Holds a type, a numeric code and a message resource; getMessage resolves the text and appends
 * the code, so code 42 gives the text followed by "(42)".
 */
package com.normetor.player.playback.presentation.dialog

import android.content.Context
import androidx.annotation.StringRes

class DialogEventWrapper(
    val type: String,
    val code: Int,
    @StringRes private val messageResourceId: Int
) {
    fun getMessage(context: Context): String {
        return "${context.getString(messageResourceId)}($code)"
    }
}
