/*
 * Binds the title panel's main title and its time and channel subtitle lines. inflate adds the
 * view to parent only on request and then calls bind, which finds each text by id through find and
 * throws with the missing id's resource name.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

/**
 * Binds the TV title panel (view_player_title): the main title and two subtitle lines.
 */
public final class ViewPlayerTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMainTitle;
    public final TextView tvSubTitleTime;
    public final TextView tvSubTitleChannel;

    private ViewPlayerTitleBinding(LinearLayout rootView, TextView tvMainTitle, TextView tvSubTitleTime,
                                   TextView tvSubTitleChannel) {
        this.rootView = rootView;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitleTime = tvSubTitleTime;
        this.tvSubTitleChannel = tvSubTitleChannel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPlayerTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_player_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPlayerTitleBinding bind(View root) {
        // Java evaluates arguments left to right, so the LinearLayout cast of root happens before
        // any lookup, and the three finds run main title, time, channel, with the first missing
        // one reported.
        return new ViewPlayerTitleBinding((LinearLayout) root, find(root, R.id.tv_main_title),
                find(root, R.id.tv_sub_title_time), find(root, R.id.tv_sub_title_channel));
    }

    /**
     * Generic so each call's result type follows the constructor parameter it feeds.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
