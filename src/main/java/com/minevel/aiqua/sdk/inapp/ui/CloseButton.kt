/*
 * Image view that shows a close icon, picking the shadowed or plain bitmap resource and wrapping
 * it in a CircleImageDrawable sized to close_button_size.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syleza.qg.R

class CloseButton : AppCompatImageView {
    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setDrawable(hasShadow: Boolean) {
        val dimens = DimensionSet(context)
        val id = if (hasShadow) R.drawable.inapp_close_button else R.drawable.inapp_close_button_no_shadow
        // The cast requires the resource to load as a BitmapDrawable, and any other drawable type
        // throws ClassCastException.
        val drawable = ContextCompat.getDrawable(context, id)
        setImageDrawable(CircleImageDrawable(context, (drawable as BitmapDrawable).bitmap, dimens.closeButtonSize.toInt(), hasShadow))
    }
}
