/*
 * Lists lessons with a title and a reformatted last-read time. Row taps reach an optional listener
 * only when the lesson's status and link flag allow it. The list passed to the constructor is held
 * in a final field and read on every bind and count, so the adapter always reflects that same list
 * object.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentFinishSingleAdapter extends RecyclerView.Adapter<StudentFinishSingleAdapter.ViewHolder> {

    private final List<CourseListObject> mDataset;

    public StudentFinishSingleAdapter(List<CourseListObject> myDataset) {
        this.mDataset = myDataset;
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView last_read_time;
        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.student_finish_single_temp_title);
            last_read_time = (TextView) v.findViewById(R.id.last_read_time);
        }
    }

    @Override
    public StudentFinishSingleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_finish_single_temp, parent, false);
        return new StudentFinishSingleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudentFinishSingleAdapter.ViewHolder viewHolder, final int position) {
        // Captured as final so the click handler below checks this item's status and link flag
        // when the tap happens.
        final CourseListObject data = mDataset.get(position);
        viewHolder.title.setText(data.getTitle());
        // Parses the stored time as year-month-day hour:minute:second. It is shown as
        // year-month-day, a dot separator, then hour:minute, with the seconds dropped.
        final SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            if (data.getLast_read_time() != null) {
                date = df1.parse(data.getLast_read_time());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null time or one that fails to parse sets an empty string, which also clears any text
        // left from a recycled row.
        String s = date != null ? new SimpleDateFormat("yyyy-MM-dd・HH:mm").format(date) : "";
        viewHolder.last_read_time.setText(s);
        // The click handler is attached only if the listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    // A status of "I" ignores the tap. Otherwise a null allow_link or "1" passes
                    // the tap on, and any other allow_link value drops it. getStatus must not be
                    // null, since equals is called on it.
                    if (!data.getStatus().equals("I")) {
                        if (data.getAllow_link() != null) {
                            if (data.getAllow_link().equals("1")) {
                                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                            }
                        } else {
                            mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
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
