/*
 * Lists at most two PromoCourse entries from the constructor's list using the
 * promo_course_list_temp row. Each bind sets the name, a units-and-minutes label and, on the last
 * row, view2. The click listener, if set before binding, reports the row's layout position read at
 * click time rather than the PromoCourse itself.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.PromoCourse;

import java.util.List;

public class PromoCourseListAdapter  extends RecyclerView.Adapter<PromoCourseListAdapter.ViewHolder>{
    /**
     * Held by reference from the constructor and never modified here.
     */
    private final List<PromoCourse> mDataset;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 建構子
     * */
    public PromoCourseListAdapter(List<PromoCourse> NotificationDataset) {
        mDataset = NotificationDataset;
    }


    /**
     * 取得點及的Index
     * */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 設定 ItemClickListener
     * */
    public void setOnItemClickListener(OnItemClickListener listener){
        // Takes effect only for rows bound after this call.
        this.mOnItemClickListener =listener;
    }

    /**
     * ViewHolder，保存每個項目的 UI 元件
     * */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 每個 ViewHolder 有 4 個 TextView
        public TextView title;
        public TextView classTime;
        public TextView startTime;
        public TextView view2;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.promo_course_temp_title);
            classTime = (TextView) view.findViewById(R.id.promo_course_temp_class_time);
            startTime = (TextView) view.findViewById(R.id.promo_course_temp_start_time);
            view2 = (TextView) view.findViewById(R.id.promo_course_temp_left_view2);
        }
    }

    /**
     * 建立 UI 元件
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 建立 itemView 並回傳建立的 ViewHolder
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_course_list_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * 設值
     * */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 設定每個 TextView 的值
        PromoCourse promoCourse = mDataset.get(position);

        // The name comes from getName, unlike the other adapters here, which use getTitle.
        holder.title.setText(promoCourse.getName());
        // Java evaluates + left to right, so whether the three counts add up depends on their
        // types. Int counts 2, 1 and 3 give "6個單元・…", while String counts would join as
        // "213個單元・…".
        holder.classTime.setText(promoCourse.getArticle_count()+
                promoCourse.getAudio_count()+
                promoCourse.getVideo_count()+
                "個單元・"+promoCourse.getDuration()+"分鐘");

        // With exactly two items, position 1 is the last index and shows view2.
        if(mDataset.size()-1 == position)
            holder.view2.setVisibility(View.VISIBLE);   //開啟

        // 如果設置了監聽器，則設定監聽器
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported index follows the row's current layout
                    // position.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * 強制只能顯示兩個項目
     * */
    @Override
    public int getItemCount() {
        // Forces a ceiling of two rows; with five entries, only positions 0 and 1 are bound.
        return Math.min(mDataset.size(),2);
    }
}
