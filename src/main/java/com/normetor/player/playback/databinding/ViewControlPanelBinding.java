/*
 * Binds an already inflated player control panel whose root is a ConstraintLayout. bind looks up
 * twenty-five children in a fixed order and stops at the first one it cannot find, throwing with
 * that child's resource name. Otherwise it passes nineteen of them and the root to the
 * constructor; the other six are only checked for presence. ViewEmbeddedControlPanelBinding calls
 * bind on its control_panel child, so a failure here also surfaces from that inflate call.
 */
package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;
import com.google.android.exoplayer.ui.DefaultTimeBar;

public final class ViewControlPanelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Every field is final and non-null once bind returns, because each view was checked before
     * construction.
     */
    public final ImageButton backButton;
    public final ConstraintLayout bottomControlPanel;
    public final LinearLayout bottomControllerBar;
    public final ConstraintLayout bottomMenuRegion;
    public final ImageButton fastForwardButton;
    /**
     * An ImageView, unlike the ImageButton type of the other playback buttons here.
     */
    public final ImageView liveButton;
    public final TextView livePosition;
    public final FrameLayout mainButtonLayout;
    public final TextView mezzanineDuration;
    public final TextView mezzaninePosition;
    public final LinearLayout midControlPanel;
    public final ImageButton pauseButton;
    public final ImageButton playButton;
    /**
     * Each typed lookup is an unchecked generic cast. If the view under R.id.progress_bar is not
     * an ExoPlayer DefaultTimeBar, bind fails with a ClassCastException rather than the
     * missing-view message.
     */
    public final DefaultTimeBar progressBar;
    public final ImageButton replayButton;
    public final ImageButton rewindButton;
    public final TextView titleText;
    public final ConstraintLayout topControlPanel;
    /**
     * A ConstraintLayout Group is a helper that controls the visibility of the views it lists by
     * id; bind finds it like any other child.
     */
    public final Group vodBottomMenu;

    /**
     * Arguments are positional and match the field order. Several slots share a type (six
     * ImageButtons, four TextViews, four ConstraintLayouts), so a swapped argument among them
     * still compiles and silently binds the wrong view.
     */
    public ViewControlPanelBinding(ConstraintLayout rootLayout,
                                   ImageButton backButton,
                                   ConstraintLayout bottomControlPanel,
                                   LinearLayout bottomControllerBar,
                                   ConstraintLayout bottomMenuRegion,
                                   ImageButton fastForwardButton,
                                   ImageView liveButton,
                                   TextView livePosition,
                                   FrameLayout mainButtonLayout,
                                   TextView mezzanineDuration,
                                   TextView mezzaninePosition,
                                   LinearLayout midControlPanel,
                                   ImageButton pauseButton,
                                   ImageButton playButton,
                                   DefaultTimeBar progressBar,
                                   ImageButton replayButton,
                                   ImageButton rewindButton,
                                   TextView titleText,
                                   ConstraintLayout topControlPanel,
                                   Group vodBottomMenu) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.bottomControlPanel = bottomControlPanel;
        this.bottomControllerBar = bottomControllerBar;
        this.bottomMenuRegion = bottomMenuRegion;
        this.fastForwardButton = fastForwardButton;
        this.liveButton = liveButton;
        this.livePosition = livePosition;
        this.mainButtonLayout = mainButtonLayout;
        this.mezzanineDuration = mezzanineDuration;
        this.mezzaninePosition = mezzaninePosition;
        this.midControlPanel = midControlPanel;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.replayButton = replayButton;
        this.rewindButton = rewindButton;
        this.titleText = titleText;
        this.topControlPanel = topControlPanel;
        this.vodBottomMenu = vodBottomMenu;
    }

    @Override
    public final View getRoot() {
        // Returns the same object as rootLayout.
        return rootLayout;
    }

    /**
     * Every lookup searches below rootView, never rootView itself, and runs in the order written.
     * Because the first null ends the search, a panel missing both live_button and title reports
     * only live_button.
     */
    public static ViewControlPanelBinding bind(View rootView) {
        // Any missing child breaks out to the error below with its id
        int id;
        // id is set before each find, so after a break it still holds the id of the lookup that
        // failed.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_control_panel;
            ConstraintLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlPanel == null) {
                break missingId;
            }

            id = R.id.bottom_controller_bar;
            LinearLayout bottomControllerBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomControllerBar == null) {
                break missingId;
            }

            id = R.id.bottom_menu_region;
            ConstraintLayout bottomMenuRegion = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuRegion == null) {
                break missingId;
            }

            id = R.id.fast_forward_button;
            ImageButton fastForwardButton = ViewBindings.findChildViewById(rootView, id);
            if (fastForwardButton == null) {
                break missingId;
            }

            id = R.id.live_button;
            ImageView liveButton = ViewBindings.findChildViewById(rootView, id);
            if (liveButton == null) {
                break missingId;
            }

            id = R.id.live_position;
            TextView livePosition = ViewBindings.findChildViewById(rootView, id);
            if (livePosition == null) {
                break missingId;
            }

            id = R.id.main_button_layout;
            FrameLayout mainButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainButtonLayout == null) {
                break missingId;
            }

            id = R.id.mezzanine_duration;
            TextView mezzanineDuration = ViewBindings.findChildViewById(rootView, id);
            if (mezzanineDuration == null) {
                break missingId;
            }

            id = R.id.mezzanine_position;
            TextView mezzaninePosition = ViewBindings.findChildViewById(rootView, id);
            if (mezzaninePosition == null) {
                break missingId;
            }

            id = R.id.mid_control_panel;
            LinearLayout midControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (midControlPanel == null) {
                break missingId;
            }

            // next_button is the first of six required views that bind checks but does not keep;
            // the others are previous_button, thumbnail_time, thumbnail_view, title_container and
            // tv_slash. Removing any of them from the layout still makes bind throw.
            id = R.id.next_button;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pause_button;
            ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.previous_button;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DefaultTimeBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.replay_button;
            ImageButton replayButton = ViewBindings.findChildViewById(rootView, id);
            if (replayButton == null) {
                break missingId;
            }

            id = R.id.rewind_button;
            ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) {
                break missingId;
            }

            id = R.id.thumbnail_time;
            TextView thumbnailTime = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailTime == null) {
                break missingId;
            }

            id = R.id.thumbnail_view;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            // R.id.title fills titleText; the title_container found next is only checked.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.top_control_panel;
            ConstraintLayout topControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (topControlPanel == null) {
                break missingId;
            }

            id = R.id.tv_slash;
            TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
            if (tvSlash == null) {
                break missingId;
            }

            id = R.id.vod_bottom_menu;
            Group vodBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (vodBottomMenu == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The cast throws if rootView is
            // not a ConstraintLayout.
            return new ViewControlPanelBinding((ConstraintLayout) rootView, backButton,
                    bottomControlPanel, bottomControllerBar, bottomMenuRegion, fastForwardButton,
                    liveButton, livePosition, mainButtonLayout, mezzanineDuration, mezzaninePosition,
                    midControlPanel, pauseButton, playButton, progressBar, replayButton, rewindButton,
                    titleText, topControlPanel, vodBottomMenu);
        }
        // getResourceName yields a name of the form package:type/entry, so a missing
        // mezzanine_duration gives a message ending in id/mezzanine_duration. If rootView is not a
        // ViewGroup, findChildViewById returns null at once and the message names back_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
