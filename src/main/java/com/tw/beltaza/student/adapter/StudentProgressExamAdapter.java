/*
 * Lists course entries as rows that show a title and a line with unit count and duration, and
 * reports row taps to a listener the caller sets. The list given to the constructor is held as is
 * and read on each bind and count, so its size and order decide the rows. Set the listener before
 * rows are bound, because binding attaches a click handler only when one is present. Taps on
 * entries whose status is "I" are ignored.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.NewCourseData;

import java.util.List;

public class StudentProgressExamAdapter extends RecyclerView.Adapter<StudentProgressExamAdapter.ViewHolder> {
    private final List<NewCourseData> mDataset;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback that receives the tapped row view and its current layout position.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView classTime;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.student_progress_exam_temp_title);
            classTime = itemView.findViewById(R.id.student_progress_exam_temp_time);
        }
    }

    public StudentProgressExamAdapter(List<NewCourseData> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public StudentProgressExamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_progress_exam_temp, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewCourseData newCourseData = mDataset.get(position);
        holder.title.setText(newCourseData.getTitle());
        // Joins the unit count and the total minutes into one label: nums 3 and totalTime 45 give
        // "3個單元・45分鐘".
        holder.classTime.setText(newCourseData.getNums() + "個單元・" + newCourseData.getTotalTime() + "分鐘");

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the row is tapped, not the bound position, so the
                    // reported index follows the row's current layout slot.
                    int pos = holder.getLayoutPosition();
                    // An entry whose status equals "I" never notifies the listener.
                    if(!newCourseData.getStatus().equals("I")) {
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
