/*
 * Shows favorite single lessons. Each row has a title, a duration in minutes, a bookmark icon and
 * one of three media-type icons. setData swaps in a new list and redraws every row, and two
 * optional callbacks report taps on the whole row and on the bookmark. A bookmark tap turns the
 * icon gray at once and reports the lesson id with the flag true; the next bind restores the
 * layout's own icon. The media icon is chosen from the item's type string, and only the three
 * known type values change which icon is visible.
 */
package com.tw.beltaza.student.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;

import java.util.ArrayList;
import java.util.List;

public class StudentFavoriteSingleAdapter extends RecyclerView.Adapter<StudentFavoriteSingleAdapter.ViewHolder> {
    private boolean selectFavorite = false;
    /**
     * Starts empty, so the list shows no rows until setData runs; setData stores the caller's list
     * object itself.
     */
    private List<CourseListObject> data = new ArrayList<>();
    public StudentFavoriteSingleAdapter() {
    }

    public void setData(List<CourseListObject> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }
    private setOnSelectFavoriteClickListener onSelectFavoriteClickListener;
    public void setOnSelectFavoriteClickListener(setOnSelectFavoriteClickListener onSelectFavoriteClickListener){
        this.onSelectFavoriteClickListener = onSelectFavoriteClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface setOnSelectFavoriteClickListener {
        /**
         * Gets the tapped row's view, the lesson id, a favorite flag and the bind position; the
         * only call in this adapter passes true.
         */
        void onItemClick(View view, String single_id, boolean favorite,int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView single_course_list_title;
        private TextView single_course_list_time;
        private ImageView favorite;
        private Drawable favoriteIcon;
        public ImageView article;
        public ImageView video;
        public ImageView audio;


        public ViewHolder(View v) {
            super(v);
            single_course_list_title = (TextView) v.findViewById(R.id.single_course_list_title);
            single_course_list_time = (TextView) v.findViewById(R.id.single_course_list_time);
            favorite = (ImageView) v.findViewById(R.id.favorite);
            // Saves the bookmark drawable from the inflated layout before any bind can change it,
            // so it can be put back on every later bind.
            favoriteIcon = favorite.getDrawable();
            article = (ImageView) v.findViewById(R.id.article);
            video = (ImageView) v.findViewById(R.id.video);
            audio = (ImageView) v.findViewById(R.id.audio);
        }
    }

    @Override
    public StudentFavoriteSingleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_single_course_list_temp, parent, false);
        return new StudentFavoriteSingleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudentFavoriteSingleAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.single_course_list_title.setText(data.get(position).getTitle());
        // Restores the original icon because the holder may be recycled from a row whose bookmark
        // was tapped and turned gray.
        viewHolder.favorite.setImageDrawable(viewHolder.favoriteIcon);
            // Shows getTimeRequired followed by the minutes suffix; for example, 12 gives "12分鐘".
            viewHolder.single_course_list_time.setText(data.get(position).getTimeRequired() + "分鐘");
            viewHolder.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the icon before the callback runs, so the gray state shows whether or
                    // not a listener is set.
                    viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.btn_list_bookmark_gray));
                    selectFavorite = false;
                    if (onSelectFavoriteClickListener != null) {
                        // Reads the id with the position captured at bind time, not the holder's
                        // current layout position.
                        onSelectFavoriteClickListener.onItemClick(viewHolder.itemView, data.get(position).getId() , true,position);
                    }
                }
            });


            // Attached only when a listener exists at bind time; the tap reports
            // getLayoutPosition, which is read when the tap happens.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getLayoutPosition();
                        onItemClickListener.onItemClick(viewHolder.itemView, pos);
                    }
                });
            }
        // Each known type shows exactly one of the three icons and hides the other two. getType
        // must not be null, since equals is called on it. A value that matches none of the three
        // leaves whatever visibility the holder had from its previous binding.
        if (data.get(position).getType().equals("影音")) {
            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.VISIBLE);
            viewHolder.audio.setVisibility(View.GONE);
        }
        if (data.get(position).getType().equals("文章")) {
            viewHolder.article.setVisibility(View.VISIBLE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.GONE);
        }
        if (data.get(position).getType().equals("音頻")) {

            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


}
