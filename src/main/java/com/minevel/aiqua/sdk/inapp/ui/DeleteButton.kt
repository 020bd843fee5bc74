/*
 * Image view showing the delete icon, sized and placed by DimensionSet at the bottom centre of a
 * RelativeLayout parent.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syleza.qg.R

class DeleteButton(
    context: Context, attributeSet: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatImageView(context, attributeSet) {

    init {
        val dimens = DimensionSet(context)
        val buttonParams = RelativeLayout.LayoutParams(dimens.deleteButtonSize.toInt(), dimens.deleteButtonSize.toInt())
        // These rules take effect only when the parent is a RelativeLayout.
        buttonParams.run {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            bottomMargin = dimens.deleteButtonBottomMargin.toInt()
        }
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.inapp_delete_button))
        layoutParams = buttonParams;
        // Starts GONE, so it takes no space and draws nothing until something changes its
        // visibility.
        visibility = View.GONE
    }
}
