/*
 * Shows a list of titles as rows, drawing the row at selectIndex in black and every other row in
 * gray. Changing selectIndex redraws only the old and new rows. A tap on a row passes its position
 * to onItemClickListener, but the adapter never changes the selection itself, so the caller must
 * set selectIndex to move the highlight.
 */
package com.tw.beltaza.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.R

class SimpleTextAdapter(var titleList: List<String>) :
    RecyclerView.Adapter<SimpleTextAdapter.ViewHolder>() {

    /**
     * Notifies both the old and the new position so that only those two rows rebind with their new
     * colors. For example, going from 0 to 3 redraws rows 0 and 3, while setting the same value
     * does nothing.
     */
    var selectIndex: Int = 0
        set(value) {

            val beforeSelectIndex = field
            if (value != field) {
                notifyItemChanged(beforeSelectIndex)
                field = value
                notifyItemChanged(field)
            }
        }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_flext_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = titleList[position]
        if (position == selectIndex) {
            holder.tvTitle.setTextColor(holder.itemView.context.getColor(R.color.black))
        } else {
            holder.tvTitle.setTextColor(holder.itemView.context.getColor(R.color.color_999999))
        }
        // The position is the one captured when the row was bound, and the click only reports it
        // without changing selectIndex.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return titleList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_text_title)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
