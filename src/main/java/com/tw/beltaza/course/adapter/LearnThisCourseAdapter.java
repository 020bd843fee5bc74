/*
 * Lists RelatedCourseSet entries as rows showing a topic, a line giving the unit count and
 * minutes, and a Picasso-loaded image. The adapter reads the constructor's list by reference for
 * both binding and counting. An optional listener, which must be set before rows bind, receives
 * the tapped row's view and its current layout position.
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
import com.tw.beltaza.responses.data.RelatedCourseSet;

import java.util.List;

public class LearnThisCourseAdapter extends RecyclerView.Adapter<LearnThisCourseAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickListener runs; only rows bound after that get a click handler.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<RelatedCourseSet> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView topic;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.learn_this_course_temp_img);
            topic = itemView.findViewById(R.id.learn_this_course_temp_topic);
            time = itemView.findViewById(R.id.learn_this_course_temp_class_time);
        }
    }

    public LearnThisCourseAdapter(List<RelatedCourseSet> objects) {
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
    public LearnThisCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView attaches it itself.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.learn_this_course_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.topic.setText(mDataset.get(position).getTitle());
        // For getNums 8 and getTotalTime 45 the text reads "8個單元・45分鐘".
        viewHolder.time.setText(mDataset.get(position).getNums()+"個單元・"+mDataset.get(position).getTotalTime()+"分鐘");
        // Memory caching is skipped for the lookup, so a rebind fetches the image again instead of
        // taking it from Picasso's memory cache.
        Picasso.get().load(mDataset.get(position).getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).into(viewHolder.img);
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, not when the row was bound,
                    // so it follows moves since binding.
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
