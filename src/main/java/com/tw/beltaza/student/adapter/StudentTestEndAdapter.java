/*
 * Shows finished test entries with a title and a reformatted first exam time, and forwards taps to
 * a listener only when the entry allows it. Each bind parses the stored timestamp and rewrites it
 * in a shorter display pattern. If the value cannot be parsed, the time label is left as it was. A
 * tap reaches the listener only if the entry's status is not "I" and its allow_link is null or
 * "1".
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.TestEndData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentTestEndAdapter extends RecyclerView.Adapter<StudentTestEndAdapter.ViewHolder> {
    private final List<TestEndData> mDataset;
    private OnItemClickListener mOnItemClickListener;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView last_read_time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.student_finish_single_temp_title);
            last_read_time = itemView.findViewById(R.id.last_read_time);
        }
    }

    public StudentTestEndAdapter(List<TestEndData> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public StudentTestEndAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_finish_single_temp, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TestEndData testEndData = mDataset.get(position);

        holder.title.setText(testEndData.getTitle());

        // Expects input as year-month-day hour:minute:second, and builds a new formatter on each
        // bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(testEndData.getFirst_exam_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        if (date != null) {
            // Drops the seconds and puts "・" between the date and the time, so a stored time of
            // 14:05:30 is shown as 14:05.
            String text = new SimpleDateFormat("yyyy-MM-dd・HH:mm").format(date);

            holder.last_read_time.setText(text);
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    if(!testEndData.getStatus().equals("I")) {
                        // A null allow_link counts as allowed. A non-null value opens the entry
                        // only when it equals "1", so a value such as "0" blocks the tap.
                        if(testEndData.getAllow_link() != null) {
                            if(testEndData.getAllow_link().equals("1")) {
                                mOnItemClickListener.onItemClick(holder.itemView, pos);
                            }
                        } else {
                            mOnItemClickListener.onItemClick(holder.itemView, pos);
                        }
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
