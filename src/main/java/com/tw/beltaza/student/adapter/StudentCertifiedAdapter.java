/*
 * Lists a student's certified courses with title, certification time and cover image. Each bind
 * parses the stored certified time string and prints it in a shorter date-and-minute form, leaving
 * the time blank when it is missing or unparseable. Taps reach an optional listener, except for
 * courses whose status is I. The dataset field is final and set at construction, so the caller
 * changes that list in place and notifies the adapter.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentCertifiedAdapter extends RecyclerView.Adapter<StudentCertifiedAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private final List<NewCourseData> mDataset;

    public StudentCertifiedAdapter(List<NewCourseData> myDataset) {
        mDataset = myDataset;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_progress_learn_temp, parent, false);

        ViewHolder vh = new ViewHolder(layout);

        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final NewCourseData data = mDataset.get(position);

        viewHolder.topic.setText(data.getTitle());

        // date stays null unless parsing succeeds, which lets the display step fall back to an
        // empty string.
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            String certifiedTime = mDataset.get(position).getCertified_time();
            // A null time skips parsing entirely. A string that does not match yyyy-MM-dd HH:mm:ss
            // throws ParseException, which is printed and otherwise ignored.
            if (certifiedTime != null) {
                date = format.parse(certifiedTime);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Drops the seconds and joins date and time with ・ instead of a space.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd・HH:mm");
        String printDate = date != null ? format2.format(date) : "";
        viewHolder.classTime.setText(printDate);
        Picasso.get()
                .load(data.getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner)
                .into(viewHolder.img);

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    if (!data.getStatus().equals("I")){
                        mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                    }

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topic;
        public TextView classTime;
        public ImageView img;

        public ViewHolder(View v) {
            super(v);
            topic = (TextView) v.findViewById(R.id.progress_learn_temp_topic);
            classTime = (TextView) v.findViewById(R.id.progress_learn_temp_class_time);
            img = (ImageView) v.findViewById(R.id.progress_learn_temp_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
