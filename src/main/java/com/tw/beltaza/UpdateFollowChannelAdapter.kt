/*
 * Draws each main channel as a block with its own wrapping list of master channels, run by
 * FollowChannelAdapter. All blocks share one list of selected master-channel ids. The activity
 * fills selectedIds and then calls setMasterChannels. Every bind marks each master channel's
 * isSelect from that list, and chip clicks add or remove ids before the outer listener is told.
 */
package com.tw.beltaza

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tw.beltaza.databinding.ItemFollowChannelBlockBinding
import com.tw.beltaza.learning.FollowChannelAdapter
import com.tw.beltaza.responses.MainChannel
import com.tw.beltaza.responses.data.MasterChannel

class UpdateFollowChannelAdapter :
    RecyclerView.Adapter<UpdateFollowChannelAdapter.UpdateFollowChannelViewHolder>() {

    /**
     * Replaced as a whole by setMasterChannels; getItemCount returns its size.
     */
    val mainChannels: MutableList<MainChannel> = mutableListOf()
    /**
     * Declared var so the activity can swap in the server's list. Ids are stored as Int, converted
     * from each master channel's id with toInt().
     */
    var selectedIds: MutableList<Int> = mutableListOf()
    companion object{
        private const val TAG: String = "UpdateFollowChannelAdapter"
        fun getTAG() = TAG
    }
    /**
     * Called after every chip click in any block, once the selection has been updated.
     */
    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(view: View, masterChannel: MasterChannel)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setMasterChannels(masterChannels: List<MainChannel>) {
        mainChannels.clear()
        mainChannels.addAll(masterChannels)
        // Redraws every block, which recomputes isSelect for all chips from selectedIds.
        notifyDataSetChanged()
    }

    class UpdateFollowChannelViewHolder(val binding: ItemFollowChannelBlockBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateFollowChannelViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemFollowChannelBlockBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_follow_channel_block,
                parent,
                false
            )
        return UpdateFollowChannelViewHolder(binding)
    }

    override fun getItemCount(): Int = mainChannels.size

    override fun onBindViewHolder(holder: UpdateFollowChannelViewHolder, position: Int) {
        // Only the first block shows the main title header.
        if (position == 0)
            holder.binding.layoutMainTitle.visibility = View.VISIBLE
        else
            holder.binding.layoutMainTitle.visibility = View.GONE

        holder.binding.tvFollowChannelTitle.text = mainChannels[position].name
        // A new layout manager and inner adapter are made on each bind, so a recycled holder never
        // keeps the previous block's chips or click handler.
        val flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        holder.binding.rvRecommend.layoutManager = flexboxLayoutManager
        val followChannelAdapter = FollowChannelAdapter()
        holder.binding.rvRecommend.adapter = followChannelAdapter
        val masterChannels = mainChannels[position].master_channels
        for (masterChannelItem in masterChannels){
            // isSelect is recomputed from selectedIds on every bind, so selections survive
            // scrolling and rebinding.
            masterChannelItem.isSelect = selectedIds.contains(masterChannelItem.id.toInt())
        }
        followChannelAdapter.setMasterChannels(masterChannels)
        followChannelAdapter.onItemClickListener = object : FollowChannelAdapter.OnItemClickListener {
                override fun onItemClick(view: View, masterChannel: MasterChannel) {
                    // A new pick is added only while fewer than five are selected. With five
                    // already selected, clicking an unselected chip changes nothing, but the
                    // listener below is still called. A selected chip can always be removed.
                    if (selectedIds.size < 5 && !masterChannel.isSelect) {
                        selectedIds.add(masterChannel.id.toInt())
                        followChannelAdapter.setMasterChannelSelect(masterChannel)
                    } else if (masterChannel.isSelect){
                        // Removes by value, not by index, because the list holds Int elements and
                        // remove takes the element.
                        selectedIds.remove(masterChannel.id.toInt())
                        followChannelAdapter.setMasterChannelSelect(masterChannel)
                    }
                    // Runs on every click, including ignored ones, so the activity's count always
                    // matches selectedIds.
                    onItemClickListener?.onItemClick(view, masterChannel)
                }
            }
    }

}
