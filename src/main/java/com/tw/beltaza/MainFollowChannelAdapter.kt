/*
 * Shows the followed channels as a row of selectable items and keeps at most one entry marked as
 * selected. setMasterChannels replaces the list and clears the selection index.
 * setFollowChannelSelect moves or toggles the isSelected flag and then rebinds everything.
 * onBindViewHolder reads that flag to choose each row's background and text colour. A click only
 * reports the bound channel to onItemClickListener; the highlight changes only when the caller
 * passes that channel to setFollowChannelSelect.
 */
package com.tw.beltaza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.databinding.ItemMainFollowChannelBinding
import com.tw.beltaza.responses.FollowChannel

class MainFollowChannelAdapter : RecyclerView.Adapter<MainFollowChannelAdapter.MainFollowChannelViewHolder>() {

    val followChannels: MutableList<FollowChannel> = mutableListOf()
    var onItemClickListener: OnItemClickListener? = null
    /**
     * -1 means no selection; it indexes followChannels and is reset when setMasterChannels
     * replaces the list.
     */
    var selectedPosition = -1

    /**
     * The incoming items' own isSelected flags are kept as they are; only the index is cleared,
     * because an old index would point into the new list.
     */
    fun setMasterChannels(followChannel: List<FollowChannel>) {
        selectedPosition = -1
        followChannels.clear()
        followChannels.addAll(followChannel)
        notifyDataSetChanged()
    }

    fun setFollowChannelSelect(followChannel: FollowChannel) {
        when {
            // The previous entry is cleared only when it is a different channel. Example: with
            // item 2 selected, selecting item 5 clears item 2 and turns item 5 on. Selecting item
            // 2 again skips this step, so the toggle below turns item 2 off while selectedPosition
            // stays 2.
            selectedPosition != -1 && followChannels[selectedPosition] != followChannel -> {
                followChannels[selectedPosition].isSelected = false
            }
        }
        // indexOf relies on FollowChannel equality.
        selectedPosition = followChannels.indexOf(followChannel)
        followChannels[selectedPosition].isSelected = !followChannels[selectedPosition].isSelected
        // A full refresh is used because up to two rows change: the old selection and the new one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainFollowChannelViewHolder {
        val binding: ItemMainFollowChannelBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_main_follow_channel, parent, false)
        return MainFollowChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return followChannels.size
    }

    override fun onBindViewHolder(holder: MainFollowChannelViewHolder, position: Int) {
        val channel: FollowChannel = followChannels[position]
        holder.binding.tvName.text = channel.name
        if (channel.isSelected) {
            holder.binding.layoutItem.setBackgroundResource(R.drawable.questionnaire_item_background_enable)
            holder.binding.tvName.setTextColor(holder.binding.tvName.context.resources.getColor(R.color.color_ff622b))
        } else {
            holder.binding.layoutItem.setBackgroundResource(R.drawable.main_follow_item_background_disable)
            holder.binding.tvName.setTextColor(holder.binding.tvName.context.resources.getColor(R.color.color_4A4A4A))
        }
        // The listener is read at bind time, so rows bound before it is assigned get no click
        // handler until they are bound again.
        onItemClickListener?.let { it ->
            holder.binding.layoutItem.setOnClickListener { view ->
                it.onItemClick(view, channel)
            }
        }
    }

    class MainFollowChannelViewHolder(val binding: ItemMainFollowChannelBinding) :
        RecyclerView.ViewHolder(binding.root)


    interface OnItemClickListener {
        fun onItemClick(view: View, masterChannel: FollowChannel)
    }

    companion object {
        val TAG = "MainFollowChannelAdapter"
    }
}
