/*
 * Lists newly added course sets with their title, video, audio and article counts, and total
 * duration. setNewCourses replaces the list and rebinds every row. Unlike the follow-channel
 * content cards, every count is written as given, even when it is empty, and no image is loaded. A
 * click reports the row position together with the course set.
 */
package com.tw.beltaza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.databinding.ItemNewsCourseBinding
import com.tw.beltaza.responses.CourseSet

class NewsCourseAdapter : RecyclerView.Adapter<NewsCourseAdapter.NewsCourseViewHolder>() {

    val newCourses: MutableList<CourseSet> = mutableListOf()
    var onItemClickListener: OnItemClickListener? = null

    fun setNewCourses(newCourses: List<CourseSet>) {
        this.newCourses.clear()
        this.newCourses.addAll(newCourses)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCourseViewHolder {
        val binding: ItemNewsCourseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_news_course,
            parent,
            false
        )
        return NewsCourseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newCourses.size
    }

    override fun onBindViewHolder(holder: NewsCourseViewHolder, position: Int) {
        holder.binding.tvTitle.text = newCourses[position].name
        holder.binding.tvVideo.text = newCourses[position].video_count
        holder.binding.tvAudio.text = newCourses[position].audio_count
        holder.binding.tvArticle.text = newCourses[position].article_count
        // No spaces are inserted here. A duration of "30" becomes text_total, then "30", then
        // text_minute, joined directly.
        holder.binding.tvTime.text =
            "${holder.itemView.context.getText(R.string.text_total)}${newCourses[position].duration}${
                holder.itemView.context.getText(R.string.text_minute)
            }"
        // The position is captured when the row is bound. The list lookup runs when the click
        // happens, using that captured position.
        onItemClickListener?.let {
            holder.binding.root.setOnClickListener { _ ->
                it.onItemClick(position, newCourses[position])
            }
        }
    }


    class NewsCourseViewHolder(val binding: ItemNewsCourseBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, newCourse: CourseSet)
    }

    companion object {
        val TAG = "NewsCourseAdapter"
    }
}
