/*
 * Lists promotional courses from PromoListData, one row per entry with a title, the unit count and
 * total time, and an opening period whose start and end both go through Utility.parsePublishTime.
 * A divider view is hidden on the first row only, so dividers appear between rows and never above
 * the first. The list is read by reference for binding and counting, and an optional listener gets
 * the tapped row's view and current layout position.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.PromoListData;
import com.tw.beltaza.util.Utility;

import java.util.List;

public class PromoCourseAdapter extends RecyclerView.Adapter<PromoCourseAdapter.ViewHolder> {
    private final List<PromoListData> mDataset;
    /**
     * Null until setOnItemClickListener is called, and rows bound while it is null get no click
     * handler.
     */
    private OnItemClickListener mOnItemClickListener;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View lin;
        public TextView title;
        public TextView classTime;
        public TextView startTime;

        public ViewHolder(View itemView) {
            super(itemView);
            lin = itemView.findViewById(R.id.promo_course_temp_line);
            title = itemView.findViewById(R.id.promo_course_temp_title);
            classTime = itemView.findViewById(R.id.promo_course_temp_class_time);
            startTime = itemView.findViewById(R.id.promo_course_temp_start_time);
        }
    }

    public PromoCourseAdapter(List<PromoListData> objects) {
        mDataset = objects;
    }
    //點擊事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_course_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        PromoListData promoListData = mDataset.get(position);
       // Position 0 has no row above it, so its divider is hidden; the else branch is needed
       // because a recycled holder may arrive with the divider already hidden.
       if(position==0){
            viewHolder.lin.setVisibility(View.GONE);
        } else {
           viewHolder.lin.setVisibility(View.VISIBLE);
       }
        viewHolder.title.setText(promoListData.getTitle());
        // getTotal_Time is appended as it comes, with no unit text after it; for getNums 3 the
        // line begins "3個單元・".
        viewHolder.classTime.setText(promoListData.getNums()+"個單元・"+ promoListData.getTotal_Time());
        // Both ends pass through the same formatter and are joined by "~" after the 開課期間： label.
        viewHolder.startTime.setText("開課期間："+ Utility.parsePublishTime(promoListData.getStartTime())+"~"+Utility.parsePublishTime(promoListData.getEndTime()));
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when the tap happens, so it follows the row if it has
                    // moved since binding.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
