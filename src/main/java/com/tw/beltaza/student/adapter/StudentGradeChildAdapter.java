/*
 * Lists the lessons inside one graded course. Each row has a title, an icon showing whether the
 * first exam attempt was correct, and a divider line. A tap on a row sends the row's layout
 * position, read at tap time, to the listener. StudentGradeAdapter sets that listener before
 * attaching this adapter and decides what a tap opens. The lesson list comes from the constructor
 * and is never replaced.
 */
package com.tw.beltaza.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CoursesItem;

import java.util.List;

public class StudentGradeChildAdapter extends RecyclerView.Adapter<StudentGradeChildAdapter.ViewHolder> {

    private final List<CoursesItem> mDataset;
    private Context context;
    public StudentGradeChildAdapter(Context context,List<CoursesItem> myDataset) {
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
        public TextView title;
        public ImageView img;
        public View line;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            img = (ImageView) v.findViewById(R.id.first_test_status);
            line = v.findViewById(R.id.line);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public StudentGradeChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_grade_child_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final StudentGradeChildAdapter.ViewHolder viewHolder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        viewHolder.title.setText(mDataset.get(position).getTitle());
        // Only "1" counts as correct, and every other value shows the incorrect icon; a null
        // status would throw on equals. Both icons are local drawables loaded through Picasso
        // without the memory-cache lookup.
        if(mDataset.get(position).getFirst_exam_status().equals("1")){
            Picasso.get().load(R.drawable.icon_firstanswer_correct)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(viewHolder.img);
        }else{
            Picasso.get().load(R.drawable.icon_firstanswer_incorrect)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(viewHolder.img);
        }
        // The divider is hidden only when the list holds exactly one lesson; with two or more,
        // every row shows it, including the last.
        if(mDataset.size()==1){
            viewHolder.line.setVisibility(View.GONE);
        }else{
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // Rows get a click handler only if a listener was set before they were bound.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position when the tap happens, not the position from this
                    // bind, and passes it upward as the child index.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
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
