/*
 * Shows a single fixed string in one course_list_info_temp row; the item count is always 1, so the
 * list holds exactly one text block.
 */
package com.tw.beltaza.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

public class CourseListInforAdapter extends RecyclerView.Adapter<CourseListInforAdapter.ViewHolder> {

    /**
     * The only data, set once in the constructor, with no setter to replace it afterwards.
     */
    private String mDataset;


    public CourseListInforAdapter(String information) {
        mDataset = information;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView information;

        public ViewHolder(View v) {
            super(v);
            information = v.findViewById(R.id.information);
        }

    }

    @Override
    public CourseListInforAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create item view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_info_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CourseListInforAdapter.ViewHolder viewHolder, int position) {
        // Every bind shows the same string, because only position 0 exists.
        viewHolder.information.setText(mDataset);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the string, so the single row is created even when the
        // string is empty.
        return 1;
    }
}
