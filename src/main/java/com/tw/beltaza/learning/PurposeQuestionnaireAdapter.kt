/*
 * Shows TopicOption items as a list of buttons and tracks which one is chosen. Callers fill it
 * through setPurposeQuestionnaireList, then either restore a choice with setPosition or toggle one
 * with selectPurposeQuestionnaire, usually from the click listener. Every change calls
 * notifyDataSetChanged, so onBindViewHolder repaints each row from its item's isSelect flag. The
 * item list, each item's isSelect flag and selectedPosition are the state these methods share, and
 * selectedPurposeQuestionnaire reads the flags back.
 */
package com.tw.beltaza.learning

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.R
import com.tw.beltaza.databinding.ItemPurposeQuestionnaireBinding
import com.tw.beltaza.responses.data.TopicOption

class PurposeQuestionnaireAdapter :
    RecyclerView.Adapter<PurposeQuestionnaireAdapter.PurposeQuestionnaireViewHolder>() {

    val purposeQuestionnaireList = mutableListOf<TopicOption>()
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }
    /**
     * -1 means nothing is chosen; any other value is an index into purposeQuestionnaireList.
     */
    var selectedPosition: Int = -1

    /**
     * Sets selectedPosition to the index of the last item whose value matches; with no match it
     * keeps its old value, and no isSelect flag is changed here.
     */
    fun setPosition(value: String) {
        purposeQuestionnaireList.forEachIndexed { index, topicOption ->
            if (topicOption.value == value) {
                selectedPosition = index
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the backing list from the argument; selectedPosition is not reset.
     */
    fun setPurposeQuestionnaireList(purposeQuestionnaireList: List<TopicOption>) {
        this.purposeQuestionnaireList.clear()
        this.purposeQuestionnaireList.addAll(purposeQuestionnaireList)
        purposeQuestionnaireList.forEach {
            Log.d(TAG, "setPurposeQuestionnaireList: $it")
        }
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index. Example: with selectedPosition 2, tapping 5 clears item
     * 2, sets selectedPosition to 5 and flips item 5 on; tapping 5 again flips it off while
     * selectedPosition stays 5.
     */
    fun selectPurposeQuestionnaire(position: Int) {
        Log.d(TAG, "selectPurposeQuestionnaire: $position, selectedPosition=$selectedPosition")
        // Clear the previous selection, then toggle the tapped item
        if (selectedPosition != -1 && selectedPosition != position) {
            purposeQuestionnaireList[selectedPosition].isSelect = false
        }
        selectedPosition = position
        purposeQuestionnaireList[position].isSelect = !purposeQuestionnaireList[position].isSelect
        notifyDataSetChanged()
    }

    /**
     * 获取当前选中的职能
     */
    val selectedPurposeQuestionnaire get() = purposeQuestionnaireList.filter { it.isSelect }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeQuestionnaireViewHolder {
        val binding: ItemPurposeQuestionnaireBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_purpose_questionnaire, parent, false)
        return PurposeQuestionnaireViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return purposeQuestionnaireList.size
    }

    override fun onBindViewHolder(holder: PurposeQuestionnaireViewHolder, position: Int) {
        holder.binding.btConfirm.text = purposeQuestionnaireList[position].label
        //设置选中色值变化
        if (purposeQuestionnaireList[position].isSelect) {
            holder.binding.btConfirm.setTextColor(holder.itemView.context.resources.getColor(R.color.color_item_purpose_questionnaire_frame_select))
            holder.binding.btConfirm.setBackgroundResource(R.drawable.questionnaire_item_background_enable)
        } else {
            holder.binding.btConfirm.setTextColor(holder.itemView.context.resources.getColor(R.color.color_item_purpose_questionnaire_frame))
            holder.binding.btConfirm.setBackgroundResource(R.drawable.questionnaire_item_background_disable)
        }

        // If no listener is set when a row is bound, that row gets no click handler here. The
        // lambda uses the position from this bind, which the full rebinds after each change keep
        // current.
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                listener.OnItemClickListener(holder.itemView, purposeQuestionnaireList[position], position)
            }
        }
    }

    class PurposeQuestionnaireViewHolder(val binding: ItemPurposeQuestionnaireBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    interface OnItemClickListener {
        fun OnItemClickListener(view: View, purposeQuestionnaire: TopicOption, position: Int)
    }

    companion object {
        val TAG: String = "PurposeQuestionnaireAdapter";
    }
}
