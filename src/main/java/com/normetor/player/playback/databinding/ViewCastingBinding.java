/*
 * Holds the casting overlay's root, back button and title; it has no inflate or bind, so callers
 * find and pass the views themselves.
 */
package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_casting: the overlay shown while casting, with its back (stop) button and title.
 */
public final class ViewCastingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton castBackButton;
    public final TextView tvCastTitle;

    /**
     * The constructor is public and checks nothing, so passing non-null views is the caller's
     * duty.
     */
    public ViewCastingBinding(ConstraintLayout rootView, ImageButton castBackButton, TextView tvCastTitle) {
        this.rootView = rootView;
        this.castBackButton = castBackButton;
        this.tvCastTitle = tvCastTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
