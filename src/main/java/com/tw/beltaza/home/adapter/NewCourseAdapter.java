/*
 * Binds new-course entries to cards showing the title, unit count and total minutes, cover image,
 * learning status and which content kinds the course has. The kinds come from the item's type
 * list: the types are joined into one comma-separated string, which is searched for 1, 3 and 5 to
 * switch on the article, video and audio icons. Taps go to the OnItemClickListener, which must be
 * set before rows are bound, because binding only attaches the handler when a listener exists.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.NewCourseData;

import java.util.List;

public class NewCourseAdapter extends RecyclerView.Adapter<NewCourseAdapter.ViewHolder>{

    private final List<NewCourseData> mDataset;


    private OnItemClickListener mOnItemClickListener;

    // for listener.
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public NewCourseAdapter(List<NewCourseData> myDataset) {
        mDataset = myDataset;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public NewCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.new_course_temp, parent, false);

        final ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // binder data to each view.
        NewCourseData blobObj = mDataset.get(position);
        holder.topic.setText(blobObj.getTitle());
        // The label reads the number of units, then the total minutes.
        holder.classTime.setText(blobObj.getNums() + "個單元・" + blobObj.getTotalTime() + "分鐘");

        // view2 is shown only on the final row.
        if (mDataset.size()-1 == position){
            holder.view2.setVisibility(View.VISIBLE);
        }

        // An empty status hides the label entirely rather than showing blank text.
        if (blobObj.getLearnStatus().equals("")){
            holder.status.setVisibility(View.GONE);
        }else {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(blobObj.getLearnStatus());
        }

        // NO_CACHE bypasses Picasso's memory cache; a failed load falls back to the banner
        // drawable.
        Picasso.get().load(blobObj.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner).into(holder.img);

        // setting listener.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at tap time, so it follows the row's
                    // current place in the layout rather than the bind-time index.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }

        // For example, a list holding 1 and 5 joins to 1,5, which then shows the article and audio
        // icons and hides video.
        String catId ="";
        if (mDataset.get(position).getType().size() != 0) {
            for (String type : mDataset.get(position).getType()) {
                if (catId.equals("")) {
                    catId = type;
                } else {
                    catId += "," + type;
                }
            }
        }else {
            // An empty type list hides all three icons; the chain below then matches nothing,
            // because catId stays empty.
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }

        // The branches run from all three kinds down to single ones, and each branch sets every
        // icon explicitly. A non-empty list containing none of 1, 3 or 5 matches no branch and
        // leaves the icons as the recycled holder had them.
        if (catId.contains("1") && catId.contains("3") && catId.contains("5")){
                holder.article.setVisibility(View.VISIBLE);
                holder.video.setVisibility(View.VISIBLE);
                holder.audio.setVisibility(View.VISIBLE);
        }else if (catId.contains("1") && catId.contains("3")){
                holder.article.setVisibility(View.VISIBLE);
                holder.video.setVisibility(View.VISIBLE);
                holder.audio.setVisibility(View.GONE);
        }else if (catId.contains("1") && catId.contains("5")){
                holder.article.setVisibility(View.VISIBLE);
                holder.video.setVisibility(View.GONE);
                holder.audio.setVisibility(View.VISIBLE);
        }else if (catId.contains("3") && catId.contains("5")){
                holder.article.setVisibility(View.GONE);
                holder.video.setVisibility(View.VISIBLE);
                holder.audio.setVisibility(View.VISIBLE);
        }else if (catId.contains("1")){
                holder.article.setVisibility(View.VISIBLE);
                holder.video.setVisibility(View.GONE);
                holder.audio.setVisibility(View.GONE);
        }else if (catId.contains("3")){
                holder.article.setVisibility(View.GONE);
                holder.video.setVisibility(View.VISIBLE);
                holder.audio.setVisibility(View.GONE);
        }else if (catId.contains("5")){
                holder.article.setVisibility(View.GONE);
                holder.video.setVisibility(View.GONE);
                holder.audio.setVisibility(View.VISIBLE);
        }




    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Caches the card's views, including the three content-kind icons toggled in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topic;
        public TextView classTime;
        public TextView view2;

        public ImageView img;
        public TextView status;

        public ImageView article;
        public ImageView video;
        public ImageView audio;


        public ViewHolder(View v) {
            super(v);
            topic = (TextView) v.findViewById(R.id.new_course_temp_topic);
            classTime = (TextView) v.findViewById(R.id.new_course_temp_class_time);
            view2 = (TextView) v.findViewById(R.id.new_course_view2);

            img = (ImageView) v.findViewById(R.id.new_course_temp_img);
            status = (TextView) v.findViewById(R.id.new_course_temp_status);
            article = (ImageView) v.findViewById(R.id.article);
            video = (ImageView) v.findViewById(R.id.video);
            audio = (ImageView) v.findViewById(R.id.audio);
        }
    }
}
