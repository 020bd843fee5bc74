/*
 * Shows a recommendation screen as a vertical list whose first row holds a horizontal carousel of
 * related courses and whose later rows hold a horizontal carousel of remaining courses. Both
 * carousels read only from the first RecommendItem. getItemViewType sends position 0 to type 0 and
 * every other position to type 1. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder attaches a new nested adapter on each bind. Tapping a course in either carousel
 * opens CourseIntroductionActivity with that course's id.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.data.RecommendItem;
import com.tw.beltaza.responses.data.RelatedCourseSet;
import com.tw.beltaza.responses.data.RemainCourseSet;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    /**
     * Common base type, so one adapter can return either section holder from onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Holds the row for view type 0: the related-course carousel and the container that is hidden
     * when the carousel has no items.
     */
    public static class RelatedCourseSetViewHolder extends ViewHolder{
        private RecyclerView related_course_recycle_view;
        private LinearLayout related_course_recycle_lin;

        public RelatedCourseSetViewHolder(View view) {
            super(view);
            related_course_recycle_view = view.findViewById(R.id.related_course_recycle_view);
            related_course_recycle_lin = view.findViewById(R.id.related_course_recycle_lin);
        }
    }

    /**
     * Holds the row for view type 1: the remaining-course carousel, its container and the section
     * title.
     */
    public static class RemainCourseSetViewHolder extends ViewHolder{
        private RecyclerView remain_course_recycle_view;
        private LinearLayout remain_course_recycle_lin;
        private TextView title;

        public RemainCourseSetViewHolder(View view) {
            super(view);
            remain_course_recycle_view = view.findViewById(R.id.remain_course_recycle_view);
            remain_course_recycle_lin = view.findViewById(R.id.remain_course_recycle_lin);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Must hold at least one item, because both bind branches read index 0 without checking the
     * size.
     */
    private List<RecommendItem> mDataset;
    private Context context;
    /**
     * Each keeps the holder most recently bound for its type; onBindViewHolder overwrites it on
     * every bind.
     */
    private RelatedCourseSetViewHolder relatedCourseSetViewHolder;
    private RemainCourseSetViewHolder remainCourseSetViewHolder;

    public RecommendAdapter(Context context, List<RecommendItem> mDataset){
        this.mDataset = mDataset;
        this.context = context;
    }



    /**
     * Type 0 inflates recommed_temp and type 1 inflates recommed_temp2; getItemViewType only
     * produces these two values.
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 0:
                ViewGroup layout1 = (ViewGroup) inflater.inflate(R.layout.recommed_temp, parent, false);
                return new RelatedCourseSetViewHolder(layout1);
            case 1:
                ViewGroup layout2 = (ViewGroup) inflater.inflate(R.layout.recommed_temp2, parent, false);
                return new RemainCourseSetViewHolder(layout2);
        }
        return null;

    }

    /**
     * The case is chosen by position, not by the data, so row 0 always shows the related set and
     * every later row the remaining set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        switch (getItemViewType(position)){
            case 0:
                relatedCourseSetViewHolder = (RelatedCourseSetViewHolder) holder;
                // A new nested adapter and layout manager are created on every bind, so rebinding
                // a recycled row replaces the carousel's previous contents.
                LearnThisCourseAdapter learnThisCourseAdapter = new LearnThisCourseAdapter(mDataset.get(0).getRelatedCourseSet());
                relatedCourseSetViewHolder.related_course_recycle_view.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                learnThisCourseAdapter.setOnItemClickListener(new LearnThisCourseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, CourseIntroductionActivity.class);
                        intent.putExtra("courseOrPromote", "course");
                        intent.putExtra("id",mDataset.get(0).getRelatedCourseSet().get(position).getId());
                        context.startActivity(intent);
                    }
                });
                relatedCourseSetViewHolder.related_course_recycle_view.setAdapter(learnThisCourseAdapter);
                // Hides the whole section when there are no related courses.
                if(mDataset.get(0).getRelatedCourseSet().size() == 0){
                    relatedCourseSetViewHolder.related_course_recycle_lin.setVisibility(View.GONE);
                }
                break;
            case 1:
                remainCourseSetViewHolder = (RemainCourseSetViewHolder) holder;
                // The title uses the master channel title of the first remaining course, e.g. a
                // title of X gives 更多「X」. When the list is empty the layout's own title text
                // stays.
                if(mDataset.get(0).getRemainCourseSet().size() != 0){
                    remainCourseSetViewHolder.title.setText("更多「"+ mDataset.get(0).getRemainCourseSet().get(0).getMasterChannelTitle() +"」");
                }
                LearnMoreCourseAdapter learnMoreCourseAdapter = new LearnMoreCourseAdapter(mDataset.get(0).getRemainCourseSet());
                remainCourseSetViewHolder.remain_course_recycle_view.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                learnMoreCourseAdapter.setOnItemClickListener(new LearnMoreCourseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, CourseIntroductionActivity.class);
                        intent.putExtra("courseOrPromote", "course");
                        intent.putExtra("id",mDataset.get(0).getRemainCourseSet().get(position).getId());
                        context.startActivity(intent);
                    }
                });
                remainCourseSetViewHolder.remain_course_recycle_view.setAdapter(learnMoreCourseAdapter);
                // Hides the whole section when there are no remaining courses.
                if(mDataset.get(0).getRemainCourseSet().size() == 0){
                    remainCourseSetViewHolder.remain_course_recycle_lin.setVisibility(View.GONE);
                }
                break;
        }



    }

    @Override
    public int getItemCount() {
        //目前只要第一個item就能取得所有的資訊，所以回傳是mDataset.size()+1。
        return mDataset.size()+1;
    }

    /**
     * For example, with one RecommendItem the count is 2: row 0 has type 0 and row 1 has type 1.
     * With two items there are 3 rows, and rows 1 and 2 both show the remaining set of item 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return 0;
            default:
                return 1;
        }
    }
}
