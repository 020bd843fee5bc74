/*
 * Reads the badge UI's dimension resources once, at construction, as pixel floats from
 * Resources.getDimension. Each new instance reads them again, and callers truncate with toInt
 * where they need whole pixels.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import com.syleza.qg.R

class DimensionSet(context: Context) {
    val closeButtonSize = context.resources.getDimension(R.dimen.close_button_size)
    val messageEndMargin = context.resources.getDimension(R.dimen.message_end_margin)
    val messageStartMargin = context.resources.getDimension(R.dimen.message_start_margin)
    /**
     * badgeMargin and badgeSize drive the badge's edge positions and vertical bounds in
     * BadgeContainer.
     */
    val badgeMargin = context.resources.getDimension(R.dimen.badge_margin)
    val badgeSize = context.resources.getDimension(R.dimen.badge_size)
    val deleteButtonSize = context.resources.getDimension(R.dimen.delete_button_size)
    val deleteButtonBottomMargin = context.resources.getDimension(R.dimen.delete_button_bottom_margin)
    val shadowSize = context.resources.getDimension(R.dimen.shadow_size)
    val shadowShiftX = context.resources.getDimension(R.dimen.shadow_shift_X)
    val shadowShiftY = context.resources.getDimension(R.dimen.shadow_shift_Y)
}
