/*
 * DiffUtil uses it to match setting rows between an old and a new list.
 */
package com.normetor.player.playback.presentation.dialog.setting

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they have the same kind and title; their contents differ when the
 * selection or divider changes.
 */
class SettingDataItemDiffCallback : DiffUtil.ItemCallback<SettingDataItem>() {

    /**
     * Because the class is compared, a quality row and a speed row with the same title are still
     * different items.
     */
    override fun areItemsTheSame(oldItem: SettingDataItem, newItem: SettingDataItem): Boolean =
        oldItem::class == newItem::class && oldItem.title == newItem.title

    /**
     * Relies on SettingDataItem's equals to compare contents.
     */
    override fun areContentsTheSame(oldItem: SettingDataItem, newItem: SettingDataItem): Boolean =
        oldItem == newItem
}
