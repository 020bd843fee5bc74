/*
 * Binds one row per course in courseData, showing the title, the duration, a content-type icon, an
 * exam indicator, a "more" indicator and a favorite button. The favorite button's look and click
 * behavior depend on login state, on where the list was opened from, on the sales type and on the
 * purchase status. Row taps and favorite taps are forwarded to two listener interfaces that the
 * caller sets. The adapter starts no requests of its own. Favorite taps report the status the
 * course should change to, not its current status.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.responses.data.PromoteObject;
import com.tw.beltaza.util.LocalDataManager;

import java.util.List;

public class SingleCourseListAdapter extends RecyclerView.Adapter<SingleCourseListAdapter.ViewHolder> {
    /**
     * Holds the row widgets. Only one of article, video and audio is made visible, chosen by the
     * course type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView single_course_list_title;
        private TextView single_course_list_time;
        private ImageView single_course_list_read;
        private TextView single_course_list_more;
        private ImageView favorite;
        public ImageView article;
        public ImageView video;
        public ImageView audio;

        public ViewHolder(View view) {
            super(view);
            single_course_list_title = view.findViewById(R.id.single_course_list_title);
            single_course_list_time = view.findViewById(R.id.single_course_list_time);
            single_course_list_more = view.findViewById(R.id.single_course_list_more);
            single_course_list_read = view.findViewById(R.id.single_course_list_read);
            favorite = view.findViewById(R.id.favorite);
            article = view.findViewById(R.id.article);
            video = view.findViewById(R.id.video);
            audio = view.findViewById(R.id.audio);
        }
    }

    private List<PromoteObject> mDataset;
    private List<CourseListObject> courseData;
    private LocalDataManager localDataManager;
    /**
     * Compared with "2". Only that value shows the "more" indicator on the last row.
     */
    private String finishStatus;
    private OnItemClickListener onItemClickListener;
    private OnFavoriteClickListener onFavoriteClickListener;
    private Context context;
    private String isFavorite = "";
    /**
     * sales_type "1", or failing that purchase_status "1", makes the favorite button active for
     * lists that did not come from "Promo".
     */
    private String sales_type;
    private String purchase_status;
    /**
     * The value "Promo" makes the favorite button active for any logged-in user, regardless of
     * sales or purchase status.
     */
    private String from;

    public SingleCourseListAdapter(Context context, List<CourseListObject> courseData, String finishStatus, String sales_type, String purchase_status, String from){

        this.context = context;
        this.courseData = courseData;
        this.finishStatus = finishStatus;
        this.sales_type = sales_type;
        this.purchase_status = purchase_status;
        this.from = from;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnFavoriteClickListener {
        /**
         * isFavorite carries the requested new status: "1" to add the favorite, "" to remove it.
         */
        void onItemClick(String id, int position, String isFavorite);
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.onFavoriteClickListener = onFavoriteClickListener;
    }

    @Override
    public SingleCourseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_course_list_temp, parent, false);
        return new SingleCourseListAdapter.ViewHolder(layout);
    }

    /**
     * Every visibility and color is set on both branches, except the type icons, so that recycled
     * rows do not keep a previous course's state.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        localDataManager = LocalDataManager.getInstance(context);

        // Only the last row can show the "more" indicator. For example, with 5 courses only
        // position 4 shows it, and only when finishStatus is "2".
        if(courseData.size()!=0){
            if(position == courseData.size()-1){
                if(finishStatus.equals("2")){
                    viewHolder.single_course_list_more.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.single_course_list_more.setVisibility(View.GONE);
                }
            }else{
                viewHolder.single_course_list_more.setVisibility(View.GONE);
            }

        }

        if(courseData.get(position).getExam_status().equals("")){
            // INVISIBLE, not GONE, so the indicator's space is kept and the rows stay aligned.
            viewHolder.single_course_list_read.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.single_course_list_read.setVisibility(View.VISIBLE);
        }

        isFavorite = courseData.get(position).getFavoriteStatus();
        viewHolder.single_course_list_title.setText(courseData.get(position).getTitle());
        // Appends the minute suffix to the raw value, e.g. "15" becomes 15分鐘.
        viewHolder.single_course_list_time.setText(courseData.get(position).getTimeRequired() +"分鐘");

        // An empty learn status keeps the row black. Any other value greys out the title and the
        // duration.
        if(courseData.get(position).getLearnStatus().equals("")){
            viewHolder.single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.black));
            viewHolder.single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else{
            viewHolder.single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
            viewHolder.single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
        }

        //若已登入 收藏icon才看得到，否則icon顯示灰色
        if(localDataManager.getUserIsLogin()){
            // The bookmark icon is shown in its gray active form when any of "Promo", sales_type
            // "1" or purchase_status "1" applies. Otherwise it is shown disabled. A logged-in user
            // on a "Promo" list always gets the active form.
            if(from.equals("Promo")){
                //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                if (courseData.get(position).getFavoriteStatus().equals("")) {
                    viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_gray));
                }else {
                    viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_bookmark_gray));
                }
            }else{
                if(sales_type.equals("1")){
                    //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                    if (courseData.get(position).getFavoriteStatus().equals("")) {
                        viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_gray));
                    }else {
                        viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_bookmark_gray));
                    }
                }else{
                    if(purchase_status.equals("1")){
                        //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                        if (courseData.get(position).getFavoriteStatus().equals("")) {
                            viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_gray));
                        }else {
                            viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_bookmark_gray));
                        }
                    }else{
                        viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_disable));
                    }
                }
            }


        }else{
            viewHolder.favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_disable));

        }

        // Repeats the checks used for the icon so that clicks match what is drawn.
        // onFavoriteClickListener must be set before a logged-in user can tap an active button.
        // When the user is not logged in, the tap does nothing.
        viewHolder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(localDataManager.getUserIsLogin()) {
                    if(from.equals("Promo")){
                        //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                        if (courseData.get(position).getFavoriteStatus().equals("")) {
                            // An empty status means the course is not yet a favorite, so "1" is
                            // requested; otherwise "" is requested.
                            onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "1");
                        }else {
                            onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "");
                        }
                    }else{
                        if(sales_type.equals("1")){
                            //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                            if (courseData.get(position).getFavoriteStatus().equals("")) {
                                onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "1");
                            }else {
                                onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "");
                            }
                        }else{
                            if(purchase_status.equals("1")){
                                //已收藏 顯示已收藏icon，點擊呼叫api取消收藏
                                if (courseData.get(position).getFavoriteStatus().equals("")) {
                                    onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "1");
                                }else {
                                    onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "");
                                }
                            }else{
                                // Shows a centered short toast in place of the callback when the
                                // course was not purchased.
                                Toast toast = Toast.makeText(context, "貴公司尚未加購此課程，暫無閱讀權益", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }

                }
            }
        });

        // The row click is attached only if a listener was set before this bind, so
        // setOnItemClickListener has to come before the list is bound.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than the captured bind position, so
                    // the callback gets the row's current layout position.
                    int position = viewHolder.getLayoutPosition();
                    // Allow_link is read from the first course and gates taps on every row. A null
                    // value forwards the tap, "1" forwards it, and any other value drops it.
                    if(courseData.get(0).getAllow_link() != null){
                        if(courseData.get(0).getAllow_link().equals("1")){
                            onItemClickListener.onItemClick(viewHolder.itemView, position);
                        }
                    }else{
                        onItemClickListener.onItemClick(viewHolder.itemView, position);
                    }




                }
            });
        }
        // Only the three known type strings change the icons. Any other type leaves them as the
        // layout or an earlier bind left them.
        if(courseData.get(position).getType().equals("影音")){
            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.VISIBLE);
            viewHolder.audio.setVisibility(View.GONE);
        }
        if(courseData.get(position).getType().equals("文章")){
            viewHolder.article.setVisibility(View.VISIBLE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.GONE);
        }
        if(courseData.get(position).getType().equals("音頻")){
            viewHolder.article.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.audio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts courseData when mDataset is null and mDataset otherwise.
        if(mDataset == null){
            return courseData.size();
        }else{
            return mDataset.size();
        }

    }
}
