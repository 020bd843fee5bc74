/*
 * Binds a list of CourseListObject rows to the course_audio_list_temp layout, showing each title
 * with a play icon. The icon and text colour come first from the item's learn status. The shared
 * AudioViewModel can then override the icon for the row whose id matches its play id. Clicks reach
 * OnItemClickListener with the row's layout position. The listener is attached only while a row is
 * being bound, so set it before the list is shown.
 */
package com.tw.beltaza.course.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.course.fragment.AudioViewModel;
import com.tw.beltaza.responses.data.CourseListObject;

import java.util.List;

public class CourseAudioListAdapter extends RecyclerView.Adapter<CourseAudioListAdapter.ViewHolder> {
    /**
     * The caller's list is kept as passed, not copied, so any change to it needs a notify call
     * from the caller before rows match it again.
     */
    private List<CourseListObject> mDataset;
    private OnItemClickListener onItemClickListener;
    /**
     * Written only in onBindViewHolder, from the singleton; it holds whatever instance the most
     * recent bind fetched.
     */
    private AudioViewModel audioViewModel;
    /**
     * Used only to resolve colours and drawables through ContextCompat.
     */
    private Context context;


    public CourseAudioListAdapter(Context context, List<CourseListObject> list) {
        mDataset = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView list_play;
        private TextView list_title;

        public ViewHolder(View v) {
            super(v);
            list_play = v.findViewById(R.id.list_play);
            list_title = v.findViewById(R.id.list_title);
        }

    }

    @Override
    public CourseAudioListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create item view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.course_audio_list_temp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CourseAudioListAdapter.ViewHolder viewHolder, int position) {
        viewHolder.list_title.setText(mDataset.get(position).getTitle());
        // A status equal to the fixed literal greys the title and uses the done-style play icon;
        // any other value gives black text and the normal icon. A null status throws here, because
        // equals is called on it.
        if (mDataset.get(position).getLearnStatus().equals("已閱讀")) {
            viewHolder.list_title.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b));
            viewHolder.list_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_player_play_do));
        } else {
            viewHolder.list_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            viewHolder.list_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_player_play));
        }

        // isInitialized is checked before getInstance. The outer catch stops an
        // IllegalStateException from ending the bind, so the click listener below is still
        // attached.
        try {
            if (AudioViewModel.isInitialized()) {
                audioViewModel = AudioViewModel.getInstance();
                // Only the row whose id equals the current play id is touched here, and its icon
                // replaces the status-based one set above.
                if (audioViewModel.getPlayID().equals(mDataset.get(position).getId())) {
                    try {
                        if (audioViewModel.getPlayer() != null) {
                            //是否播放中
                            if (audioViewModel.getPlayer().isPlaying()) {
                                // The drawable from list_play_anim is cast to AnimationDrawable
                                // and started. If the cast fails, the inner catch absorbs it and
                                // the row keeps this resource without animating.
                                viewHolder.list_play.setImageResource(R.drawable.list_play_anim);
                                AnimationDrawable anim = (AnimationDrawable) viewHolder.list_play.getDrawable();
                                anim.start();
                            } else {
                                // The player exists but is not playing, so the matching row shows
                                // a static icon instead of the animation.
                                viewHolder.list_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.am_audio_list_2));
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        }catch (IllegalStateException ie){
            ie.toString();
        }

        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so the
                    // reported index follows any moves made since the row was bound.
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
