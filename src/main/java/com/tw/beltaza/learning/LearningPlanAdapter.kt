/*
 * Lists learning-plan stages in a RecyclerView. Each row shows a name, video, audio and article
 * counts, a duration line and an image loaded by Picasso, and is dimmed with a badge when the
 * stage's learn_status is "已領證". The adapter owns the backing list stageCourseSet and changes it
 * in three ways: full replacement with a whole-list refresh, appending with a range insert, or
 * replacement with a DiffUtil pass through NoteDiffCallBack, which matches rows by id. Taps on a
 * row's title go to onItemClickListener, which must be set before rows are bound for those rows to
 * respond.
 */
package com.tw.beltaza.learning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.tw.beltaza.R
import com.tw.beltaza.databinding.ItemLearningPlanBinding
import com.tw.beltaza.responses.data.StageCourseSet

class LearningPlanAdapter : RecyclerView.Adapter<LearningPlanAdapter.LearningPlanViewHolder>() {

    companion object {
        val TAG = "LearningPlanAdapter"
    }

    var onItemClickListener: OnItemClinkListener? = null

    /**
     * Exposed as a val list. Code that changes it directly skips the notify calls that the three
     * methods below make.
     */
    val stageCourseSet: MutableList<StageCourseSet> = mutableListOf()

    fun setLearningPlanList(stageCourseSet: List<StageCourseSet>) {
        this.stageCourseSet.clear()
        this.stageCourseSet.addAll(stageCourseSet)
        notifyDataSetChanged()
    }

    fun addLearningPlanList(stageCourseSet: List<StageCourseSet>) {
        val size = this.stageCourseSet.size
        this.stageCourseSet.addAll(stageCourseSet)
        // The insert starts at the old size: with 3 rows and 2 new ones, positions 3 and 4 are
        // announced.
        notifyItemRangeInserted(size, stageCourseSet.size)
    }

    fun updateLearningPlanList(stageCourseSet: List<StageCourseSet>) {
        // The diff must be computed before the clear below, because NoteDiffCallBack reads this
        // same list object as its old list. calculateDiff finishes synchronously here, so the old
        // contents are still present while it runs.
        val diffResult = DiffUtil.calculateDiff(
            NoteDiffCallBack(
                this.stageCourseSet, stageCourseSet
            )
        )
        this.stageCourseSet.clear()
        this.stageCourseSet.addAll(stageCourseSet)
        // Dispatching after the list holds the new items means the adapter reports the new sizes
        // while the RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningPlanViewHolder {
        val binding: ItemLearningPlanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_learning_plan,
            parent,
            false
        )

        return LearningPlanViewHolder(binding)
    }

    override fun getItemCount() = stageCourseSet.size

    override fun onBindViewHolder(holder: LearningPlanViewHolder, position: Int) {
        holder.binding.tvLearningPlan.text = stageCourseSet[position].name
        holder.binding.tvVideo.text = stageCourseSet[position].video_count
        holder.binding.tvAudio.text = stageCourseSet[position].audio_count
        holder.binding.tvArticle.text = stageCourseSet[position].article_count
        // Builds the duration line from duration; for example, 30 gives "共 30 分鐘".
        holder.binding.tvTime.text = "共 ${stageCourseSet[position].duration} 分鐘"

        // The memory cache is bypassed for these images, and the Firebase in-app messaging
        // placeholder drawable is shown while loading and on error.
        Picasso.get()
            .load(stageCourseSet[position].image_url)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .placeholder(com.google.firebase.inappmessaging.display.R.drawable.image_placeholder)
            .error(com.google.firebase.inappmessaging.display.R.drawable.image_placeholder)
            .into(holder.binding.ivLearningPlan)
        // Both branches set visibility and alpha because rows are recycled. Without that, a
        // dimmed, badged row could carry its look onto a stage that is not done.
        if (stageCourseSet[position].learn_status == "已領證") {
            holder.binding.ivLearningPlanDone.visibility = View.VISIBLE // visibility = View.VISIBLE表示該視圖可見。
            holder.binding.ivLearningPlan.alpha = 0.1F // alpha 是 0 到 1，1 不透明的，0 完全透明
        } else {
            holder.binding.ivLearningPlanDone.visibility = View.GONE
            holder.binding.ivLearningPlan.alpha = 1F // alpha 是 0 到 1，1 不透明的，0 完全透明
        }
        // The click passes the item at the position captured at bind time. Rows bound while no
        // listener was set get none until they are rebound.
        onItemClickListener?.let { lis ->
            holder.binding.tvLearningPlan.setOnClickListener {
                lis.onItemClick(it, stageCourseSet[position])
            }
        }
    }

    class LearningPlanViewHolder(val binding: ItemLearningPlanBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps references to both lists rather than copies, so the old list must not change until the
     * diff is done.
     */
    class NoteDiffCallBack : DiffUtil.Callback {
        private val oldStageCourseList: List<StageCourseSet>
        private val newstageCourseList: List<StageCourseSet>

        constructor(oldStageCourseList: List<StageCourseSet>,newstageCourseList: List<StageCourseSet>) {
            this.oldStageCourseList = oldStageCourseList
            this.newstageCourseList = newstageCourseList
        }

        override fun getOldListSize(): Int {
            return oldStageCourseList.size
        }

        override fun getNewListSize(): Int {
            return newstageCourseList.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldNoteBean =
                oldStageCourseList[oldItemPosition]
            val newNoteBean =
                newstageCourseList[newItemPosition]
            // Rows count as the same stage when their ids match, so a stage whose id changes is
            // treated as a removal plus an insertion.
            return oldNoteBean.id == newNoteBean.id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldNoteBean =
                oldStageCourseList[oldItemPosition]
            val newNoteBean =
                newstageCourseList[newItemPosition]
            // Compares the two items with equals. When this returns false for a matching id, the
            // row is rebound in place.
            return oldNoteBean == newNoteBean
        }
    }

    interface OnItemClinkListener {
        fun onItemClick(view: View, stageCourseSet: StageCourseSet)
    }
}
