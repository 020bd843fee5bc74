/*
 * Keeps its own copy of the rows, which setLearnMapItems replaces wholesale before a full redraw.
 * Binding fills the title, the count text and a progress bar. Each row's click reports the
 * holder's current adapter position together with the item bound to it.
 */
package com.tw.beltaza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.databinding.ItemLearnMapBinding
import com.tw.beltaza.responses.data.LearnMapResponseItem

/**
 * Rows of the learning map: each keyword of a core competency, and how many of its course sets
 * are finished out of the total. A tap hands the row to the OnItemClickListener.
 */
class LearningMapAdapter : RecyclerView.Adapter<LearningMapAdapter.LearningMapViewHolder>() {

    private val learnMapItems: MutableList<LearnMapResponseItem> = mutableListOf()
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * null clears the list.
     */
    fun setLearnMapItems(items: List<LearnMapResponseItem>?) {
        learnMapItems.clear()
        if (items != null) learnMapItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningMapViewHolder {
        val binding: ItemLearnMapBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_learn_map, parent, false
        )
        return LearningMapViewHolder(binding)
    }

    override fun getItemCount() = learnMapItems.size

    override fun onBindViewHolder(holder: LearningMapViewHolder, position: Int) {
        val item = learnMapItems[position]
        holder.binding.tvTitle.text = item.keyword
        holder.binding.tvProgress.text = "${item.finished_count}/${item.total_count}"
        // The counts come as Strings; a missing or bad number shows an empty bar.
        val total = item.total_count?.toIntOrNull() ?: 0
        val finished = item.finished_count?.toIntOrNull() ?: 0
        // "2"/"5" gives 2 of 5, and a total of "0" or "x" gives max 1 with progress 0. ProgressBar
        // clamps a finished count above max to max.
        holder.binding.progressBar.max = if (total > 0) total else 1
        holder.binding.progressBar.progress = if (total > 0) finished else 0
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it is the row's current position; during
            // an update it can be NO_POSITION (-1).
            onItemClickListener?.onItemClick(holder.adapterPosition, item)
        }
    }

    class LearningMapViewHolder(val binding: ItemLearnMapBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, learnMapResponseItem: LearnMapResponseItem)
    }
}
