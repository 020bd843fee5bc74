/*
 * Shows a title row with the item's title text, and has no click handler, so clicking a title row
 * does nothing.
 */
package com.normetor.player.playback.presentation.stb.components.adapter

import com.normetor.player.playback.databinding.AdapterVersionPanelTitleBinding
import com.normetor.player.playback.presentation.dialog.setting.BaseSettingViewHolder
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem

class SelectedVersionTitleViewHolder(val binding: AdapterVersionPanelTitleBinding) : BaseSettingViewHolder(binding.root) {

    override fun bindView(data: SettingDataItem) {
        binding.tvVersionTitle.text = data.title
    }
}
