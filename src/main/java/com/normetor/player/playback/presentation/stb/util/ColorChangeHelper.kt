/*
 * Loads a drawable resource resolved against the given theme through ResourcesCompat and returns
 * it unchanged; no color is altered by this code.
 */
package com.normetor.player.playback.presentation.stb.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

class ColorChangeHelper {

    companion object {
        fun getRefilledDrawableWithSpecificColor(context: Context, drawableId: Int, theme: Resources.Theme): Drawable? {
            return ResourcesCompat.getDrawable(context.resources, drawableId, theme)
        }
    }
}
