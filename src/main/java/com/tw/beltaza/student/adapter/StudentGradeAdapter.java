/*
 * Shows the graded courses. Each row loads a course image and shows its title, certified time and
 * grade, plus a collapsible nested list of its child lessons. Every bind builds a fresh
 * StudentGradeChildAdapter for that row and handles child taps itself. A child tap opens
 * CourseContentActivity unless the course status blocks it, the member is overdue, or the link
 * flag forbids it. The open or closed state of each row lives in a SparseBooleanArray keyed by
 * adapter position, which lasts beyond any single recycled holder. The constructor's Context
 * serves the nested layout manager, drawables, toasts and activity starts.
 */
package com.tw.beltaza.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.responses.data.NewCourseData;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//我的成績
public class StudentGradeAdapter extends RecyclerView.Adapter<StudentGradeAdapter.ViewHolder> {

    private final List<NewCourseData> mDataset;
    /**
     * Refers only to the child adapter from the most recent bind; each bind overwrites it, so it
     * does not track any particular row.
     */
    private StudentGradeChildAdapter adapter;
    private Context context;
    /**
     * Maps adapter position to whether that row's child list is open; a position that was never
     * toggled reads as open.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    public StudentGradeAdapter(Context context,List<NewCourseData> myDataset) {
        this.mDataset = myDataset;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView topic;
        public TextView class_time;
        public ConstraintLayout grade_switch_layout;
        public TextView grade;
        public ImageView grade_switch;
        public LinearLayout recycle_view_lin;
        public RecyclerView recycle_view;

        public ViewHolder(View v) {
            super(v);
            grade_switch_layout = v.findViewById(R.id.grade_switch_layout);
            img = (ImageView) v.findViewById(R.id.grade_temp_img);
            topic = (TextView) v.findViewById(R.id.grade_temp_topic);
            class_time = (TextView) v.findViewById(R.id.grade_temp_class_time);

            grade = v.findViewById(R.id.grade);
            grade_switch = v.findViewById(R.id.grade_switch);
            recycle_view_lin = v.findViewById(R.id.recycle_view_lin);
            recycle_view = v.findViewById(R.id.recycle_view);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public StudentGradeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_grade_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final StudentGradeAdapter.ViewHolder viewHolder, final int position) {
        // NO_CACHE skips Picasso's memory-cache lookup for this load; if the load fails, the
        // banner drawable is shown instead.
        Picasso.get().load(mDataset.get(position).getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner)
                .into(viewHolder.img);
        viewHolder.topic.setText(mDataset.get(position).getTitle());
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Also catches NullPointerException, so a missing certified time gives the same empty
            // label as an unparseable one; the label shows year-month-day, a dot, then
            // hour:minute.
            date = df1.parse(mDataset.get(position).getCertified_time());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        String s1 = date != null ? new SimpleDateFormat("yyyy-MM-dd・HH:mm").format(date) : "";
        viewHolder.class_time.setText(s1);
        viewHolder.grade.setText(mDataset.get(position).getGrade());

        // A new layout manager and child adapter are made on every bind. This means the nested
        // list always shows the getCourses list of the course at this position, even in a recycled
        // holder.
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new StudentGradeChildAdapter(context,mDataset.get(position).getCourses());
        adapter.setOnItemClickListener(new StudentGradeChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                // Receives the child's layout position. Status "I" blocks the tap entirely. An
                // overdue member gets a toast and nothing opens. Otherwise allow_link null or "1"
                // opens the lesson, and any other value does nothing.
                if(!mDataset.get(position).getStatus().equals("I")) {
                    if (LocalDataManager.getInstance(context).getMemberIsOverdue()) {
                        Toast.makeText(context, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                    } else {
                        if(mDataset.get(position).getAllow_link()!=null) {
                            if (mDataset.get(position).getAllow_link().equals("1")) {
                                // Opens the lesson with type "single", the child's id as
                                // channel_id and the child index as position; both branches build
                                // the same intent.
                                Intent intent = new Intent(context, CourseContentActivity.class);
                                intent.putExtra("type", "single");
                                intent.putExtra("channel_id", mDataset.get(position).getCourses().get(childPosition).getId());
                                intent.putExtra("position", childPosition);
                                context.startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(context, CourseContentActivity.class);
                            intent.putExtra("type", "single");
                            intent.putExtra("channel_id", mDataset.get(position).getCourses().get(childPosition).getId());
                            intent.putExtra("position", childPosition);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
        viewHolder.recycle_view.setLayoutManager(mLayoutManager);
        viewHolder.recycle_view.setAdapter(adapter);
        // Passing true as the default makes rows start open. The arrow icon is set on every bind
        // because a recycled holder may still show the other state.
        boolean open = expanded.get(position, true);
        viewHolder.recycle_view_lin.setVisibility(open ? View.VISIBLE : View.GONE);
        viewHolder.grade_switch.setImageDrawable(ContextCompat.getDrawable(context,
                open ? R.drawable.icon_list_arrow_open : R.drawable.icon_list_arrow_close));
        viewHolder.grade_switch_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand state is kept per position and restored on every bind.
                if(viewHolder.recycle_view_lin.getVisibility()==View.GONE) {
                    // Stores the opened state so a later rebind of this position shows it open
                    // again.
                    expanded.put(position, true);
                    viewHolder.recycle_view_lin.setVisibility(View.VISIBLE);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_list_arrow_open);
                    viewHolder.grade_switch.setImageDrawable(drawable);
                }else{
                    // Stores the closed state; without it, a rebind would reopen the row, because
                    // unknown positions default to open.
                    expanded.put(position, false);
                    viewHolder.recycle_view_lin.setVisibility(View.GONE);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_list_arrow_close);
                    viewHolder.grade_switch.setImageDrawable(drawable);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
