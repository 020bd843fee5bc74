/*
 * Feeds a RecyclerView with course rows built from OptionChannelItemObject entries that callers
 * append through addItems, and shows at most five of them. onCreateViewHolder inflates the
 * rank_course_temp row. onBindViewHolder fills it with the title, a units-and-minutes label, a
 * 1-based rank number, an optional learn-status badge, a Picasso-loaded cover and up to three
 * content-type icons. The item list is the only shared state, and it starts empty, so nothing
 * shows until addItems runs. The click listener is attached only to rows bound after it is set,
 * and it receives the course object rather than its index.
 */
package com.tw.beltaza.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.OptionChannelItemObject;

import java.util.ArrayList;
import java.util.List;

public class OptionCourseAdapter extends RecyclerView.Adapter<OptionCourseAdapter.OptionCourseViewHolder> {

    /**
     * Owned by the adapter and only grown through addItems; nothing here removes entries, and
     * getItemCount exposes only the first five.
     */
    private List<OptionChannelItemObject> optionalCourses = new ArrayList<>();
    private OnOptionalCourseItemClickListener onOptionalCourseItemClickListener;


    /**
     * Appends rather than replaces, so passing the same list twice shows those courses twice.
     */
    public void addItems(List<OptionChannelItemObject> optionalCoursesList) {

        int start = this.optionalCourses.size();
        this.optionalCourses.addAll(optionalCoursesList);
        // The start index passed here is the size before the append, so it points at the first new
        // item. With 3 existing and 2 added, the range starts at 3.
        notifyItemRangeInserted(start, optionalCoursesList.size());
    }

    /**
     * 點擊項目時回傳該課程
     *
     */
    public interface OnOptionalCourseItemClickListener {
        void onOptionalCourseItemClick(View view, OptionChannelItemObject optionalCourses);
    }

    /**
     * 設定 ItemClickListener
     *
     */
    public void setOnOptionalCourseItemClickListener(OnOptionalCourseItemClickListener onOptionalCourseItemClickListener) {
        // Only rows bound after this call get a click handler, so rows already on screen stay
        // unclickable until they are rebound.
        this.onOptionalCourseItemClickListener = onOptionalCourseItemClickListener;
    }


    @Override
    public OptionCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_course_temp, parent, false);
        OptionCourseViewHolder vh = new OptionCourseViewHolder(v);
        return vh;
    }


    /**
     * Looks up the same view ids in the same rank_course_temp layout as
     * RankCourseAdapter.ViewHolder, so both adapters depend on that layout keeping these ids.
     */
    public class OptionCourseViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView classTime;
        TextView view2;
        ImageView img;
        TextView number;
        TextView status;
        ImageView article;
        ImageView video;
        ImageView audio;

        public OptionCourseViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.hot_class_temp_topic);
            img = (ImageView) itemView.findViewById(R.id.hot_class_temp_img);
            classTime = (TextView) itemView.findViewById(R.id.hot_class_temp_time);
            view2 = (TextView) itemView.findViewById(R.id.hot_class_temp_view2);
            number = (TextView) itemView.findViewById(R.id.hot_class_temp_number);
            status = itemView.findViewById(R.id.new_course_temp_status);
            article = itemView.findViewById(R.id.article);
            video = itemView.findViewById(R.id.video);
            audio = itemView.findViewById(R.id.audio);
        }
    }


    @Override
    public void onBindViewHolder(OptionCourseViewHolder holder, int position) {

        // Collects the item's type codes joined by commas, such as "1,5". It stays empty when the
        // item has no types, and then none of the icon branches below matches.
        String type_status = "";
        holder.tvTitle.setText(optionalCourses.get(position).getTitle());
        // The parts are concatenated into one label, so 4 units and 30 minutes read "4個單元・30分鐘".
        holder.classTime.setText(optionalCourses.get(position).getNums() +
                "個單元・" +
                optionalCourses.get(position).getTotalTime() +
                "分鐘");
        // The rank label is 1-based: position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));

        // Only the row at the last index of the full list turns view2 on; with three items,
        // position 2 does.
        if (optionalCourses.size() - 1 == position) {
            holder.view2.setVisibility(View.VISIBLE);   //開啟
        }

        // Both null and empty learn status hide the badge; any other status shows it again.
        if (optionalCourses.get(position).getLearnStatus() == null || optionalCourses.get(position).getLearnStatus().equals("")) {
            holder.status.setVisibility(View.GONE);

        } else {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(optionalCourses.get(position).getLearnStatus());
        }

        // NO_CACHE makes Picasso skip the memory-cache lookup, so each bind requests the image
        // again; a failed load shows the banner drawable.
        Picasso.get()
                .load(optionalCourses.get(position).getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner)
                .into(holder.img);

        if (onOptionalCourseItemClickListener != null) {
            // The lambda captures the bind-time position, so the callback gets the course that was
            // at that index when the row was bound, not a position read at click time.
            holder.itemView.setOnClickListener(v -> onOptionalCourseItemClickListener.onOptionalCourseItemClick(holder.itemView, optionalCourses.get(position)));
        }

        if (optionalCourses.get(position).getType().size() != 0) {
            //遊走input的所有資料
            for (String s : optionalCourses.get(position).getType()) {
                //用","進行分割放入類型
                if (type_status.equals("")) {
                    type_status = s;
                } else {
                    type_status = type_status + "," + s;
                }
            }
        } else {
            // With no types all three icons are hidden, and because type_status stays empty, no
            // branch below turns one back on.
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }

        // Code 1 shows article, 3 shows video and 5 shows audio, and the three-code case is tested
        // first so that no two-code branch catches it. For types ["3","5"] the string is "3,5",
        // which fails the first three tests and matches the fourth, so only article is hidden.
        if (type_status.contains("1") && type_status.contains("3") && type_status.contains("5")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("1") && type_status.contains("3")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_status.contains("1") && type_status.contains("5")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("3") && type_status.contains("5")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_status.contains("1")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_status.contains("3")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);

        } else if (type_status.contains("5")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public int getItemCount() {
        // Caps the visible rows at five; with seven items, only positions 0 through 4 are ever
        // bound.
        if (optionalCourses.size() <= 5) {
            return optionalCourses.size();
        } else
            return 5;
    }
}
