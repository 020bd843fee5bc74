package com.tw.beltaza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.responses.data.LearnMapResponseItem

/**
 * Rows of the learning map: each core competency with its keyword and how many of its course sets
 * are finished out of the total. A tap hands the row to the OnItemClickListener.
 */
class LearningMapAdapter : RecyclerView.Adapter<LearningMapAdapter.LearningMapViewHolder>() {

    private val learnMapItems: MutableList<LearnMapResponseItem> = mutableListOf()
    private var onItemClickListener: OnItemClickListener? = null

    fun setLearnMapItems(items: List<LearnMapResponseItem>?) {
        learnMapItems.clear()
        if (items != null) learnMapItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningMapViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_learn_map, parent, false)
        return LearningMapViewHolder(view)
    }

    override fun getItemCount() = learnMapItems.size

    override fun onBindViewHolder(holder: LearningMapViewHolder, position: Int) {
        val item = learnMapItems[position]
        holder.tvTitle.text = item.core
        holder.tvKeywords.text = item.keyword
        holder.tvProgress.text = "${item.finished_count}/${item.total_count}"
        // The counts come as Strings; a missing or bad number shows an empty bar.
        val total = item.total_count.toIntOrNull() ?: 0
        val finished = item.finished_count.toIntOrNull() ?: 0
        holder.progressBar.max = if (total > 0) total else 1
        holder.progressBar.progress = if (total > 0) finished else 0
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(holder.adapterPosition, item)
        }
    }

    class LearningMapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvKeywords: TextView = view.findViewById(R.id.tv_keywords)
        val tvProgress: TextView = view.findViewById(R.id.tv_progress)
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, learnMapResponseItem: LearnMapResponseItem)
    }
}
