/*
 * Binds a settings title row by copying the item's title into the layout's title text view.
 */
package com.normetor.player.playback.presentation.dialog.setting

import com.normetor.player.playback.databinding.ViewSettingTitleItemBinding

class SettingTitleViewHolder(
    private val binding: ViewSettingTitleItemBinding
) : BaseSettingViewHolder(binding.root) {
    override fun bindView(data: SettingDataItem) {
        binding.titleText.text = data.title
    }
}
