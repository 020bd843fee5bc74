/*
 * Lists exams waiting to be taken. Each row shows a title and the last read time, and a tap passes
 * the item and its index to a listener. Data comes through a setter, not the constructor, and the
 * list starts empty, so no rows appear until data is set. The rows reuse the finished-test layout
 * and its view ids.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.WaitingForExamResponseItemObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaitForTestAdapter extends RecyclerView.Adapter<WaitForTestAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until data is supplied.
     */
    private List<WaitingForExamResponseItemObject> waitingForExamResponseItemObjects = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public static interface OnItemClickListener {
        void onItemClick(WaitingForExamResponseItemObject waitingForExamResponseItemObject, int position);
    }

    public void setOnItemClickListener(WaitForTestAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the held list by reference and calls notifyDataSetChanged, which rebinds every
     * visible row from the new data.
     */
    public void setWaitingForExamResponseItemObjects(List<WaitingForExamResponseItemObject> waitingForExamResponseItemObjects) {
        this.waitingForExamResponseItemObjects = waitingForExamResponseItemObjects;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView last_read_time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.student_finish_single_temp_title);
            last_read_time = itemView.findViewById(R.id.last_read_time);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.student_finish_single_temp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(waitingForExamResponseItemObjects.get(position).getTitle());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Parsing and formatting share one try block. If last_read_time is null or cannot be
        // parsed, the label is not set and the rest of the bind still runs.
        try {
            date = sdf.parse(waitingForExamResponseItemObjects.get(position).getLast_read_time());
            // Same conversion as for finished tests: the seconds are dropped and "・" separates the
            // date from the time.
            String text = new SimpleDateFormat("yyyy-MM-dd・HH:mm").format(date);

            holder.last_read_time.setText(text);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time for both the item lookup and the
                    // reported index.
                    onItemClickListener.onItemClick(waitingForExamResponseItemObjects.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return waitingForExamResponseItemObjects.size();
    }

}
