/*
 * Renders course-set cards for a followed channel. setFollowChannelCourseSets replaces the backing
 * list and rebinds every row. For each card, onBindViewHolder sets the title and then handles four
 * values: video count, audio count, article count and duration. Each value's icon and text are
 * shown together when its string is non-empty, and both are hidden otherwise. After that the cover
 * image is loaded, and a click on the card passes the bound course set to onItemClickListener.
 */
package com.tw.beltaza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.tw.beltaza.databinding.ItemMainFollowChannelContentBinding
import com.tw.beltaza.responses.MainPageCommonCourseSet

class MainFollowChannelContentAdapter :
    RecyclerView.Adapter<MainFollowChannelContentAdapter.MainFollowChannelContentViewHolder>() {
    val followChannelCourseSets: MutableList<MainPageCommonCourseSet> = mutableListOf()
    var onItemClickListener: OnItemClinkListener? = null


    /**
     * The adapter keeps its own list, filled with the same item references, so later changes to
     * the caller's list do not alter what is shown until this is called again.
     */
    fun setFollowChannelCourseSets(followChannelCourseSets: List<MainPageCommonCourseSet>) {
        this.followChannelCourseSets.clear()
        this.followChannelCourseSets.addAll(followChannelCourseSets)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): MainFollowChannelContentAdapter.MainFollowChannelContentViewHolder {
        val binding: ItemMainFollowChannelContentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_main_follow_channel_content, parent, false
        )
        return MainFollowChannelContentAdapter.MainFollowChannelContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return followChannelCourseSets.size
    }

    override fun onBindViewHolder(
        holder: MainFollowChannelContentAdapter.MainFollowChannelContentViewHolder,
        position: Int,
    ) {
        val followChannelCourseSet: MainPageCommonCourseSet = followChannelCourseSets[position]
        holder.binding.tvMainFollowChannelContentTitle.text = followChannelCourseSet.name
        // Both branches set visibility explicitly because holders are recycled. An icon hidden for
        // one item must be made visible again when the holder is reused for an item that has a
        // value.
        when {
            followChannelCourseSet.video_count.isEmpty() -> {
                holder.binding.ivVideo.visibility = View.GONE
                holder.binding.tvMainFollowChannelContentVideo.visibility = View.GONE
            }
            else -> {
                holder.binding.ivVideo.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentVideo.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentVideo.text = followChannelCourseSet.video_count
            }
        }
        when {
            followChannelCourseSet.audio_count.isEmpty() -> {
                holder.binding.ivAudio.visibility = View.GONE
                holder.binding.tvMainFollowChannelContentAudio.visibility = View.GONE
            }
            else -> {
                holder.binding.ivAudio.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentAudio.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentAudio.text = followChannelCourseSet.audio_count
            }
        }
        when {
            followChannelCourseSet.article_count.isEmpty() -> {
                holder.binding.ivArticle.visibility = View.GONE
                holder.binding.tvMainFollowChannelContentArticle.visibility = View.GONE
            }
            else -> {
                holder.binding.ivArticle.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentArticle.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentArticle.text = followChannelCourseSet.article_count
            }
        }
        when {
            // The time line joins three parts with spaces. For example, a duration of "30" becomes
            // text_total, then " 30 ", then text_minute. Only an empty duration hides it; the
            // number itself is not checked.
            followChannelCourseSet.duration.isEmpty() -> {
                holder.binding.ivTime.visibility = View.GONE
                holder.binding.tvMainFollowChannelContentTime.visibility = View.GONE
            }
            else -> {
                holder.binding.ivTime.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentTime.visibility = View.VISIBLE
                holder.binding.tvMainFollowChannelContentTime.text =
                    "${holder.itemView.context.getText(R.string.text_total)} ${followChannelCourseSet.duration} ${
                        holder.itemView.context.getText(R.string.text_minute)
                    }"
            }
        }
        when {
            // An empty URL shows the placeholder directly instead of starting a load. Otherwise
            // Picasso skips looking up its memory cache and shows the same placeholder while
            // loading and if the load fails.
            followChannelCourseSet.image_url.isEmpty() -> holder.binding.ivMainFollowChannelContent.setImageResource(
                R.drawable.main_item_placeholder
            )
            else -> Picasso.get().load(followChannelCourseSet.image_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.main_item_placeholder)
                .error(R.drawable.main_item_placeholder)
                .into(holder.binding.ivMainFollowChannelContent)
        }
        // The click handler is attached to the whole card. It captures the course set bound at
        // this moment.
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { view ->
                listener.onItemClick(view, followChannelCourseSet)
            }
        }
    }


    class MainFollowChannelContentViewHolder(val binding: ItemMainFollowChannelContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The callback receives the clicked view and the course set bound to that card.
     */
    interface OnItemClinkListener {
        fun onItemClick(view: View, stageCourseSet: MainPageCommonCourseSet)
    }

    companion object {
        val TAG = "LearningPlanAdapter"
    }
}
