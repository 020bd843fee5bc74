/*
 * Shows CourseExternal titles in course_content_extend_temp rows, with a divider line under every
 * row except the last. Clicks are reported through OnItemClickListener with the row's layout
 * position.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseExternal;

import java.util.List;

public class CourseContentExtendAdapter extends RecyclerView.Adapter<CourseContentExtendAdapter.ViewHolder>{
    /**
     * The list is held by reference; its size is the item count, and the last index decides which
     * row has no divider.
     */
    private List<CourseExternal> mDataset;
    private OnItemClickListener onItemClickListener;


    public CourseContentExtendAdapter(List<CourseExternal>  list) {
        mDataset = list;

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView extend_title;
        private View extend_line;

        public ViewHolder(View v) {
            super(v);
            extend_title = v.findViewById(R.id.extend_title);
            extend_line  = v.findViewById(R.id.extend_line);
        }

    }

    @Override
    public CourseContentExtendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create item view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.course_content_extend_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CourseContentExtendAdapter.ViewHolder viewHolder, int position) {
        viewHolder.extend_title.setText(mDataset.get(position).getTitle());

        // Only the last row hides the divider. With 3 items, position 2 hides it and positions 0
        // and 1 show it. Both branches set visibility because a recycled holder keeps whatever its
        // earlier bind left.
        if (mDataset.size() - 1 == position ){
            viewHolder.extend_line.setVisibility(View.GONE);
        } else {
            viewHolder.extend_line.setVisibility(View.VISIBLE);
        }

        // The click handler is attached only when a listener is already set at bind time; rows
        // bound earlier stay unclickable until they are rebound.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index reflects the row's current layout position
                    // rather than the one it was bound with.
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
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
