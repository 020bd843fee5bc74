/*
 * Collects a rating for one course set and posts it. The three ScoreAdapter rows and the
 * TagAdapter list each keep their own selection state. Each score row reports its changes through
 * the listener that bindScore installs, and that listener decides whether the confirm button is
 * enabled. sendOpinion reads the scores, the checked tags and the typed text straight from the
 * adapters and the edit field, then passes them to ApiMethods.addCourseSetOpinion. A "0000" answer
 * closes the screen; any other answer leaves the screen open and shows the server message.
 */
package com.tw.beltaza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.base.BaseActivity
import com.tw.beltaza.databinding.ActivityOpinionBinding
import com.tw.beltaza.databinding.ItemOpinionBinding
import com.tw.beltaza.responses.BaseResponses
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * Rates a course set after its certificate: engagement, relevance and satisfaction, 1 to 5 each,
 * any of the opinion tags and a free text, sent to course-set/{id}/opinion. Sending needs all
 * three scores.
 */
class OpinionActivity : BaseActivity() {

    companion object {
        val TAG = "OpinionActivity"
        private const val MAX_SCORE = 5

        /**
         * Starts the screen for one course set. The id travels as the "course_set_id" extra, which
         * onCreate reads back.
         */
        fun launch(context: Context, courseSetId: String) {
            val intent = Intent(context, OpinionActivity::class.java)
            intent.putExtra("course_set_id", courseSetId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty when the extra is missing, and sendOpinion then sends that empty id unchanged.
     */
    private var courseSetId: String = ""
    /**
     * Each score row has its own adapter with its own five marks, so the three scores never share
     * state.
     */
    private val engagementAdapter = ScoreAdapter()
    private val relevanceAdapter = ScoreAdapter()
    private val satisfactionAdapter = ScoreAdapter()
    private lateinit var tagAdapter: TagAdapter
    private lateinit var binding: ActivityOpinionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_8C3517)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opinion)
        courseSetId = intent.getStringExtra("course_set_id") ?: ""

        binding.toolbar.title = getString(R.string.text_title_opinion)
        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white)
        binding.toolbar.setNavigationOnClickListener { finish() }

        bindScore(binding.rvEngagement, engagementAdapter)
        bindScore(binding.rvRelevance, relevanceAdapter)
        bindScore(binding.rvSatisfaction, satisfactionAdapter)

        // The labels come from the opinion_tags string array, and selectedTags keeps this order,
        // so the tags are sent in array order.
        tagAdapter = TagAdapter(resources.getStringArray(R.array.opinion_tags).toList())
        binding.rvCourseOpinion.layoutManager = LinearLayoutManager(this)
        binding.rvCourseOpinion.adapter = tagAdapter

        // Starts disabled because a fresh ScoreAdapter has score 0 and no listener has fired yet.
        binding.btConfirm.isEnabled = false
        binding.btConfirm.setOnClickListener { sendOpinion() }
    }

    private fun bindScore(rv: RecyclerView, adapter: ScoreAdapter) {
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        // Rechecks all three adapters, not only the one that changed. For example, scores 3, 0, 5
        // keep the button off, and a later tap on the middle row turns it on. A tap always leaves
        // at least one mark selected, so once all three rows have a pick the button stays enabled.
        adapter.onScoreChanged = {
            binding.btConfirm.isEnabled = engagementAdapter.score > 0 && relevanceAdapter.score > 0 && satisfactionAdapter.score > 0
        }
    }

    private fun sendOpinion() {
        val localDataManager = LocalDataManager.getInstance(this)
        // The free text is sent exactly as typed, even when empty; nothing here checks its length.
        val text = binding.edOpinion.text.toString()
        val next = object : ObserverOnNextListener<BaseResponses> {
            override fun onNext(response: BaseResponses) {
                Log.d(TAG, "addCourseSetOpinion: ${response.code}")
                if (response.code == "0000") {
                    Toast.makeText(this@OpinionActivity, getString(R.string.text_send_opinion), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@OpinionActivity, response.msg ?: getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Each score goes as a string from "1" to "5", and the button rule ensures none is "0".
        // The chosen tags are copied into a new ArrayList before the call.
        ApiMethods.addCourseSetOpinion(
            ProgressObserver(this, next, true),
            localDataManager.apiUrlType,
            courseSetId,
            localDataManager.userId,
            engagementAdapter.score.toString(),
            relevanceAdapter.score.toString(),
            satisfactionAdapter.score.toString(),
            text,
            ArrayList(tagAdapter.selectedTags())
        )
    }

    /** Five marks; tapping mark k selects marks 1..k and makes k the score. */
    class ScoreAdapter : RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>() {
        /**
         * Holds the values 1 to 5, none selected, so score starts at 0. The list never changes
         * size; only the isSelect flags flip.
         */
        val opinions = List(MAX_SCORE) { Opinion(it + 1, false) }
        var onScoreChanged: (() -> Unit)? = null
        /**
         * Counts the selected marks instead of storing a number. This count equals the tapped
         * value because the selection is always a prefix: tapping 4 selects marks 1 to 4 and gives
         * 4.
         */
        val score: Int get() = opinions.count { it.isSelect }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
            return ScoreViewHolder(ItemOpinionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = opinions.size

        override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
            val opinion = opinions[position]
            holder.binding.tvName.text = opinion.value.toString()
            holder.binding.ivOpinion.setImageResource(if (opinion.isSelect) R.drawable.ic_opinion_select else R.drawable.ic_opinion_unselect)
            holder.itemView.setOnClickListener {
                // Rewrites every mark, so tapping a lower mark after a higher one shrinks the
                // selection. For example, 5 then 2 leaves marks 1 and 2 selected and score 2.
                opinions.forEach { it.isSelect = it.value <= opinion.value }
                // Refreshes the whole list because one tap can change up to all five icons.
                notifyDataSetChanged()
                onScoreChanged?.invoke()
            }
        }

        class ScoreViewHolder(val binding: ItemOpinionBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /** The opinion tags, each checked or not. */
    class TagAdapter(private val tags: List<String>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
        /**
         * Matches tags by index. The checked state lives here rather than in the recycled views,
         * so it survives scrolling.
         */
        private val selected = BooleanArray(tags.size)

        fun selectedTags(): List<String> = tags.filterIndexed { index, _ -> selected[index] }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
            return TagViewHolder(view)
        }

        override fun getItemCount() = tags.size

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            holder.text.text = tags[position]
            // Set on every bind so a recycled CheckedTextView never shows another row's checked
            // state.
            holder.text.isChecked = selected[position]
            holder.text.setOnClickListener {
                selected[position] = !selected[position]
                holder.text.isChecked = selected[position]
            }
        }

        class TagViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
    }
}
