/*
 * Shows a list of RemainCourseSet entries as cards, each with a channel title, a topic, a line
 * giving the unit count and minutes, and an image loaded by Picasso. The list given to the
 * constructor is kept by reference and read on every bind and count, so later changes to it show
 * on the next bind. A click listener set before rows are bound is attached to each row and reports
 * where that row sits at the moment of the click.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.RemainCourseSet;

import java.util.List;

public class LearnMoreCourseAdapter extends RecyclerView.Adapter<LearnMoreCourseAdapter.ViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<RemainCourseSet> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;
        private TextView topic;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.learn_more_course_temp_title);
            img = itemView.findViewById(R.id.learn_more_course_temp_img);
            topic = itemView.findViewById(R.id.learn_more_course_temp_topic);
            time = itemView.findViewById(R.id.learn_more_course_temp_class_time);
        }
    }

    public LearnMoreCourseAdapter(List<RemainCourseSet> objects) {
        mDataset = objects;
    }

    //點擊事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public LearnMoreCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.learn_more_course_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(mDataset.get(position).getMasterChannelTitle());
        viewHolder.topic.setText(mDataset.get(position).getTitle());
        // With getNums 5 and getTotalTime 30 this shows "5個單元・30分鐘".
        viewHolder.time.setText(mDataset.get(position).getNums()+"個單元・"+mDataset.get(position).getTotalTime()+"分鐘");
        // NO_CACHE makes Picasso skip its memory-cache lookup, so every bind loads the image again
        // instead of reusing a bitmap held in memory.
        Picasso.get().load(mDataset.get(position).getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).into(viewHolder.img);
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row that moved after it was bound
                    // reports its current place.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
