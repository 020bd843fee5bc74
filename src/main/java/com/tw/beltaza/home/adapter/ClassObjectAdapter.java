/*
 * Binds a list of ClassObjectData to category tiles, formatting each title and showing a
 * new-course badge when the category has newer content than a date stored in LocalDataManager. A
 * row whose title is the word last is a trailing add tile: it shows the lastAdd view instead of a
 * title and never gets a badge. Clicks go through the adapter itself: onBindViewHolder stores the
 * position in the item view's tag, and onClick reads that tag back and forwards it to the
 * registered OnItemClickListener.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.ClassObjectData;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;

import java.util.List;

public class ClassObjectAdapter extends RecyclerView.Adapter<ClassObjectAdapter.ViewHolder> implements View.OnClickListener {

    private LocalDataManager localDataManager;

    private final List<ClassObjectData> mDataset;
    private OnItemClickListener mOnItemClickListener = null;


    // for listener
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ClassObjectAdapter(LocalDataManager localDataManager, List<ClassObjectData> mDataset) {
        this.mDataset = mDataset;
        this.localDataManager = localDataManager;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Relies on onBindViewHolder having tagged the view with its position; with no listener set,
     * the click is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ClassObjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.class_object_temp, parent, false);
        // setting listener.
        v.setOnClickListener(this);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // binder data to each view.
        ClassObjectData blobObj = mDataset.get(position);

        // A title of exactly last marks the add tile, so the tile shows lastAdd and hides the
        // title.
        if (blobObj.getTitle().equals("last")){
            holder.lastAdd.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
        }else {
            holder.lastAdd.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);

            String title = blobObj.getTitle();
            // Titles starting with ESG get a fixed two-line label. Other titles longer than four
            // characters break after the second character, so a six-character title ABCDEF becomes
            // AB, a newline, then CDEF. Titles of four characters or fewer stay on one line.
            if (blobObj.getTitle().startsWith("ESG")) {
                title = "ESG\n永續力";
            } else if (blobObj.getTitle().length() > 4){
                title = blobObj.getTitle().substring(0,2) + "\n" + blobObj.getTitle().substring(2);
            }

            holder.title.setText(title);
         }

        // view2 is made visible only for the final row, for example position 4 in a five-item
        // list.
        if (mDataset.size()-1 == position){
            holder.view2.setVisibility(View.VISIBLE);
        }

        // The badge is reset first because a recycled holder may still show it from an earlier
        // row.
        holder.new_course.setVisibility(View.GONE);
        if (!blobObj.getTitle().equals("last")){
            // Each category id from 1 to 8 is paired with its own stored date in LocalDataManager.
            // The badge shows only when that stored date is non-empty and Utility.isDateOneBigger
            // returns true for the item's new-course date against it. An id outside 1 to 8 never
            // gets a badge.
            if (blobObj.getId().equals("1") && !localDataManager.getInnovationDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getInnovationDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("7") && !localDataManager.getDigitDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getDigitDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("2") && !localDataManager.getStrategyDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getStrategyDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("3") && !localDataManager.getLeadershipDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getLeadershipDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("4") && !localDataManager.getOperationalDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getOperationalDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("5") && !localDataManager.getInternationalDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getInternationalDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("6") && !localDataManager.getMarketDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getMarketDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
            if (blobObj.getId().equals("8") && !localDataManager.getManageDateTime().equals("")){
                if (Utility.isDateOneBigger(blobObj.getNewCourseDate(),localDataManager.getManageDateTime())){
                    holder.new_course.setVisibility(View.VISIBLE);
                }
            }
        }

        // onClick reads this tag, so the reported position is the one from the latest bind.
        holder.itemView.setTag(position);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Looks up the tile's views once per holder, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView lastAdd;
        public TextView view2;
        public ImageView new_course;
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.class_object_name);
            lastAdd = (TextView) view.findViewById(R.id.class_object_add);
            view2 = (TextView) view.findViewById(R.id.class_object_view2);
            new_course = (ImageView) view.findViewById(R.id.new_course);
        }
    }
}
