/*
 * Lists tests with a title and the reformatted time of the first exam. It reports row taps to an
 * optional listener only when the item's status and link flag permit it. The constructor's list is
 * kept in a final field and indexed directly on each bind, so positions map one-to-one to list
 * entries.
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

public class StudentFirstPassAdapter extends RecyclerView.Adapter<StudentFirstPassAdapter.ViewHolder> {

    private final List<TestEndData> mDataset;

    public StudentFirstPassAdapter(List<TestEndData> myDataset) {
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
            title = (TextView) v.findViewById(R.id.student_first_pass_title);
            last_read_time = (TextView) v.findViewById(R.id.last_read_time);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public StudentFirstPassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_first_pass_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final StudentFirstPassAdapter.ViewHolder viewHolder, final int position) {
        // Held as final so the click handler can read this entry's status and allow_link when the
        // row is tapped.
        final TestEndData data = mDataset.get(position);
        viewHolder.title.setText(data.getTitle());

        // Expects the first exam time as year-month-day hour:minute:second. It is rewritten as
        // year-month-day, a dot, then hour:minute, with the seconds discarded.
        final SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            if (data.getFirst_exam_time() != null) {
                date = df1.parse(data.getFirst_exam_time());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A missing time or a parse failure yields an empty label, so a recycled row never keeps
        // an old time.
        String s = date != null ? new SimpleDateFormat("yyyy-MM-dd・HH:mm").format(date) : "";
        viewHolder.last_read_time.setText(s);

        // Rows bound before setOnItemClickListener is called get no click handler from this bind.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    // Status "I" blocks the tap. For any other status, allow_link null or "1"
                    // forwards the layout position, and any other allow_link value does nothing. A
                    // null status would throw here.
                    if(!data.getStatus().equals("I")){
                        if(data.getAllow_link()!=null) {
                            if (data.getAllow_link().equals("1")) {
                                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                            }
                        }else{
                            mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                        }

                    }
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
