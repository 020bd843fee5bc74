/*
 * Binds CourseListObject items to course_content_more_temp rows showing a title, a time line, a
 * status marker and one of three type icons. Text colour follows the learn status and the marker
 * follows the exam status. A block held in lin appears only on the first row. Clicks go to
 * OnItemClickListener with the row's layout position. Every visibility is set in both directions
 * except for the type icons, so recycled holders are reset.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;

import java.util.List;

public class CourseContentMoreAdapter extends RecyclerView.Adapter<CourseContentMoreAdapter.ViewHolder> {

    private List<CourseListObject> mDataset;
    private OnItemClickListener onItemClickListener;
    /**
     * Used only for ContextCompat colour lookups.
     */
    private Context context;


    public CourseContentMoreAdapter(Context context, List<CourseListObject> list) {
        mDataset = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private ImageView read;
        private LinearLayout lin;
        /**
         * Exactly one of these is made visible when the item type matches one of the three
         * literals checked at the end of binding.
         */
        public ImageView article, video, audio;


        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.course_conten_morelist_title);
            time = v.findViewById(R.id.course_conten_more_list_time);
            read = v.findViewById(R.id.course_conten_more_list_read);
            lin = v.findViewById(R.id.lin);
            article = v.findViewById(R.id.article);
            video = v.findViewById(R.id.video);
            audio = v.findViewById(R.id.audio);
        }

    }

    @Override
    public CourseContentMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create item view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.course_content_more_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CourseContentMoreAdapter.ViewHolder viewHolder, int position) {
        // Only position 0 shows lin; every later row hides it, and both branches are needed so a
        // recycled first-row holder does not keep it visible.
        if (position > 0) {
            viewHolder.lin.setVisibility(View.GONE);
        } else {
            viewHolder.lin.setVisibility(View.VISIBLE);
        }

        // An empty learn status gives black title and time; any non-empty value greys both. A null
        // status throws, since equals is called on it.
        if (mDataset.get(position).getLearnStatus().equals("")) {
            viewHolder.time.setTextColor(ContextCompat.getColor(context, R.color.black));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            viewHolder.time.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
        }

        // An empty exam status makes the marker INVISIBLE, which keeps its space in the layout;
        // any other value shows it.
        if (mDataset.get(position).getExam_status().equals("")) {
            viewHolder.read.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.read.setVisibility(View.VISIBLE);
        }

        viewHolder.title.setText(mDataset.get(position).getTitle());
        // The required time is joined with a fixed unit suffix, so a value of 15 becomes "15"
        // followed by that suffix.
        viewHolder.time.setText(mDataset.get(position).getTimeRequired() + "分鐘");

        // Attached only if a listener was set before this bind; the position is read from the
        // holder when the click happens.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }

        // Three separate checks on the type literal; a matching literal shows one icon and hides
        // the other two. A type that matches none leaves the three icons as the layout or an
        // earlier bind of this holder set them.
        if (mDataset.get(position).getType().equals("影音")){
            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.VISIBLE);
            viewHolder.audio.setVisibility(View.GONE);
        }

        if(mDataset.get(position).getType().equals("文章")){
            viewHolder.article.setVisibility(View.VISIBLE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.GONE);
        }

        if(mDataset.get(position).getType().equals("音頻")){
            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
