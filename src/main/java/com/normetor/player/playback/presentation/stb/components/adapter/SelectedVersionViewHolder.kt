/*
 * Binds a selectable setting row: the item's selected flag drives the check icon and its title
 * fills the text. Clicks are reported by position to the adapter's listener.
 */
package com.normetor.player.playback.presentation.stb.components.adapter

import com.normetor.player.common.data.extension.showOrGone
import com.normetor.player.playback.databinding.AdapterVersionPanelItemBinding
import com.normetor.player.playback.presentation.dialog.setting.BaseSettingViewHolder
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem

class SelectedVersionViewHolder(val binding: AdapterVersionPanelItemBinding, onItemClickListener: DialogSettingSelectionAdapter.OnItemClickListener?) : BaseSettingViewHolder(binding.root) {
    init {
        // adapterPosition is read when the click happens, so a reused holder reports its current
        // row, or RecyclerView.NO_POSITION (-1) while that row is being removed.
        itemView.setOnClickListener { onItemClickListener?.clicked(adapterPosition) }
    }

    override fun bindView(data: SettingDataItem) {
        binding.ivCheck.showOrGone(data.selected)
        binding.tvVersion.text = data.title
    }
}
