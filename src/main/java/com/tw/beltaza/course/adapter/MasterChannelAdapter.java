/*
 * Turns a list of string maps into a sectioned list, drawing each row from one shared layout as
 * either a section header or a plain item by switching which of its two blocks is visible. The row
 * count comes from the constructor argument, not from the list, so the caller keeps the two in
 * step. Taps report the row's current layout position to an optional listener.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MasterChannelAdapter extends RecyclerView.Adapter<MasterChannelAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> mDataset;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Returned by getItemCount; a value larger than mDataset.size() makes mDataset.get throw
     * IndexOutOfBoundsException for the extra rows, and a smaller one leaves trailing entries
     * undrawn.
     */
    private int size;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout headerLin;
        private LinearLayout itemLin;
        private TextView header;
        private TextView item;

        public ViewHolder(View itemView) {
            super(itemView);
            headerLin = itemView.findViewById(R.id.header_lin);
            itemLin = itemView.findViewById(R.id.item_lin);
            header = itemView.findViewById(R.id.header);
            item = itemView.findViewById(R.id.item);
        }
    }

    /**
     * The list is kept by reference, so entries may change after construction but the count stays
     * fixed at size.
     */
    public MasterChannelAdapter(ArrayList<HashMap<String, String>> objects, int size) {
        mDataset = objects;
        this.size = size;
    }
    //點擊事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MasterChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_master_channel_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MasterChannelAdapter.ViewHolder viewHolder, final int position) {
        // A "header" key takes priority; an "item" whose value is 精選課程 is also drawn in the header
        // block; every other map becomes an item row. Both blocks get their visibility set in
        // every branch because a recycled holder may last have shown the other kind.
        if (mDataset.get(position).containsKey("header")) {
            viewHolder.header.setText(mDataset.get(position).get("header"));
            viewHolder.headerLin.setVisibility(View.VISIBLE);
            viewHolder.itemLin.setVisibility(View.GONE);
        } else if(mDataset.get(position).containsKey("item")&&mDataset.get(position).get("item").equals("精選課程")) {
            viewHolder.header.setText(mDataset.get(position).get("item"));
            viewHolder.headerLin.setVisibility(View.VISIBLE);
            viewHolder.itemLin.setVisibility(View.GONE);
        } else {
            // A map with neither key also reaches this branch and passes get("item")'s result
            // straight to setText.
            viewHolder.item.setText(mDataset.get(position).get("item"));
            viewHolder.headerLin.setVisibility(View.GONE);
            viewHolder.itemLin.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at tap time, so it reflects any move since the row was
                    // bound.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return size;
    }
}
