/*
 * Binds course entries to rows that show a topic, a line with unit count and duration, and an
 * image loaded from a URL. Every row tap goes to an optional listener. The constructor's list is
 * kept by reference and drives both binding and the item count. Unlike the exam list, no entry
 * status is checked, so once a listener is set before binding, every tap reaches it.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.NewCourseData;

import java.util.List;

public class StudentProgressLearnAdapter extends RecyclerView.Adapter<StudentProgressLearnAdapter.ViewHolder> {
    private final List<NewCourseData> mDataset;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback that gets the tapped row view and its layout position at the moment of the tap.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topic;
        public TextView classTime;
        public ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            topic = itemView.findViewById(R.id.progress_learn_temp_topic);
            classTime = itemView.findViewById(R.id.progress_learn_temp_class_time);
            img = itemView.findViewById(R.id.progress_learn_temp_img);
        }
    }

    public StudentProgressLearnAdapter(List<NewCourseData> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public StudentProgressLearnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_progress_learn_temp, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final StudentProgressLearnAdapter.ViewHolder holder, final int position) {
        NewCourseData newCourseData = mDataset.get(position);
        holder.topic.setText(newCourseData.getTitle());
        // Uses the same label format as the exam rows: unit count, a fixed suffix, total minutes,
        // then a minutes suffix. For example, 5 and 30 give "5個單元・30分鐘".
        holder.classTime.setText(newCourseData.getNums() + "個單元・" + newCourseData.getTotalTime() + "分鐘");

        // Picasso loads the image into the row asynchronously. NO_CACHE skips the memory-cache
        // lookup, so each bind requests the image again, and R.drawable.banner is shown if the
        // load fails.
        Picasso.get().load(newCourseData.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner).into(holder.img);

        // The handler is attached only if a listener exists at bind time, so setting one later
        // affects only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
