/*
 * Common base for setting list rows, so the adapter can bind any row through bindView with its
 * data item.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindView(data: SettingDataItem)
}
