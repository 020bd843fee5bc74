/*
 * Binds every RecommendCourseSet entry from the constructor's list into a
 * recommend_course_set_temp row, with no cap on the count. Each bind sets the title, a
 * units-and-minutes label, a Picasso cover that falls back to the banner drawable, and the three
 * content-type icons derived from the item's type codes. A listener set before binding is attached
 * to each row and reports the row's layout position read at click time.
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
import com.tw.beltaza.responses.data.RecommendCourseSet;

import java.util.List;

/**
 * 推薦課程組的適配器
 */
public class RecommendCourseSetAdapter extends RecyclerView.Adapter<RecommendCourseSetAdapter.ViewHolder> {
    /**
     * Referenced directly from the constructor and never modified by the adapter.
     */
    private final List<RecommendCourseSet> mDataset;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 建構子
     */
    public RecommendCourseSetAdapter(List<RecommendCourseSet> NotificationDataset) {
        mDataset = NotificationDataset;
    }


    /**
     * 取得點及的Index
     */
    public interface OnItemClickListener {
        /**
         * Reports a position, not the RecommendCourseSet, so the receiver indexes its own list.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 設定 ItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Applies only to rows bound from now on.
        this.mOnItemClickListener = listener;
    }

    /**
     * ViewHolder，保存每個項目的 UI 元件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView topic;
        public TextView classTime;
        public TextView view2;
        public ImageView article;
        public ImageView video;
        public ImageView audio;

        /**
         * Looks up ids from recommend_course_set_temp, which must be the layout inflated in
         * onCreateViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.recommend_course_set_temp_img);
            topic = (TextView) view.findViewById(R.id.recommend_course_set_temp_topic);
            classTime = (TextView) view.findViewById(R.id.recommend_course_set_temp_time);
            view2 = (TextView) view.findViewById(R.id.recommend_course_set_temp_view2);
            article = view.findViewById(R.id.article);
            video = view.findViewById(R.id.video);
            audio = view.findViewById(R.id.audio);
        }
    }

    /**
     * 建立 UI 元件
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 建立 itemView 並回傳建立的 ViewHolder
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_course_set_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * 設值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 設定每個 TextView 的值
        String type_status = "";
        holder.topic.setText(mDataset.get(position).getTitle());
        // With 3 units and 15 minutes the label reads "3個單元・15分鐘".
        holder.classTime.setText(mDataset.get(position).getNums() +
                "個單元・" +
                mDataset.get(position).getTotalTime() +
                "分鐘");
        // Since every item is shown, the row at size minus one is the one actually displayed last;
        // with six items that is position 5.
        if (mDataset.size() - 1 == position)
            holder.view2.setVisibility(View.VISIBLE);   //開啟

        //使用Picasso套件
        Picasso.get()
                .load(mDataset.get(position).getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner)
                .into(holder.img);

        // 如果設置了監聽器，則設定監聽器
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Evaluated on each click, so the index reflects the row's layout position at
                    // that moment.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // Joins the codes with commas; ["5","1"] gives "5,1", and the order does not matter to the
        // substring tests below.
        if (mDataset.get(position).getType().size() != 0) {
            //遊走input的所有資料
            for (String s : mDataset.get(position).getType()) {
                //用","進行分割放入類型
                if (type_status.equals("")) {
                    type_status = s;
                } else {
                    type_status = type_status + "," + s;
                }
            }
        } else {
            // An empty type list hides all icons, and the tests below cannot match an empty
            // string.
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }

        // "5,1" fails the three-code and 1-and-3 tests and matches 1-and-5, which shows article
        // and audio and hides video.
        if (type_status.contains("1") && type_status.contains("3") && type_status.contains("5")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("1") && type_status.contains("3")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_status.contains("1") && type_status.contains("5")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("3") && type_status.contains("5")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("1")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_status.contains("3")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);

        } else if (type_status.contains("5")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int getItemCount() {
        // Unlike the other adapters here, there is no ceiling: every entry in the list gets a row.
        return mDataset.size();
    }
}
