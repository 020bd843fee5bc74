/*
 * Shows podcast episodes from several sub channels as one flat list, and shows a sub channel's
 * title above its first episode. setCwPodcastChannelItems stores the channels and appends every
 * channel's objects to the flat list that drives getItemCount. setCwPodcastSubItems appends more
 * episodes and refreshes the list. Each bind scans the channel list to decide whether the row
 * starts a channel. Clicks report either the episode or its channel.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CwPodcastChannelItem;
import com.tw.beltaza.responses.data.CwPodcastChannelItemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * - ClassName: CwPodcastAdapter
 */

public class CwPodcastAdapter extends RecyclerView.Adapter<CwPodcastAdapter.ViewHolder> {

    /**
     * Used only during binding, to find which flat rows begin a channel and which channel that is.
     */
    private List<CwPodcastChannelItem> cwPodcastChannelItems;
    /**
     * The flat episode list; its size is the item count and its index is the adapter position.
     */
    private List<CwPodcastChannelItemObject> cwPodcastChannelItemObjects;

    private OnItemClickListener onItemClickListener;


    /**
     * Both lists start empty, so the item count is 0 until data is set.
     */
    public CwPodcastAdapter() {
        cwPodcastChannelItems = new ArrayList<>();
        cwPodcastChannelItemObjects = new ArrayList<>();
    }

    /**
     * The flat list is appended to, not cleared, so episodes from earlier calls stay. No notify is
     * made here, so the caller must refresh the adapter.
     */
    public void setCwPodcastChannelItems(List<CwPodcastChannelItem> cwPodcastChannelItems) {
        this.cwPodcastChannelItems = cwPodcastChannelItems;
        for (CwPodcastChannelItem item : cwPodcastChannelItems) {
            cwPodcastChannelItemObjects.addAll(item.getObjects());
        }
    }

    /**
     * Appends and triggers a full refresh, so every row is rebound and headers are worked out
     * again.
     */
    public void setCwPodcastSubItems(List<CwPodcastChannelItemObject> items) {
        cwPodcastChannelItemObjects.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CwPodcastAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CwPodcastAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CwPodcastAdapter.ViewHolder holder, int position) {
        CwPodcastChannelItem podcastChannelItem = null;
        boolean showTitle = false;
        // the first episode of each sub channel shows the sub channel title
        if (cwPodcastChannelItems.size() > 0) {
            for (int i=0; i<cwPodcastChannelItems.size(); i++) {
                for (int j=0; j<cwPodcastChannelItems.get(i).getObjects().size(); j++) {
                    // Only the first object of each channel (j == 0) is compared by id with this
                    // row's episode. For channels A=[a1,a2] and B=[b1], the flat list is a1,a2,b1,
                    // and rows 0 and 2 show titles A and B. If two channels start with the same
                    // id, the later one wins.
                    if (j == 0 && cwPodcastChannelItemObjects.get(position).getId().equals(cwPodcastChannelItems.get(i).getObjects().get(j).getId())) {
                        showTitle = true;
                        podcastChannelItem = cwPodcastChannelItems.get(i);
                    }
                }
            }
        }

        // Set both ways so a recycled holder that once showed a header hides it again.
        if (showTitle) {
            holder.cwPodcastTitleLayout.setVisibility(View.VISIBLE);
            holder.tvCwPodcastMainTitle.setText(podcastChannelItem.getSubChannelTitle());
        } else {
            holder.cwPodcastTitleLayout.setVisibility(View.GONE);
        }

        String status = cwPodcastChannelItemObjects.get(position).getLearnStatus();
        // A null or empty status hides the label; any other text is shown as is.
        if (status != null && !status.isEmpty()) {
            holder.tvCwPodcastLearnStatus.setVisibility(View.VISIBLE);
            holder.tvCwPodcastLearnStatus.setText(cwPodcastChannelItemObjects.get(position).getLearnStatus());
        } else {
            holder.tvCwPodcastLearnStatus.setVisibility(View.GONE);
        }

        holder.tvCwPodcastTitle.setText(cwPodcastChannelItemObjects.get(position).getTitle());
        // Total time, a unit suffix and a separator come first, then the online datetime with
        // every hyphen turned into a slash. A null datetime throws here.
        holder.tvCwPodcastTime.setText(cwPodcastChannelItemObjects.get(position).getTotalTime() + "分鐘・" + cwPodcastChannelItemObjects.get(position).getOnlineDatetime().replace("-", "/"));

        // Attached on every bind, with the null check done at click time, so a listener set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, cwPodcastChannelItemObjects.get(position));
            }
        });

        // An effectively final copy for the anonymous class below. It stays null for rows that do
        // not start a channel, so onMoreClick receives a null channel for those rows.
        CwPodcastChannelItem finalPodcastChannelItem = podcastChannelItem;
        holder.tvCwPodcastMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onMoreClick(v, finalPodcastChannelItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts episodes, not channels, so channel headers add no extra rows.
        return cwPodcastChannelItemObjects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cwPodcastTitleLayout;
        TextView tvCwPodcastMainTitle;
        TextView tvCwPodcastLearnStatus;
        TextView tvCwPodcastTitle;
        TextView tvCwPodcastTime;
        TextView tvCwPodcastMore;

        public ViewHolder(View v) {
            super(v);
            cwPodcastTitleLayout = v.findViewById(R.id.cw_podcast_title_layout);
            tvCwPodcastMainTitle = v.findViewById(R.id.tv_cw_podcast_main_title);
            tvCwPodcastLearnStatus = v.findViewById(R.id.tv_cw_podcast_learn_status);
            tvCwPodcastTitle = v.findViewById(R.id.tv_cw_podcast_title);
            tvCwPodcastTime = v.findViewById(R.id.tv_cw_podcast_time);
            tvCwPodcastMore = v.findViewById(R.id.tv_cw_podcast_more);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CwPodcastChannelItemObject item);
        void onMoreClick(View view, CwPodcastChannelItem channelItem, int position);
    }

}
