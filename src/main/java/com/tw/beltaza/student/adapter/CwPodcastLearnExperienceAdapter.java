/*
 * Lists podcast items a student has listened to, showing each title with its last learn time, and
 * reports row taps to an optional listener. setData swaps in the caller's list, addData appends
 * more items onto the current list, and clear starts a fresh empty list. Each of these calls
 * redraws all rows.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CwPodcastStudentListenedItemObject;

import java.util.ArrayList;
import java.util.List;

public class CwPodcastLearnExperienceAdapter
        extends RecyclerView.Adapter<CwPodcastLearnExperienceAdapter.ViewHolder> {

    private List<CwPodcastStudentListenedItemObject> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setData(List<CwPodcastStudentListenedItemObject> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held. After setData that is the caller's own list
     * object, so the appended items also appear in it.
     */
    public void addData(List<CwPodcastStudentListenedItemObject> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Assigns a new list rather than emptying the old one, so a list passed earlier to setData
     * keeps its contents.
     */
    public void clear() {
        this.items = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cw_podcast_learn_experience, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.tvContent.setText(items.get(position).getLastLearnDatetime());
        // The listener is checked at click time, so a listener set after binding is still reached;
        // the item is read by the position captured at bind time.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, items.get(position));
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, CwPodcastStudentListenedItemObject item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvTitle;
        public AppCompatTextView tvContent;

        public ViewHolder(View item_view) {
            super(item_view);
            tvTitle = item_view.findViewById(R.id.tv_title);
            tvContent = item_view.findViewById(R.id.tv_content);
        }
    }
}
