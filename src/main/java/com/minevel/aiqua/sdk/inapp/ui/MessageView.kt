/*
 * Holds the bubble's string so callers can read it back with getText.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The badge's speech bubble: the text is drawn by its MessageDrawable and kept here as well.
 */
class MessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var message: String = ""

    /**
     * Only records the string; it neither changes the drawable nor asks for a redraw.
     */
    fun setText(text: String) {
        message = text
    }

    fun getText(): String = message
}
