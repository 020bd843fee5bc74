/*
 * Lists a student's mission classes with title, date range and a pass label, plus a countdown
 * badge for status 2 items near their end date. Each bind reparses the item's start and end
 * strings from yyyy-MM-dd HH:mm:ss, shows them as yyyy-MM-dd, and asks Utility whether the end
 * date has passed so ended rows are greyed out. The same check runs again on tap, and an ended
 * class shows a short toast instead of calling the listener. The context passed to the constructor
 * is used for colours and the toast.
 */
package com.tw.beltaza.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.StudentClassListData;
import com.tw.beltaza.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentClassListAdapter extends RecyclerView.Adapter<StudentClassListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<StudentClassListData> mDataset;
    /**
     * Needed for ContextCompat colour lookups and for building the toast in onBindViewHolder.
     */
    private Context context;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    // class的建構子，它需要Dataset
    public StudentClassListAdapter(Context context, List<StudentClassListData> myDataset) {
        this.context = context;
        mDataset = myDataset;
    }

    // 用來make viewHolders，包含customized view。它建了一個layout，並且包在一個holder裡。
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 從temp建了一個view
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_class_temp, parent, false);

        ViewHolder vh = new ViewHolder(layout);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // 更新view的內容。
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both formatters are made on every bind. The click handler reuses the display formatter,
        // which is declared final, and upformat, which it captures as an effectively final local.
        SimpleDateFormat upformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.title.setText(mDataset.get(position).getTitle());
        try {
            // Shows both ends as dates only, joined by ～ after the 任務日期： prefix. If either string
            // fails to parse, the rest of this try block is skipped, but the pass label below is
            // still set.
            viewHolder.classTime.setText("任務日期：" + simpleDateFormat.format(upformat.parse(mDataset.get(position).getStartTime()))
                    + "～" + simpleDateFormat.format(upformat.parse(mDataset.get(position).getEndTime())));
            // The end string is cut to its date part before the check, so the end's time of day is
            // not considered. A true result greys the title and date and hides the badge; a false
            // one restores black because the holder may be reused.
            if (Utility.isTodaybiggerEndDate(simpleDateFormat.format(upformat.parse(mDataset.get(position).getEndTime())))) {
               viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
               viewHolder.classTime.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
               viewHolder.count_down.setVisibility(View.GONE);
            } else {
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.black));
                viewHolder.classTime.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            // A countdown is worked out only for pass status "2"; other statuses leave count_down
            // hidden.
            viewHolder.count_down.setVisibility(View.GONE);
            if (mDataset.get(position).getPassStatus().equals("2")) {
                // getGapCount receives the current time and the parsed end, and its result picks
                // the badge text below.
                int count = Utility.getGapCount(new Date(), upformat.parse(mDataset.get(position).getEndTime()));
                // A negative count also takes this branch but matches no case, so the badge stays
                // hidden.
                if (count < 11) {
                    // Counts 1 to 10 each show a matching countdown text, for example 3 shows
                    // 倒數3天, while 0 shows the same-day deadline text instead of a number.
                    switch (count) {
                        case 0:
                            viewHolder.count_down.setText("今日截止");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewHolder.count_down.setText("倒數1天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            viewHolder.count_down.setText("倒數2天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            viewHolder.count_down.setText("倒數3天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            viewHolder.count_down.setText("倒數4天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            viewHolder.count_down.setText("倒數5天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            viewHolder.count_down.setText("倒數6天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            viewHolder.count_down.setText("倒數7天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 8:
                            viewHolder.count_down.setText("倒數8天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            viewHolder.count_down.setText("倒數9天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            viewHolder.count_down.setText("倒數10天");
                            viewHolder.count_down.setVisibility(View.VISIBLE);
                            break;
                    }

                } else {
                    // Counts of 11 or more keep the badge hidden.
                    viewHolder.count_down.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only pass status 1 counts as passed and gets the color_9b9b background. Every other
        // value, including 2, shows the not-passed label on the color_c42e00 background.
        if (mDataset.get(position).getPassStatus().equals("1")) {
            viewHolder.class_status.setText("已通過");
            viewHolder.class_status.setBackgroundColor(ContextCompat.getColor(context, R.color.color_9b9b));
        } else {
            viewHolder.class_status.setText("未通過");
            viewHolder.class_status.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c42e00));

        }
        // The toast is built once per bind and shown only from the click handler when the class
        // has ended.
        final Toast t = Toast.makeText(context, "此班級已經結束", Toast.LENGTH_SHORT);
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Repeats the end-date check at tap time, so a class that ends while the
                        // list is open is still blocked. The item is fetched by the bound
                        // position, while the listener receives the layout position at tap time.
                        if (Utility.isTodaybiggerEndDate(simpleDateFormat.format(upformat.parse(mDataset.get(position).getEndTime())))) {
                            t.show();
                        } else {
                            int pos = viewHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                        }
                    } catch (ParseException e) {
                        // A parse failure here means the tap does nothing beyond printing the
                        // stack trace.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 回傳class的大小
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // 為了記住recyclerview list裡的每一個view.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView classTime;
        public TextView count_down;
        public TextView class_status;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            count_down = (TextView) v.findViewById(R.id.count_down);
            classTime = (TextView) v.findViewById(R.id.class_time);
            class_status = (TextView) v.findViewById(R.id.class_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
