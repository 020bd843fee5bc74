/*
 * Shows a list of favorited podcast items, one row per item with its title and total minutes, and
 * passes taps back to a caller-supplied listener. The caller fills the list with setData and can
 * drop one entry by id with removeItem; both redraw every row. Each holder inflates its row and
 * looks up the child views once, and onBindViewHolder fills them in and wires the favorite icon
 * and the whole row to the listener.
 */
package com.tw.beltaza.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CwPodcastFavoriteItemObject;

import java.util.ArrayList;
import java.util.List;

public class CwPodcastFavoriteAdapter
        extends RecyclerView.Adapter<CwPodcastFavoriteAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData replaces this
     * reference with the caller's own list, so removeItem edits that same list object.
     */
    private List<CwPodcastFavoriteItemObject> items = new ArrayList<>();

    public void setData(List<CwPodcastFavoriteItemObject> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Scans the whole list and keeps the index of the last item whose id equals the given id, so
     * with duplicate ids only the last one is removed. An unknown id removes nothing but still
     * triggers a full redraw.
     */
    public void removeItem(String id) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                index = i;
            }
        }
        if (index != -1) {
            items.remove(index);
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_single_course_list_temp, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.single_course_list_title.setText(items.get(position).getTitle());
        holder.single_course_list_time.setText(items.get(position).getTotalTime() + "分鐘");
        // The audio icon is made visible for every row; the article and video icons are looked up
        // but left unchanged here.
        holder.audio.setVisibility(View.VISIBLE);

        // Handlers are attached only if a listener was set before binding; rows bound earlier get
        // none until they are bound again.
        if (onItemClickListener != null) {
            holder.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFavoriteClick(v, items.get(position));
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onFavoriteClick(View v, CwPodcastFavoriteItemObject item);

        void onItemClick(View v, int position, CwPodcastFavoriteItemObject item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView single_course_list_title;
        private TextView single_course_list_time;
        private ImageView favorite;
        public ImageView article;
        public ImageView video;
        public ImageView audio;

        public ViewHolder(View item_view) {
            super(item_view);
            single_course_list_title = item_view.findViewById(R.id.single_course_list_title);
            single_course_list_time = item_view.findViewById(R.id.single_course_list_time);
            favorite = item_view.findViewById(R.id.favorite);
            article = item_view.findViewById(R.id.article);
            video = item_view.findViewById(R.id.video);
            audio = item_view.findViewById(R.id.audio);
        }
    }
}
