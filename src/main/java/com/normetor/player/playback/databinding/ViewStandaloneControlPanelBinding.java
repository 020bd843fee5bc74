/*
 * Inflates the standalone panel and binds its nested control panel and casting mask, a loading bar
 * and a settings button. inflate is the only entry point and always attaches the new view to
 * parent.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

/**
 * Binding of view_standalone_control_panel: the full-screen panel with its own settings button and
 * casting overlay.
 */
public final class ViewStandaloneControlPanelBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Built by ViewControlPanelBinding.bind from the view with id control_panel, only after all
     * four lookups succeed.
     */
    public final ViewControlPanelBinding controlPanel;
    /**
     * Found by R.id.casting_mask and wrapped by ViewCastingMaskBinding.bind.
     */
    public final ViewCastingMaskBinding castLayout;
    public final ProgressBar loadingBar;
    public final ImageButton settingsButton;

    private ViewStandaloneControlPanelBinding(FrameLayout rootView, ViewControlPanelBinding controlPanel,
                                              ViewCastingMaskBinding castLayout, ProgressBar loadingBar,
                                              ImageButton settingsButton) {
        this.rootView = rootView;
        this.controlPanel = controlPanel;
        this.castLayout = castLayout;
        this.loadingBar = loadingBar;
        this.settingsButton = settingsButton;
    }

    /**
     * Declared to return View, so callers get the FrameLayout root without its concrete type.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates view_standalone_control_panel and adds it to parent. */
    public static ViewStandaloneControlPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_standalone_control_panel, parent, false);
        // The view is added before the lookups, so if one is missing the exception is thrown with
        // root already inside parent.
        parent.addView(root);
        View controlPanel = ViewBindings.findChildViewById(root, R.id.control_panel);
        View castLayout = ViewBindings.findChildViewById(root, R.id.casting_mask);
        ProgressBar loadingBar = ViewBindings.findChildViewById(root, R.id.loading_bar);
        ImageButton settingsButton = ViewBindings.findChildViewById(root, R.id.setting_button);
        // All four are checked at once, and the message does not say which one is absent.
        if (controlPanel == null || castLayout == null || loadingBar == null || settingsButton == null) {
            throw new NullPointerException("Missing required view in view_standalone_control_panel");
        }
        return new ViewStandaloneControlPanelBinding((FrameLayout) root, ViewControlPanelBinding.bind(controlPanel),
                ViewCastingMaskBinding.bind(castLayout), loadingBar, settingsButton);
    }
}
