/*
 * Binds the TV control panel: thumbnail strip and time, seek bar with position and duration,
 * play/pause image, action-button container and a recommendations panel with its list. inflate
 * creates the layout without letting the inflater attach it, adds it only on request, then calls
 * bind. bind resolves all twelve children through find, which throws at the first absent id, so
 * the fields are never null.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;
import com.normetor.player.playback.presentation.stb.components.ui.TVSeekbar;
import com.normetor.player.playback.presentation.stb.components.ui.ThumbsBar;

/**
 * Binds the TV control panel (view_player_control): seek bar, thumbnails, play/pause and action buttons.
 */
public final class ViewPlayerControlBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ThumbsBar thumbsBar;
    public final TextView tvThumbTime;
    public final TextView tvPreviewSeekbarProgress;
    public final LinearLayout llSeekBarContainer;
    public final TextView tvPosition;
    public final TVSeekbar seekBar;
    public final TextView tvDuration;
    public final ImageView ivPlayPauseBtn;
    public final ConstraintLayout clActionButtonsContainer;
    /**
     * Bound from R.id.v_mysterious as a plain View, so any view class in the layout fits.
     */
    public final View vMysterious;
    public final FrameLayout flRecommendationPanel;
    public final RecyclerView rvRelatedRecommendations;

    private ViewPlayerControlBinding(ConstraintLayout rootView,
            ThumbsBar thumbsBar,
            TextView tvThumbTime,
            TextView tvPreviewSeekbarProgress,
            LinearLayout llSeekBarContainer,
            TextView tvPosition,
            TVSeekbar seekBar,
            TextView tvDuration,
            ImageView ivPlayPauseBtn,
            ConstraintLayout clActionButtonsContainer,
            View vMysterious,
            FrameLayout flRecommendationPanel,
            RecyclerView rvRelatedRecommendations) {
        this.rootView = rootView;
        this.thumbsBar = thumbsBar;
        this.tvThumbTime = tvThumbTime;
        this.tvPreviewSeekbarProgress = tvPreviewSeekbarProgress;
        this.llSeekBarContainer = llSeekBarContainer;
        this.tvPosition = tvPosition;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.ivPlayPauseBtn = ivPlayPauseBtn;
        this.clActionButtonsContainer = clActionButtonsContainer;
        this.vMysterious = vMysterious;
        this.flRecommendationPanel = flRecommendationPanel;
        this.rvRelatedRecommendations = rvRelatedRecommendations;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here; a true attachToParent needs a non-null parent.
     */
    public static ViewPlayerControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_player_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom, so the first absent id in this order is the one reported and
     * later views are not checked. The root is cast to ConstraintLayout only after every lookup
     * succeeds.
     */
    public static ViewPlayerControlBinding bind(View root) {
        ThumbsBar thumbsBar = find(root, R.id.thumbs_bar);
        TextView tvThumbTime = find(root, R.id.tv_thumb_time);
        TextView tvPreviewSeekbarProgress = find(root, R.id.tv_preview_seekbar_progress);
        LinearLayout llSeekBarContainer = find(root, R.id.ll_seek_bar_container);
        TextView tvPosition = find(root, R.id.tv_position);
        TVSeekbar seekBar = find(root, R.id.seek_bar);
        TextView tvDuration = find(root, R.id.tv_duration);
        ImageView ivPlayPauseBtn = find(root, R.id.iv_play_pause_btn);
        ConstraintLayout clActionButtonsContainer = find(root, R.id.cl_action_buttons_container);
        View vMysterious = find(root, R.id.v_mysterious);
        FrameLayout flRecommendationPanel = find(root, R.id.fl_recommendation_panel);
        RecyclerView rvRelatedRecommendations = find(root, R.id.rv_related_recommendations);
        return new ViewPlayerControlBinding((ConstraintLayout) root, thumbsBar, tvThumbTime, tvPreviewSeekbarProgress, llSeekBarContainer, tvPosition, seekBar, tvDuration, ivPlayPauseBtn, clActionButtonsContainer, vMysterious, flRecommendationPanel, rvRelatedRecommendations);
    }

    /**
     * T is inferred from the assignment in bind and erased here, so a view whose class does not
     * match the declared local, such as a view of another class under seek_bar, throws
     * ClassCastException in bind rather than in this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, so a missing seek_bar
            // is reported by that name instead of a number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
