/*
 * Lists CwPodcastFurtherPodcastsItem titles in the course_content_extend_temp layout, with a
 * divider under every row but the last. Its click callback passes the bound item along with its
 * position.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CwPodcastFurtherPodcastsItem;

import java.util.List;

/**
 * - ClassName: CwFurtherPodcastAdapter
 * - Description: 繼續學習其他 Podcast 相關
 */

public class CwFurtherPodcastAdapter extends RecyclerView.Adapter<CwFurtherPodcastAdapter.CwFurtherPodcastViewHolder> {

    /**
     * Held by reference, not copied; its size is the item count and its last index picks the row
     * without a divider.
     */
    private List<CwPodcastFurtherPodcastsItem> items;
    private CwFurtherPodcastAdapter.OnItemClickListener onItemClickListener;

    public CwFurtherPodcastAdapter(List<CwPodcastFurtherPodcastsItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(CwFurtherPodcastAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CwFurtherPodcastAdapter.CwFurtherPodcastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the extend-list layout, so the holder looks up the extend_title and extend_line
        // ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_content_extend_temp, parent, false);
        return new CwFurtherPodcastAdapter.CwFurtherPodcastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CwFurtherPodcastAdapter.CwFurtherPodcastViewHolder holder, int position) {
        holder.tvFurtherPodcastTitle.setText(items.get(position).getTitle());
        // With 4 items, only position 3 hides the divider. Both branches set visibility so a
        // recycled holder does not keep an earlier state.
        if (position == items.size() - 1) {
            holder.tvFurtherPodcastLine.setVisibility(View.GONE);
        } else {
            holder.tvFurtherPodcastLine.setVisibility(View.VISIBLE);
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is captured at bind time rather than read from the holder, so the
                    // index and item stay as they were when this row was last bound.
                    onItemClickListener.onItemClick(v, position, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class CwFurtherPodcastViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFurtherPodcastTitle;
        private View tvFurtherPodcastLine;

        public CwFurtherPodcastViewHolder(View v) {
            super(v);
            tvFurtherPodcastTitle = v.findViewById(R.id.extend_title);
            tvFurtherPodcastLine  = v.findViewById(R.id.extend_line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CwPodcastFurtherPodcastsItem item);
    }

}
