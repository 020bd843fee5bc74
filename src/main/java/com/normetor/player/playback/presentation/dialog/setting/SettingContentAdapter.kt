/*
 * Lists setting items in a RecyclerView and diffs updates with SettingDataItemDiffCallback. Title
 * items get a title row and every other item type gets a clickable content row, which reports
 * clicks by position through OnSettingContentClicked.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.normetor.player.playback.databinding.ViewSettingContentItemBinding
import com.normetor.player.playback.databinding.ViewSettingTitleItemBinding

class SettingContentAdapter(
    settingDataItemDiffCallback: SettingDataItemDiffCallback,
    private val onSettingContentClicked: OnSettingContentClicked
) : ListAdapter<SettingDataItem, BaseSettingViewHolder>(settingDataItemDiffCallback) {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CONTENT = 1
    }

    override fun onBindViewHolder(holder: BaseSettingViewHolder, position: Int) {
        holder.bindView(getItem(position)!!)
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BaseSettingViewHolder {
        val inflater = LayoutInflater.from(container.context)
        // Any view type other than TYPE_CONTENT, TYPE_TITLE included, gets a title holder, and
        // that holder receives no click listener.
        return when (viewType) {
            TYPE_CONTENT -> {
                SettingContentViewHolder(
                    onSettingContentClicked,
                    ViewSettingContentItemBinding.inflate(inflater, container, false)
                )
            }
            else -> {
                SettingTitleViewHolder(
                    ViewSettingTitleItemBinding.inflate(inflater, container, false)
                )
            }
        }
    }

    /**
     * The when has no else branch, so it must stay exhaustive: a new SettingDataItem subtype will
     * not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SettingDataItem.TitleItem -> TYPE_TITLE
        is SettingDataItem.QualityItem -> TYPE_CONTENT
        is SettingDataItem.AudioTrackItem -> TYPE_CONTENT
        is SettingDataItem.SubtitleTrackItem -> TYPE_CONTENT
        is SettingDataItem.SpeedItem -> TYPE_CONTENT
    }

    /**
     * Receives the adapter position of a clicked content row; the listener resolves that position
     * to an item itself.
     */
    interface OnSettingContentClicked {
        fun onClicked(position: Int)
    }
}
