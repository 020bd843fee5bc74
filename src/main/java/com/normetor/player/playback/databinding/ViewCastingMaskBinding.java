/*
 * Binds an inflated casting mask tree. It finds three children, checks them together and hands
 * them to a private constructor, so bind is the only way to get an instance.
 */
package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

/**
 * Binding of view_casting_mask: the standalone panel's casting overlay with its cast and stop
 * buttons and the "casting on" text.
 */
public final class ViewCastingMaskBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so any widget with R.id.cast_button satisfies the lookup.
     */
    public final View castButton;
    public final ImageButton stopCastButton;
    public final TextView castingText;

    private ViewCastingMaskBinding(ConstraintLayout rootView, View castButton, ImageButton stopCastButton,
                                   TextView castingText) {
        this.rootView = rootView;
        this.castButton = castButton;
        this.stopCastButton = stopCastButton;
        this.castingText = castingText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewCastingMaskBinding bind(View rootView) {
        View castButton = ViewBindings.findChildViewById(rootView, R.id.cast_button);
        ImageButton stopCastButton = ViewBindings.findChildViewById(rootView, R.id.stop_cast_button);
        // The "casting on" text is the view with R.id.tv_cast_title.
        TextView castingText = ViewBindings.findChildViewById(rootView, R.id.tv_cast_title);
        // A single check after all the lookups, so the message does not say which of the three was
        // absent.
        if (castButton == null || stopCastButton == null || castingText == null) {
            throw new NullPointerException("Missing required view in view_casting_mask");
        }
        // The cast requires the root to be a ConstraintLayout.
        return new ViewCastingMaskBinding((ConstraintLayout) rootView, castButton, stopCastButton, castingText);
    }
}
