/*
 * Shows a list of favorite courses. Each row has a title, a line with the unit count and minutes,
 * and a bookmark icon. The owner fills the rows through setData, which replaces the list reference
 * and redraws every row. The owner can also register two callbacks: one for taps on the whole row
 * and one for taps on the bookmark. A bookmark tap turns the icon gray at once and reports the
 * course id with the flag true. The row keeps the gray icon until it is bound again, when the
 * layout's own drawable is restored.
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
import com.tw.beltaza.responses.data.NewCourseData;

import java.util.ArrayList;
import java.util.List;

public class StudentFavoriteCourseAdapter extends RecyclerView.Adapter<StudentFavoriteCourseAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData runs; setData keeps the caller's list
     * object rather than a copy.
     */
    private List<NewCourseData> data = new ArrayList<>();
    public StudentFavoriteCourseAdapter() {
    }

    public void setData(List<NewCourseData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }
    private StudentFavoriteCourseAdapter.setOnSelectFavoriteClickListener onSelectFavoriteClickListener;
    public void setOnSelectFavoriteClickListener(StudentFavoriteCourseAdapter.setOnSelectFavoriteClickListener onSelectFavoriteClickListener){
        this.onSelectFavoriteClickListener = onSelectFavoriteClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the bound row's view, the item id, a favorite flag and the bind position; this
     * adapter always passes true for the flag.
     */
    public interface setOnSelectFavoriteClickListener {
        void onItemClick(View view, String single_id, boolean favorite,int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView single_course_list_title;
        private TextView single_course_list_time;
        private ImageView favorite;
        private Drawable favoriteDefault;
        public ImageView article;
        public ImageView video;
        public ImageView audio;

        public ViewHolder(View v) {
            super(v);
            single_course_list_title = (TextView) v.findViewById(R.id.single_course_list_title);
            single_course_list_time = (TextView) v.findViewById(R.id.single_course_list_time);
            favorite = (ImageView) v.findViewById(R.id.favorite);
            // Keeps the bookmark drawable that the layout set before any bind changes it, so
            // onBindViewHolder can put it back on a recycled row.
            favoriteDefault = favorite.getDrawable();
            article = (ImageView) v.findViewById(R.id.article);
            video = (ImageView) v.findViewById(R.id.video);
            audio = (ImageView) v.findViewById(R.id.audio);
        }
    }

    @Override
    public StudentFavoriteCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_single_course_list_temp, parent, false);
        return new StudentFavoriteCourseAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudentFavoriteCourseAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.single_course_list_title.setText(data.get(position).getTitle());
        // Builds the subtitle from the unit count, a separator, the total time and a minutes
        // suffix; for example, getNums 5 and getTotalTime 30 give "5個單元・30分鐘".
        viewHolder.single_course_list_time.setText(data.get(position).getNums() + "個單元・" + data.get(position).getTotalTime() + "分鐘");
        // Resets the icon because a recycled holder may still show the gray drawable from an
        // earlier tap on another row.
        viewHolder.favorite.setImageDrawable(viewHolder.favoriteDefault);
            viewHolder.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.btn_list_bookmark_gray));
                    if (onSelectFavoriteClickListener != null) {
                        // Uses the position captured when the row was bound, so the id is read
                        // from the list entry at that index when the tap happens.
                        onSelectFavoriteClickListener.onItemClick(viewHolder.itemView, data.get(position).getId() ,true,position);
                    }
                }
            });
            // A row click handler is attached only if a listener was already set when this row was
            // bound. Unlike the bookmark, it reports getLayoutPosition at the moment of the tap.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getLayoutPosition();
                        onItemClickListener.onItemClick(viewHolder.itemView, pos);
                    }
                });
            }
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


}
