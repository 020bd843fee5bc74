/*
 * Content row for a setting item: it shows the item's title and passes selected to showOrGone for
 * the check icon.
 */
package com.normetor.player.playback.presentation.dialog.setting

import com.normetor.player.common.data.extension.showOrGone
import com.normetor.player.playback.databinding.ViewSettingContentItemBinding

class SettingContentViewHolder(
    onSettingContentClicked: SettingContentAdapter.OnSettingContentClicked,
    private val binding: ViewSettingContentItemBinding
) :
    BaseSettingViewHolder(binding.root) {

    /**
     * The position is read when the click happens, not when the holder is created, so the reported
     * index follows later list changes.
     */
    init {
        itemView.setOnClickListener {
            onSettingContentClicked.onClicked(adapterPosition)
        }
    }

    override fun bindView(data: SettingDataItem) {
        binding.tvTitle.text = data.title
        binding.ivCheck.showOrGone(data.selected)
    }
}
