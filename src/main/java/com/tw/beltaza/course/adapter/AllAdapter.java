/*
 * Binds MainMasterChannelObjectData records into RecyclerView rows for the course list pages. The
 * constructors fix the display flags: hasNew with classObject_id enables the new badge,
 * isOptionalCourse hides learning progress, and isCwAudio chooses the audio layout for every row
 * and replaces the network image with a fixed icon. The data list is either supplied by the caller
 * or starts empty and grows through addDatas. On each bind, onBindViewHolder reads login state and
 * per-category stored dates from LocalDataManager, and it reports taps on the more button through
 * OnMoreClickListener.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;

import java.util.ArrayList;

/**
 * 課程 rc
 * 全部、進行中等 fragment 的課程列表 adapter
 */
public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> {
    /**
     * Constant values, which is what lets onCreateViewHolder use them as switch labels;
     * getItemViewType returns one of them for every row alike.
     */
    public final int VIEW_TYPE_LEADER_CAMPUS = 0;
    public final int VIEW_TYPE_CW_AUDIO = 1;


    /**
     * The list-taking constructors replace this with the caller's list, so addDatas then appends
     * into that same list object.
     */
    private ArrayList<MainMasterChannelObjectData> mDataset = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnMoreClickListener onMoreClickListener;
    private Context context;
    private LocalDataManager localDataManager;
    /**
     * Category code compared against "1" to "8" when hasNew is true. The first constructor leaves
     * it null, which is never reached because hasNew stays false there.
     */
    private String classObject_id;
    private boolean hasNew;
    private boolean isOptionalCourse;//是否為選修課程, 是就不顯示學習進度
    private boolean isCwAudio;//是否為音訊, 是就以音訊圖示取代圖片

    /**
     * Leaves all flags false: no new-badge check, progress shown whenever it is non-empty, and the
     * leader-campus layout with network images.
     */
    public AllAdapter(LocalDataManager l, ArrayList<MainMasterChannelObjectData> mainDataArrayList) {
        mDataset = mainDataArrayList;
        this.localDataManager = l;
    }

    public AllAdapter(LocalDataManager l, ArrayList<MainMasterChannelObjectData> someThingSomeDataArrayList, String class_id, boolean hasNew) {
        mDataset = someThingSomeDataArrayList;
        this.context = context;
        this.localDataManager = l;
        this.classObject_id = class_id;
        this.hasNew = hasNew;
    }

    /**
     * Starts with the empty default list; rows arrive only through addDatas.
     */
    public AllAdapter(LocalDataManager l, String class_id, boolean hasNew,boolean isOptionalCourse) {
        this.localDataManager = l;
        this.classObject_id = class_id;
        this.hasNew = hasNew;
        this.isOptionalCourse = isOptionalCourse;
    }

    /**
     * The only constructor that sets isCwAudio, which switches both the row layout and the image
     * source.
     */
    public AllAdapter(LocalDataManager l, String class_id, boolean hasNew, boolean isOptionalCourse, boolean isCwAudio) {
        this.localDataManager = l;
        this.classObject_id = class_id;
        this.hasNew = hasNew;
        this.isOptionalCourse = isOptionalCourse;
        this.isCwAudio = isCwAudio;
    }

    //set item click
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //set more click
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Appends and redraws everything; the full rebind also refreshes the positions captured by the
     * more-button listeners.
     */
    public void addDatas(ArrayList<MainMasterChannelObjectData> datas) {
        mDataset.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup layout;

        switch (viewType) {
            case VIEW_TYPE_LEADER_CAMPUS:
                layout = (ViewGroup) inflater.inflate(R.layout.fragment_all_temp, parent, false);
                break;
            case VIEW_TYPE_CW_AUDIO:
            default:
                layout = (ViewGroup) inflater.inflate(R.layout.item_audio, parent, false);
                break;
        }

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainMasterChannelObjectData someThingSomeData = mDataset.get(position);

        // A missing master channel id hides the header block; otherwise the header title is
        // filled.
        if (someThingSomeData.getMasterChannelId() == null) {
            holder.all_temp_lin.setVisibility(View.GONE);
        } else {
            holder.all_temp_master_title.setText(someThingSomeData.getMasterChannelTitle());
            holder.all_temp_lin.setVisibility(View.VISIBLE);
        }

        holder.all_temp_title.setText(someThingSomeData.getTitle());
        // For example, getNums 5 and getTotalTime 30 give "5個單元・30分鐘".
        holder.all_temp_class_time.setText(someThingSomeData.getNums() + "個單元" + "・" + someThingSomeData.getTotalTime() + "分鐘");

        //取得學習進度
        if (someThingSomeData.getLearnStatus().equals("") || isOptionalCourse) {
            // Hidden for an empty status, and for optional courses even when a status exists.
            holder.all_temp_learn_status.setVisibility(View.GONE);
        } else {
            holder.all_temp_learn_status.setVisibility(View.VISIBLE);
            holder.all_temp_learn_status.setText(someThingSomeData.getLearnStatus());
        }

        //更多
        holder.all_temp_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. setOnMoreClickListener must have been
                // called before any tap.
                onMoreClickListener.onItemClick(view, position);
            }
        });

        //取得是否有登入
        if (localDataManager.getUserIsLogin()) {
            //超過 2 個元件時才顯示更多
            if (someThingSomeData.getMasterChannelnums() == null) {
                holder.all_temp_more.setVisibility(View.GONE);
            } else {
                // The count string is parsed as an integer: "3" shows the button, while "2" or
                // null hides it. Logged-out users never see it.
                if (Integer.valueOf(someThingSomeData.getMasterChannelnums()) > 2) {
                    holder.all_temp_more.setVisibility(View.VISIBLE);
                } else {
                    holder.all_temp_more.setVisibility(View.GONE);
                }
            }
        } else {
            holder.all_temp_more.setVisibility(View.GONE);
        }

        //取得是否有更新
        holder.all_temp_class_new.setVisibility(View.GONE);
        // The badge was reset to hidden first because holders are recycled; each branch below can
        // only turn it on. classObject_id selects the stored date pair. For example, "3" checks
        // that getLeadershipDateTime is non-empty, then passes the item's class date and
        // getLeadershipDateTime2 to Utility.isDateOneBigger. Codes outside "1" to "8" leave the
        // badge hidden.
        if (hasNew) {
            //c.1
            if (classObject_id.equals("1") && !localDataManager.getInnovationDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getInnovationDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.7
            if (classObject_id.equals("7") && !localDataManager.getDigitDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getDigitDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.2
            if (classObject_id.equals("2") && !localDataManager.getStrategyDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getStrategyDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.3
            if (classObject_id.equals("3") && !localDataManager.getLeadershipDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getLeadershipDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.4
            if (classObject_id.equals("4") && !localDataManager.getOperationalDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getOperationalDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.5
            if (classObject_id.equals("5") && !localDataManager.getInternationalDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getInternationalDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.6
            if (classObject_id.equals("6") && !localDataManager.getMarketDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getMarketDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }

            //c.8
            if (classObject_id.equals("8") && !localDataManager.getManageDateTime().equals("")) {
                if (Utility.isDateOneBigger(someThingSomeData.getClass_date(), localDataManager.getManageDateTime2())) {
                    holder.all_temp_class_new.setVisibility(View.VISIBLE);
                }
            }
        }

        // Loads the network image with MemoryPolicy.NO_CACHE, so Picasso neither reads nor writes
        // its memory cache for this request; a failed load falls back to the banner drawable.
        // Audio rows use the fixed icon instead.
        if (!isCwAudio) {
            //======================================================================
            //image
            Picasso.get()
                    .load(someThingSomeData.getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.banner)
                    .into(holder.all_temp_img);
        } else {
            holder.all_temp_img.setImageResource(R.drawable.icon_audio);
        }

        //======================================================================
        //取得課程 type
        String type_string = "";
        // Joins the type codes with commas, so ["1","5"] becomes "1,5". An empty list hides all
        // three icons and leaves the string empty, so none of the checks below match.
        if (mDataset.get(position).getType().size() != 0) {
            for (String type : mDataset.get(position).getType()) {
                if (type_string.equals("")) {
                    type_string = type;
                } else {
                    type_string = type_string + "," + type;
                }
            }
        } else {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }

        //======================================================================
        //1:文章; 3:影片; 5:音訊
        //判斷有哪幾個
        if (type_string.contains("1") && type_string.contains("3") && type_string.contains("5")) {
            // The checks are substring tests on the joined string, ordered from all three codes
            // down to single codes. The first branch that passes sets all three icons together.
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_string.contains("1") && type_string.contains("3")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_string.contains("1") && type_string.contains("5")) {
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_string.contains("3") && type_string.contains("5")) {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (type_string.contains("1")){
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_string.contains("3")){
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (type_string.contains("5")){
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every record, including those whose master channel header is hidden.
        return mDataset.size();
    }

    /**
     * Field names and view ids differ here; for example, all_temp_lin is bound to
     * cw_podcast_title_layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout all_temp_lin;
        private TextView all_temp_title;
        private TextView all_temp_class_time;
        private TextView all_temp_learn_status;
        private TextView all_temp_more;
        private TextView all_temp_master_title;

        private ImageView all_temp_class_new;
        private ImageView all_temp_img;
        public ImageView article, video, audio;

        public ViewHolder(View itemView) {
            super(itemView);
            all_temp_lin = itemView.findViewById(R.id.cw_podcast_title_layout);
            all_temp_master_title = itemView.findViewById(R.id.all_temp_master_title);
            all_temp_img = itemView.findViewById(R.id.all_temp_img);

            all_temp_title = itemView.findViewById(R.id.tv_cw_podcast_title);
            all_temp_class_time = itemView.findViewById(R.id.tv_cw_podcast_time);
            all_temp_learn_status = itemView.findViewById(R.id.cw_podcast_learn_status);
            all_temp_more = itemView.findViewById(R.id.all_temp_more);
            all_temp_class_new = itemView.findViewById(R.id.iv_cw_podcast_new);

            article = itemView.findViewById(R.id.article);
            video = itemView.findViewById(R.id.video);
            audio = itemView.findViewById(R.id.audio);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, set by the constructor flag, so one adapter never
        // mixes the two layouts.
        if (isCwAudio) {//領導力podcast
            return VIEW_TYPE_CW_AUDIO;
        }
        return VIEW_TYPE_LEADER_CAMPUS;
    }
}
