/*
 * Shows a class's channels as one text row each, in the form master name, slash, sub name. A row
 * can be tapped only when the channel allows linking. setItems replaces the whole list and
 * redraws; the listener is optional and is checked at click time.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.ClassChannelListItem;

import java.util.ArrayList;
import java.util.List;

public class MissionChannelAdapter extends RecyclerView.Adapter<MissionChannelAdapter.ViewHolder> {

    /**
     * Starts empty, so an adapter used before setItems shows no rows.
     */
    private List<ClassChannelListItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setItems(List<ClassChannelListItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_mission_channel, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // For example, a master channel named A with sub channel B shows as A/B.
        holder.tvChannelName.setText(
                items.get(position).getMasterChannelName()
                        + "/"
                        + items.get(position).getSubChannelName());

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are dropped unless a listener is set, the item is non-null and
                        // its allow-link flag is exactly the string 1. Any other value, such as 0,
                        // leaves the row inert.
                        if (onItemClickListener != null
                                && items.get(position) != null
                                && items.get(position).getAllowLink().equals("1")) {
                            onItemClickListener.onItemClick(v, position, items.get(position));
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, ClassChannelListItem item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvChannelName;

        public ViewHolder(View item_view) {
            super(item_view);
            tvChannelName = item_view.findViewById(R.id.tv_channel_name);
        }
    }
}
