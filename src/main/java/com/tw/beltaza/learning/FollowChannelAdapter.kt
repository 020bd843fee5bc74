/*
 * Keeps a list of MasterChannel items and shows each one as a button whose background and text
 * color follow its isSelect flag. Callers fill the list with setMasterChannels, flip a single
 * item's selection by object or by id, and read the chosen ones back with
 * getSelectedMasterChannels. Every change rebinds all rows. Clicks go to onItemClickListener along
 * with the bound channel, and the caller decides whether to toggle it.
 */
package com.tw.beltaza.learning

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.R
import com.tw.beltaza.databinding.ItemFollowChannelBinding
import com.tw.beltaza.responses.data.MasterChannel

class FollowChannelAdapter : RecyclerView.Adapter<FollowChannelAdapter.FollowChannelViewHolder>() {
    /**
     * Read only when a row is bound, so it must be set before binding; rows bound while it is null
     * get no click handler from this adapter.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * The adapter owns this list: setMasterChannels copies items into it instead of keeping the
     * caller's list, so later changes to that list are not seen here.
     */
    val masterChannels: MutableList<MasterChannel> = mutableListOf()

    class FollowChannelViewHolder(val binding: ItemFollowChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(view: View, masterChannel: MasterChannel)
    }

    fun setMasterChannels(masterChannels: List<MasterChannel>) {
        this.masterChannels.clear()
        this.masterChannels.addAll(masterChannels)
        notifyDataSetChanged()
    }

    /**
     * Matches by id, not by reference, so a MasterChannel object from elsewhere toggles the stored
     * item with the same id; if two stored entries share id "5", both flip.
     */
    fun setMasterChannelSelect(masterChannel: MasterChannel) {
        masterChannels.forEach {
            if (it.id == masterChannel.id) {
                it.isSelect = !it.isSelect
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMasterChannelSelect(id: String) {
        masterChannels.forEach {
            if (it.id == id) {
                it.isSelect = !it.isSelect
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list in adapter order, empty when no item is selected.
     */
    fun getSelectedMasterChannels(): List<MasterChannel> {
        return masterChannels.filter { it.isSelect }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowChannelViewHolder {
        val binding: ItemFollowChannelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_follow_channel,
            parent,
            false
        )
        return FollowChannelViewHolder(binding)
    }

    override fun getItemCount() = masterChannels.size

    override fun onBindViewHolder(holder: FollowChannelViewHolder, position: Int) {
        val masterChannel: MasterChannel = masterChannels[position]
        holder.binding.btConfirm.text = masterChannel.name
        // Both branches set background and color because row views are recycled, and one branch
        // alone would leave the look of a previously bound row.
        if (masterChannel.isSelect) {
            holder.binding.btConfirm.setBackgroundResource(R.drawable.questionnaire_item_background_enable)
            holder.binding.btConfirm.setTextColor(
                holder.binding.btConfirm.context.resources.getColor(
                    R.color.color_ff622b
                )
            )
        } else {
            holder.binding.btConfirm.setBackgroundResource(R.drawable.questionnaire_item_background_disable)
            holder.binding.btConfirm.setTextColor(
                holder.binding.btConfirm.context.resources.getColor(
                    R.color.color_4A4A4A
                )
            )
        }
        onItemClickListener?.let {
            // The lambda captures this row's channel at bind time, so a click reports the item
            // that was bound here.
            holder.binding.btConfirm.setOnClickListener { v ->
                it.onItemClick(v, masterChannel)
            }
        }
    }

    companion object {
        val TAG = "FollowChannelAdapter"
    }
}
