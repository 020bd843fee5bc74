/*
 * Lists CwPodcastItem titles in course_audio_list_temp rows. The row matching the shared
 * AudioViewModel's play id gets an animated icon while playing, or a static one otherwise. Each
 * holder keeps the icon its layout started with, so rows that do not match can be put back to it.
 * Clicks pass the layout position and the item bound to that row.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.course.fragment.AudioViewModel;
import com.tw.beltaza.responses.data.CwPodcastItem;

import java.util.List;

/**
 * - ClassName: CwPodcastAudioAdapter
 */

public class CwPodcastAudioAdapter extends RecyclerView.Adapter<CwPodcastAudioAdapter.ViewHolder> {

    private List<CwPodcastItem> items;
    private OnItemClickListener onItemClickListener;
    private AudioViewModel audioViewModel;
    private Context context;

    /**
     * Holds the animation most recently started by a playing row; it is overwritten on each such
     * bind and read nowhere here.
     */
    private AnimationDrawable anim;


    public CwPodcastAudioAdapter(Context context, List<CwPodcastItem> items) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView list_play;
        private TextView list_title;
        /**
         * Captured in the constructor before any bind changes list_play, so it is the layout's own
         * drawable, kept for restoring non-matching rows.
         */
        private Drawable defaultPlay;

        public ViewHolder(View v) {
            super(v);
            list_play = v.findViewById(R.id.list_play);
            list_title = v.findViewById(R.id.list_title);
            defaultPlay = list_play.getDrawable();
        }
    }

    @Override
    public CwPodcastAudioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.course_audio_list_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CwPodcastAudioAdapter.ViewHolder viewHolder, int position) {
        viewHolder.list_title.setText(items.get(position).getTitle());
        try {
            // If the view model is not initialized, no icon is changed at all, so a recycled row
            // keeps whatever icon it last showed.
            if (AudioViewModel.isInitialized()) {
                audioViewModel = AudioViewModel.getInstance();
                // Only the row matching the play id changes its icon. Other rows are reset to their
                // layout default.
                if (audioViewModel.getPlayID().equals(items.get(position).getId())) {
                    try {
                        if (audioViewModel.getPlayer() != null) {
                            //是否播放中
                            if (audioViewModel.getPlayer().isPlaying()) {
                                viewHolder.list_play.setImageResource(R.drawable.list_play_anim);
                                // The cast requires list_play_anim to be an AnimationDrawable; if
                                // it fails, the inner catch absorbs it and binding goes on.
                                anim = (AnimationDrawable) viewHolder.list_play.getDrawable();
                                anim.start();
                            } else {
                                viewHolder.list_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.am_audio_list_2));
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                } else {
                    // Restores the same Drawable instance captured for this holder, undoing any
                    // animation or static icon left from an earlier bind.
                    viewHolder.list_play.setImageDrawable(viewHolder.defaultPlay);
                }
            }
        } catch (IllegalStateException ie) {
            ie.toString();
        }
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    // The index is the layout position read at click time, but the item uses the
                    // position captured at bind, so the two can differ if rows moved since
                    // binding.
                    onItemClickListener.onItemClick(viewHolder.itemView, layoutPosition, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CwPodcastItem item);
    }
}
