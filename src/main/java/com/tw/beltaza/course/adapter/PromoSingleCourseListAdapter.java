/*
 * Shows one promotional course's lessons, where courseData mixes section header rows, marked by a
 * null id, with lesson rows, and objects is a second list that taps are mapped into by title. A
 * lesson row shows its title, minutes, type icon, an exam mark, a colour for read or unread, a
 * bookmark icon and, only on the last row when finishStatus is "2", a "more" view. Bookmark taps
 * go to OnFavoriteClickListener together with the status to switch to, and row taps go to
 * OnItemClickListener with an index into objects. Login state comes from LocalDataManager, read on
 * each bind and again on each bookmark tap.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.util.LocalDataManager;

import java.util.List;

public class PromoSingleCourseListAdapter extends RecyclerView.Adapter<PromoSingleCourseListAdapter.ViewHolder> {
    /**
     * These are the rows actually drawn and counted, header rows included; a row whose getId is
     * null is a header.
     */
    private List<CourseListObject> courseData;
    /**
     * Used only to turn a tapped row into an index, so the positions given to OnItemClickListener
     * follow this list's order, not courseData's.
     */
    private List<CourseListObject> objects;
    private OnItemClickListener onItemClickListener;
    private OnFavoriteClickListener onFavoriteClickListener;
    /**
     * finishStatus "2" shows the last row's "more" view, and from equal to "Promo" enables
     * bookmark icons and taps for logged-in users; both are compared by calling equals on them, so
     * they must be non-null.
     */
    private String finishStatus = "", from;
    private Context context;
    private String isFavorite = "", sales_type = "", purchase_status = "";
    /**
     * Assigned from LocalDataManager.getInstance at the start of every bind and read again later
     * by the bookmark tap handler.
     */
    private LocalDataManager localDataManager;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView promo_single_course_list_title;
        private TextView promo_single_course_list_time;
        private TextView promo_single_course_list_more;
        private ImageView promo_single_course_list_read, promo_favorite;
        public ImageView article;
        public ImageView video;
        public ImageView audio;
        private LinearLayout promo_header_lin;
        private TextView promo_single_course_list_header;
        private ConstraintLayout promo_content_constrain;
        private View promo_line;

        public ViewHolder(View itemView) {
            super(itemView);
            promo_single_course_list_title = itemView.findViewById(R.id.promo_single_course_list_title);
            promo_single_course_list_time = itemView.findViewById(R.id.promo_single_course_list_time);
            promo_single_course_list_more = itemView.findViewById(R.id.promo_single_course_list_more);
            promo_single_course_list_read = itemView.findViewById(R.id.promo_single_course_list_read);
            promo_header_lin = itemView.findViewById(R.id.promo_header_lin);
            promo_single_course_list_header = itemView.findViewById(R.id.promo_single_course_list_header);
            promo_favorite = itemView.findViewById(R.id.promo_favorite);
            promo_content_constrain = itemView.findViewById(R.id.promo_content_constrain);
            promo_line = itemView.findViewById(R.id.promo_line);

            article = itemView.findViewById(R.id.article);
            video = itemView.findViewById(R.id.video);
            audio = itemView.findViewById(R.id.audio);
        }
    }

    /**
     * Both lists are kept by reference, so changes made to them show on the next bind.
     */
    public PromoSingleCourseListAdapter(Context context, List<CourseListObject> objects,List<CourseListObject> courseData, String finishStatus, String sales_type, String purchase_status, String from) {
        this.context = context;
        this.courseData = courseData;
        this.objects = objects;
        this.finishStatus = finishStatus;
        this.sales_type = sales_type;
        this.purchase_status = purchase_status;
        this.from = from;
    }

    //點擊事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnFavoriteClickListener {
        /**
         * status is "1" when the row's favorite status is empty and "" otherwise, the opposite of
         * its current state, and the whole courseData list is passed along with it.
         */
        void onItemClick(String CourseId, int position, String status, List<CourseListObject> courseData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.onFavoriteClickListener = onFavoriteClickListener;
    }


    @Override
    public PromoSingleCourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_single_course_list_temp, parent, false);
        PromoSingleCourseListAdapter.ViewHolder vh = new PromoSingleCourseListAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PromoSingleCourseListAdapter.ViewHolder viewHolder, final int position) {
        localDataManager = LocalDataManager.getInstance(context);
        // A null id marks a section header: only the header block is shown, and the content
        // block's views keep whatever a previous bind left in them.
        if (courseData.get(position).getId() == null) {
            viewHolder.promo_header_lin.setVisibility(View.VISIBLE);
            viewHolder.promo_content_constrain.setVisibility(View.GONE);
            viewHolder.promo_single_course_list_header.setText(courseData.get(position).getTitle());
        } else {
            viewHolder.promo_header_lin.setVisibility(View.GONE);
            viewHolder.promo_content_constrain.setVisibility(View.VISIBLE);
            if (courseData.size() != 0) {
                // Only the last row can show "more", and only when finishStatus is "2"; every
                // other row sets it to GONE explicitly because holders are reused.
                if (position == courseData.size() - 1) {
                    if(finishStatus.equals("2")) {
                        viewHolder.promo_single_course_list_more.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.promo_single_course_list_more.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.promo_single_course_list_more.setVisibility(View.GONE);
                }
            }
            // An empty exam status hides the mark with INVISIBLE, which keeps its layout space
            // instead of collapsing it.
            if (courseData.get(position).getExam_status().equals("")) {
                viewHolder.promo_single_course_list_read.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.promo_single_course_list_read.setVisibility(View.VISIBLE);
            }
            isFavorite = courseData.get(position).getFavoriteStatus();
            viewHolder.promo_single_course_list_title.setText(courseData.get(position).getTitle());
            viewHolder.promo_single_course_list_time.setText(courseData.get(position).getTimeRequired() + "分鐘");

            // An empty learn status gives black title and time text; any other value grays both
            // with color_9b9b.
            if (courseData.get(position).getLearnStatus().equals("")) {
                viewHolder.promo_single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.black));
                viewHolder.promo_single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                viewHolder.promo_single_course_list_time.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
                viewHolder.promo_single_course_list_title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
            }

            // Logged-out users always get the disabled icon; logged-in users only get an icon set
            // here when from is "Promo", otherwise it stays as the layout or an earlier bind left
            // it.
            if (!localDataManager.getUserIsLogin()) {
                viewHolder.promo_favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_disable));
            } else {
                if (from.equals("Promo")) {
                    if (courseData.get(position).getFavoriteStatus().equals("")) {
                        viewHolder.promo_favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_unbookmark_gray));
                    } else {
                        viewHolder.promo_favorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_list_bookmark_gray));
                    }
                }
            }
            // The handler keeps the position this row was bound at and does nothing unless the
            // user is logged in and from is "Promo"; a row whose favorite status is "" sends "1",
            // and a row with any other status sends "".
            viewHolder.promo_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (localDataManager.getUserIsLogin()) {
                        if (from.equals("Promo")) {
                            if (courseData.get(position).getFavoriteStatus().equals("")) {
                                onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "1", courseData);
                            } else {
                                onFavoriteClickListener.onItemClick(courseData.get(position).getId(), position, "", courseData);
                            }
                        }
                    }
                }
            });

            // The three type checks are independent; a type matching none of them leaves the icons
            // as a recycled holder had them.
            if (courseData.get(position).getType().equals("影音")) {
                viewHolder.article.setVisibility(View.GONE);
                viewHolder.video.setVisibility(View.VISIBLE);
                viewHolder.audio.setVisibility(View.GONE);
            }
            if (courseData.get(position).getType().equals("文章")) {
                viewHolder.article.setVisibility(View.VISIBLE);
                viewHolder.video.setVisibility(View.GONE);
                viewHolder.audio.setVisibility(View.GONE);
            }
            if (courseData.get(position).getType().equals("音頻")) {
                viewHolder.article.setVisibility(View.GONE);
                viewHolder.video.setVisibility(View.GONE);
                viewHolder.audio.setVisibility(View.VISIBLE);
            }
        }

        // Header rows get this handler too, but the null-id check inside it ignores their taps.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current layout position is used to read courseData, and it is not the
                    // value passed to the listener.
                    int position = viewHolder.getLayoutPosition();
                    if(courseData.get(position).getId() != null) {
                        // Searches objects for the first entry whose title equals the tapped row's
                        // title; for example, a match at objects index 3 sends 3. Duplicate titles
                        // resolve to the first match, and if nothing matches no callback is made.
                        for (int position2 = 0 ;  position2 < objects.size(); position2++) {
                            if (courseData.get(position).getTitle().equals(objects.get(position2).getTitle())) {
                                onItemClickListener.onItemClick(viewHolder.itemView, position2);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count includes header rows, because they are entries in courseData as well.
        return courseData.size();
    }

}
