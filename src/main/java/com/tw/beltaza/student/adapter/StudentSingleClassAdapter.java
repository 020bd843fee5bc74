/*
 * Renders a course's lesson list. Each row shows a title, the required minutes, a read marker or
 * greyed text, and one of three media icons, and a tap passes the lesson object to a listener. How
 * a row marks progress depends on pass_type, fixed at construction. When pass_type is "3", the
 * read marker follows the lesson's exam status. Otherwise the marker stays hidden, and the title
 * and time turn grey once a learn status is present. The constructor's context resolves the
 * colours, and the list is held by reference for binding and counting.
 */
package com.tw.beltaza.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;

import java.util.List;

public class StudentSingleClassAdapter extends RecyclerView.Adapter<StudentSingleClassAdapter.ViewHolder> {

    private Context context;
    private List<CourseListObject> courseData;
    /**
     * Mode string compared against "3" in onBindViewHolder to choose between exam-based and
     * learn-based marking.
     */
    private String pass_type;

    private StudentSingleClassAdapter.OnItemClickListener onItemClickListener;

    public static interface OnItemClickListener {
        /**
         * Along with the view and layout position, passes the lesson object itself, so the caller
         * does not have to index into its own list.
         */
        void onItemClick(View view, int position, CourseListObject courseListObject);
    }

    public void setOnItemClickListener(StudentSingleClassAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView single_course_list_title;
        private TextView single_course_list_time;
        private TextView single_course_list_more;
        private ImageView single_course_list_read;
        public ImageView article;
        public ImageView video;
        public ImageView audio;

        public ViewHolder(View view){
            super(view);

            single_course_list_title = view.findViewById(R.id.single_course_list_title);
            single_course_list_time = view.findViewById(R.id.single_course_list_time);
            single_course_list_more = view.findViewById(R.id.single_course_list_more);
            single_course_list_read = view.findViewById(R.id.single_course_list_read);
            article = view.findViewById(R.id.article);
            video = view.findViewById(R.id.video);
            audio = view.findViewById(R.id.audio);
        }
    }

    public StudentSingleClassAdapter(Context context, List<CourseListObject> courseData, String pass_type) {
        this.context = context;
        this.courseData = courseData;
        this.pass_type = pass_type;
    }

    @NonNull
    @Override
    public StudentSingleClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_class_list_temp, parent, false);

        return new StudentSingleClassAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentSingleClassAdapter.ViewHolder holder, int position) {
        // In mode "3", an empty exam status hides the read marker and any other value shows it.
        // INVISIBLE keeps the marker's space, so row layout does not shift.
        if(pass_type.equals("3")) {
            if(courseData.get(position).getExam_status().equals("")) {
                holder.single_course_list_read.setVisibility(View.INVISIBLE);
            }else {
                holder.single_course_list_read.setVisibility(View.VISIBLE);
            }
        }else {
            // Outside mode "3" the marker is hidden. An empty learn status keeps the text black,
            // and any non-empty value greys it with color_9b9b.
            holder.single_course_list_read.setVisibility(View.INVISIBLE);
            if(courseData.get(position).getLearnStatus().equals("")) {
                holder.single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            }else {
                holder.single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
                holder.single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
            }
        }

        holder.single_course_list_title.setText(courseData.get(position).getTitle());
        // The time label is the required minutes followed by a minutes suffix, so 12 gives "12分鐘".
        holder.single_course_list_time.setText(courseData.get(position).getTimeRequired() + "分鐘");

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is read at tap time, while the lesson object comes from the position
                    // captured at bind time.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos, courseData.get(position));
                }
            });
        }

        // Each matching type check sets all three icons so that one is visible: "影音" shows video,
        // "文章" shows article, and "音頻" shows audio.
        if(courseData.get(position).getType().equals("影音")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        }
        if(courseData.get(position).getType().equals("文章")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }
        if(courseData.get(position).getType().equals("音頻")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return courseData.size();
    }
}
