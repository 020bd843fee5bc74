/*
 * Lists course search results in a RecyclerView. Each row shows an image loaded with Picasso, a
 * title, a line with the unit count and total minutes, and up to three icons for the content types
 * the entry holds. A tap goes to the owner's listener with the tapped view and its position, so
 * the owner looks the item up in its own copy of the list. The adapter keeps the list reference it
 * receives, so the owner must notify it after changing that list.
 */
package com.tw.beltaza.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, class_time;
        private ImageView img;
        private ImageView audio, video, article;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.search_img);
            title = view.findViewById(R.id.search_result_title);
            class_time = view.findViewById(R.id.search_result_class_time);
            article = view.findViewById(R.id.article);
            audio = view.findViewById(R.id.audio);
            video = view.findViewById(R.id.video);
        }
    }

    private final List<MainMasterChannelObjectData> mDataset;

    public SearchResultAdapter(List<MainMasterChannelObjectData> mDataset) {
        this.mDataset = mDataset;
    }

    /**
     * Must be set before any row can be tapped, because the click handler calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_temp, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Skips Picasso's memory cache lookup, so the image is requested again on each bind. The
        // banner drawable is shown if loading fails.
        Picasso.get().load(mDataset.get(position).getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.banner)
                .into(holder.img);
        holder.title.setText(mDataset.get(position).getTitle());
        // For example, nums 5 and totalTime 30 give "5個單元・30分鐘", meaning 5 units and 30 minutes.
        holder.class_time.setText(mDataset.get(position).getNums() + "個單元・" + mDataset.get(position).getTotalTime() + "分鐘");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        // Joins the type codes into one comma-separated string, so ["1","5"] becomes "1,5". An
        // empty list hides all three icons and leaves the string empty, so none of the branches
        // below matches.
        String contentType = "";
        if (mDataset.get(position).getType().size() != 0) {
            for (String type : mDataset.get(position).getType()) {
                if (contentType.equals("")) {
                    contentType = type;
                } else {
                    contentType += "," + type;
                }
            }
        } else {
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        }
        // Codes are matched as substrings: 1 is article, 3 is video and 5 is audio, following the
        // branch comments. For example, "1,3" shows the article and video icons and hides audio. A
        // non-empty string containing none of the three digits matches no branch, so a recycled
        // holder keeps the icon visibility it had before.
        if (contentType.contains("1") && contentType.contains("3") && contentType.contains("5")){//3種都有
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (contentType.contains("1") && contentType.contains("3")) {//圖文、影音
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (contentType.contains("1") && contentType.contains("5")) {//圖文、音頻
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (contentType.contains("3") && contentType.contains("5")) {//影音、音頻
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.VISIBLE);
        } else if (contentType.contains("1")) {//只有圖文
            holder.article.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.GONE);
        } else if (contentType.contains("3")) {//只有影音
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.audio.setVisibility(View.GONE);
        } else if (contentType.contains("5")) {//只有音頻
            holder.article.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.audio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
