/*
 * Shows at most five focus articles, each with a title, an image and the date part of its creation
 * time, and passes the tapped article to an OnCwFocusItemClickListener. setItems replaces the
 * whole list and refreshes every row. The listener must be set before rows are bound, because
 * binding only attaches a click handler when a listener is present.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.databinding.ItemCwFocusBinding;
import com.tw.beltaza.responses.data.CwFocusObject;

import java.util.ArrayList;
import java.util.List;

public class CwFocusAdapter extends RecyclerView.Adapter<CwFocusAdapter.CwFocusViewHolder> {

    private List<CwFocusObject> cwFocusObjects = new ArrayList<>();

    private OnCwFocusItemClickListener onCwFocusItemClickListener;

    /**
     * getItemCount caps the rows, so a list of eight items shows only the first five.
     */
    private final int MAX_SIZE = 5;
    // 首頁用
    public void setItems(List<CwFocusObject> cwFocusObjects) {
        this.cwFocusObjects = cwFocusObjects;
        notifyDataSetChanged();
    }

    public void setOnCwFocusItemClickListener(OnCwFocusItemClickListener onCwFocusItemClickListener) {
        this.onCwFocusItemClickListener = onCwFocusItemClickListener;
    }

    @Override
    public CwFocusAdapter.CwFocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCwFocusBinding itemCwFocusBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cw_focus, parent, false);
        return new CwFocusViewHolder(itemCwFocusBinding);
    }

    @Override
    public void onBindViewHolder(CwFocusAdapter.CwFocusViewHolder holder, int position) {
        if (onCwFocusItemClickListener != null) {
            // The lambda captures the bind-time position and looks the item up again when tapped.
            holder.itemView.setOnClickListener(v -> onCwFocusItemClickListener.onCwFocusItemClick(holder.itemView, cwFocusObjects.get(position)));
        }
        CwFocusObject item = cwFocusObjects.get(position);
        holder.binding.tvMainFollowChannelContentTitle.setText(item.getTitle());
        // An empty URL sets the placeholder directly, because Picasso rejects an empty path.
        if (item.getImageUrl().isEmpty()){
            holder.binding.ivMainFollowChannelContent.setImageResource(R.drawable.main_item_placeholder);
        }else {
            Picasso.get().load(item.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.main_item_placeholder).error(R.drawable.main_item_placeholder).into(holder.binding.ivMainFollowChannelContent);
        }
        if (item.getCreatedAt().isEmpty()){
            holder.binding.tvMainFollowChannelContentDate.setText("");
        }else {
            String inputDateString = item.getCreatedAt();
            // Only the text before the first space is shown, so a value holding a date, a space
            // and a time displays just the date; a value with no space is shown whole.
            String[] dateTime = inputDateString.split(" ");
            holder.binding.tvMainFollowChannelContentDate.setText(dateTime[0]);
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(cwFocusObjects.size(), MAX_SIZE);
    }

    /**
     * Keeps the data-binding object, so bind code reaches views through its generated fields.
     */
    class CwFocusViewHolder extends RecyclerView.ViewHolder {

        public ItemCwFocusBinding binding;

        public CwFocusViewHolder(ItemCwFocusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCwFocusItemClickListener {
        void onCwFocusItemClick(View view, CwFocusObject cwFocusObject);
    }
}
