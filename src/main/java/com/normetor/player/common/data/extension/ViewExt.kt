/*
 * View and theme helpers: visibility setters as extensions, top-level twins with distinct JVM
 * names for Java callers, and a lookup of a theme colour attribute.
 */
package com.normetor.player.common.data.extension

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * VISIBLE when show is true, otherwise GONE.
 */
fun View.showOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when show is true, otherwise INVISIBLE, so the view keeps its space.
 */
fun View.showOrInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * Seen from Java, the extension is already a static showOrInvisible(View, boolean), so this twin
 * is named showOrInvisibleOf there.
 */
@JvmName("showOrInvisibleOf")
fun showOrInvisible(view: View, show: Boolean) = view.showOrInvisible(show)

/**
 * Sets the given visibility (View.VISIBLE, INVISIBLE or GONE) when it differs from the current one.
 */
fun View.showOrHide(visibility: Int) {
    if (this.visibility != visibility) this.visibility = visibility
}

/**
 * Same reason as showOrInvisibleOf: Java already sees the extension as showOrHide(View, int).
 */
@JvmName("showOrHideOf")
fun showOrHide(view: View, visibility: Int) = view.showOrHide(visibility)

/**
 * Resolves a colour attribute of the context's theme.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, an attribute that points at a colour resource yields the colour
    // itself in data.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}
