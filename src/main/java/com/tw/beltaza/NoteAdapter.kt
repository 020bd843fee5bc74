/*
 * Shows notes in a RecyclerView, picking one of three row layouts for each note from its type
 * string. The adapter owns one mutable list, which is changed in three ways: replaced whole,
 * appended to, or diffed against a new list so that only changed rows are redrawn. getItemViewType
 * maps a note's type to a view type, onCreateViewHolder inflates the matching data-binding layout,
 * and onBindViewHolder fills in the text and attaches click handlers that read the list when
 * tapped. A listener takes effect only on rows bound after it is set, because binding checks for
 * null.
 */
package com.tw.beltaza

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tw.beltaza.databinding.ItemNoteArticleBinding
import com.tw.beltaza.databinding.ItemNoteAudioBinding
import com.tw.beltaza.databinding.ItemNoteCustomBinding
import com.tw.beltaza.responses.GetNotesResponseItemNote

class NoteAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val TAG: String = "NoteAdapter"
    }

    /**
     * The three values only need to differ from each other, since getItemViewType returns them and
     * both create and bind branch on them.
     */
    private val VIEW_TYPE_AUDIO = 1
    private val VIEW_TYPE_ARTICLE = 2
    private val VIEW_TYPE_CUSTOM = 3

    /**
     * Every bind and click reads this list, so changing it directly without a matching notify call
     * leaves the RecyclerView out of step with it.
     */
    val noteList: MutableList<GetNotesResponseItemNote> = mutableListOf()
    var onItemClickListener: OnItemClickListener? = null
    var onAudioClickListener: OnAudioClickListener? = null

    /**
     * The elements are copied into the adapter's own list and every row is redrawn without
     * animation.
     */
    fun setNoteList(noteList: List<GetNotesResponseItemNote>) {
        this.noteList.clear()
        this.noteList.addAll(noteList)

        notifyDataSetChanged()
    }

    fun addNoteList(noteList: List<GetNotesResponseItemNote>) {
        // The start is read before appending, so with 20 rows and 10 new notes the insert covers
        // positions 20 to 29; an empty argument notifies an empty range.
        val positionStart = this.noteList.size
        this.noteList.addAll(noteList)

        notifyItemRangeInserted(positionStart, noteList.size)
    }

    fun updateNoteList(noteList: List<GetNotesResponseItemNote>) {
        // The diff must run before the clear, because the callback holds this same list object;
        // clearing first would compare the new items against themselves and report no changes.
        val diffResult = DiffUtil.calculateDiff(NoteDiffCallBack(this.noteList, noteList))

        this.noteList.clear()
        this.noteList.addAll(noteList)

        diffResult.dispatchUpdatesTo(this)
    }

    class NoteAudioViewHolder(val binding: ItemNoteAudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoteArticleViewHolder(val binding: ItemNoteArticleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoteCustomViewHolder(val binding: ItemNoteCustomBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoteDiffCallBack(
        private val oldList: List<GetNotesResponseItemNote>,
        private val newList: List<GetNotesResponseItemNote>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows count as the same item when their ids match. Whether their content counts as
         * changed depends on how the note type defines equality.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch serves VIEW_TYPE_CUSTOM; getItemViewType throws for any other type, so
        // no other value reaches this point.
        return when (viewType) {
            VIEW_TYPE_AUDIO -> {
                // Passing false leaves attaching the view to RecyclerView, which adds rows itself.
                val binding = DataBindingUtil.inflate<ItemNoteAudioBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_note_audio,
                    parent,
                    false
                )

                NoteAudioViewHolder(binding)
            }
            VIEW_TYPE_ARTICLE -> {
                val binding = DataBindingUtil.inflate<ItemNoteArticleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_note_article,
                    parent,
                    false
                )

                NoteArticleViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemNoteCustomBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_note_custom,
                    parent,
                    false
                )

                NoteCustomViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_AUDIO -> {
                (holder as NoteAudioViewHolder).binding.tvNote.text = "影音 ${getTimeStringBySecond(noteList[position].second.toInt())}"
                holder.binding.tvDate.text = noteList[position].created_at
                holder.binding.tvNoteContent.text = noteList[position].note

                // Only the duration text starts audio. A tap on it may also reach the whole-row
                // handler set below.
                if (onAudioClickListener != null) {
                    holder.binding.tvNote.setOnClickListener {
                        onAudioClickListener?.onAudioClick(
                            holder.layoutPosition,
                            noteList[holder.layoutPosition]
                        )
                    }
                }
            }
            VIEW_TYPE_ARTICLE -> {
                (holder as NoteArticleViewHolder).binding.tvNote.text =
                    noteList[position].highlight_text
                holder.binding.tvDate.text = noteList[position].created_at
                holder.binding.tvNoteContent.text = noteList[position].note
            }
            else -> {
                (holder as NoteCustomViewHolder).binding.tvDate.text = noteList[position].created_at
                holder.binding.tvNoteContent.text = noteList[position].note
            }
        }

        // The row's laid-out position is read when it is tapped, so it follows later inserts or diffs.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(holder.layoutPosition, noteList[holder.layoutPosition])
            }
        }
    }

    /**
     * Runs for every position, so a note whose type is not "1", "2" or "3" throws and stops the
     * list from laying out.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            noteList[position].type == "1" -> {
                VIEW_TYPE_AUDIO
            }
            noteList[position].type == "2" -> {
                VIEW_TYPE_ARTICLE
            }
            noteList[position].type == "3" -> {
                VIEW_TYPE_CUSTOM
            }
            else -> throw IllegalArgumentException("Invalid type of note")
        }
    }

    override fun getItemCount(): Int {
        return noteList.size
    }

    /**
     * The position passed is the row's layoutPosition at the moment of the tap.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: GetNotesResponseItemNote)
    }

    interface OnAudioClickListener {
        fun onAudioClick(position: Int, item: GetNotesResponseItemNote)
    }

    /**
     * Minutes and seconds are always padded to two digits, and hours are shown only when nonzero:
     * 59 gives "00:59", and 3725 gives hh 1, mm 2, ss 5, so "01:02:05".
     */
    private fun getTimeStringBySecond(second: Int): String {
        val hh = second / 3600
        val mm = second % 3600 / 60
        val ss = second % 60

        return when {
            hh == 0 -> {
                "${if (mm < 10) "0$mm" else "$mm"}:${if (ss < 10) "0$ss" else "$ss"}"
            }
            else -> {
                "${if (hh < 10) "0$hh" else "$hh"}:${if (mm < 10) "0$mm" else "$mm"}:${if (ss < 10) "0$ss" else "$ss"}"
            }
        }
    }
}
