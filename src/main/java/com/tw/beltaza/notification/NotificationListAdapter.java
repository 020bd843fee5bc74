/*
 * Binds each notification entry to a row that shows its title and a date, greys rows whose read
 * status is "1", and passes row taps to a listener. The date is a fixed label for a gap of 0 or -1
 * and a formatted time otherwise. The adapter keeps the caller's list by reference, so
 * getItemCount and every bind read what the owner has put there, and the owner must call a notify
 * method after changing it. setOnItemClickListener must be called before any row can be tapped,
 * because the click handler calls the listener without a null check.
 */
package com.tw.beltaza.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.NotificationObject;
import com.tw.beltaza.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    /**
     * The list instance passed to the constructor, read directly on every bind.
     */
    private ArrayList<NotificationObject> mDataset;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    /**
     * Caches the views looked up once in the inflated row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView date;
        private TextView title;
        private View view;
        public ViewHolder(View v) {
            super(v);
            type = v.findViewById(R.id.type);
            date = v.findViewById(R.id.date);
            title = v.findViewById(R.id.title);
            view = v.findViewById(R.id.view);
        }
    }

    public NotificationListAdapter(Context context, ArrayList<NotificationObject> myDataset) {
        mDataset = myDataset;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notification_list_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Expects datetime strings in "yyyy-MM-dd HH:mm:ss" form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if parsing fails, which selects the today label.
        int gap = 0;
        try {
            gap = Utility.getGapCount(new Date(), simpleDateFormat.parse(mDataset.get(position).getDatetime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A gap of 0 shows the today label and -1 shows the yesterday label; any other value, for
        // example -3, falls through to Utility.parsePublishTime.
        if (gap == 0)
            holder.date.setText("今天");
        else if (gap == -1)
            holder.date.setText("昨天");
        else
            holder.date.setText(Utility.parsePublishTime(mDataset.get(position).getDatetime()));

        holder.title.setText(mDataset.get(position).getTitle());

        // Read status "1" greys all three texts and any other value draws them black; both
        // branches set every color, because recycled holders keep their previous colors.
        if (mDataset.get(position).getReadStatus().equals("1")) {
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

        } else {
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Implemented by the owning screen, which receives the clicked view and the row's position in
     * the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
