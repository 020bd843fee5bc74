/*
 * Feeds a RecyclerView of setting rows and diffs list updates with SettingDataItemDiffCallback.
 * getItemViewType maps title items to TYPE_TITLE and quality, audio, subtitle and speed items to
 * TYPE_CONTENT. onCreateViewHolder then inflates the matching binding, and onBindViewHolder hands
 * the item to the holder's bindView. Set the click listener before content holders are created,
 * because each holder receives it once, at creation.
 */
package com.normetor.player.playback.presentation.stb.components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.normetor.player.playback.databinding.AdapterVersionPanelItemBinding
import com.normetor.player.playback.databinding.AdapterVersionPanelTitleBinding
import com.normetor.player.playback.presentation.dialog.setting.BaseSettingViewHolder
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItemDiffCallback

class DialogSettingSelectionAdapter : ListAdapter<SettingDataItem, BaseSettingViewHolder>(SettingDataItemDiffCallback()) {
    interface OnItemClickListener {
        fun clicked(position: Int)
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CONTENT = 1
    }

    /**
     * Stays null until setOnItemClickListener runs, and holders created while it is null ignore
     * clicks.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> {
                val binding = AdapterVersionPanelTitleBinding.inflate(inflater, parent, false)
                SelectedVersionTitleViewHolder(binding)
            }

            TYPE_CONTENT -> {
                val binding = AdapterVersionPanelItemBinding.inflate(inflater, parent, false)
                SelectedVersionViewHolder(binding, onItemClickListener)
            }

            else -> {
                // getItemViewType only returns the two constants, so this branch is reached only
                // by an unexpected view type.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseSettingViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so adding a SettingDataItem subtype will not compile until
        // it is given a view type here.
        return when (getItem(position)) {
            is SettingDataItem.TitleItem -> {
                TYPE_TITLE
            }

            is SettingDataItem.QualityItem,
            is SettingDataItem.AudioTrackItem,
            is SettingDataItem.SubtitleTrackItem,
            is SettingDataItem.SpeedItem -> {
                TYPE_CONTENT
            }
        }
    }

    /**
     * Holders that already exist keep the listener they were built with and never see this new
     * one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
