/*
 * Lists podcast episodes with a name and a minutes label, and reports taps to an
 * OnCwPodcastClickListener. Items are only ever appended, through addItems, which tells the
 * RecyclerView just the inserted range so existing rows are not rebound.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.CwPodcast;

import java.util.ArrayList;
import java.util.List;

public class CwPodcastAdapter extends RecyclerView.Adapter<CwPodcastAdapter.CwPodcastViewHolder> {

    private List<CwPodcast> cwPodcasts = new ArrayList<>();

    private OnCwPodcastClickListener onCwPodcastClickListener;

    public void addItems(List<CwPodcast> cwPodcasts) {
        // the new items start where the old list ended
        int start = this.cwPodcasts.size();
        this.cwPodcasts.addAll(cwPodcasts);
        // With ten existing items and five new ones, this reports an insertion of five rows
        // starting at position 10.
        notifyItemRangeInserted(start, cwPodcasts.size());
    }

    public void setOnCwPodcastClickListener(OnCwPodcastClickListener onCwPodcastClickListener) {
        this.onCwPodcastClickListener = onCwPodcastClickListener;
    }

    @Override
    public CwPodcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cw_podcast, parent, false);
        return new CwPodcastViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CwPodcastAdapter.CwPodcastViewHolder holder, int position) {
        holder.tvTitle.setText(cwPodcasts.get(position).getName());
        // The duration is followed by a minutes suffix and a middle dot.
        holder.tvContent.setText(cwPodcasts.get(position).getDuration()+"分鐘・");
        // The handler is set on every bind and captures that bind's position. It checks for a
        // listener at tap time, so a listener set later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCwPodcastClickListener != null) {
                    onCwPodcastClickListener.onCwPodcastClick(v, cwPodcasts.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cwPodcasts.size();
    }

    /**
     * Holds the title and duration views, found once per inflated row.
     */
    public class CwPodcastViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView tvTitle;
        AppCompatTextView tvContent;
        public CwPodcastViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnCwPodcastClickListener {
        void onCwPodcastClick(View view, CwPodcast cwPodcast);
    }
}
