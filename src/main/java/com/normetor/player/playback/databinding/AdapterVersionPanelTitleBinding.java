/*
 * Inflates the adapter_version_panel_title layout and holds its root ConstraintLayout and its one
 * title TextView. Callers reach the root through getRoot or getRootLayout, which return the same
 * object, and reach the title through tvVersionTitle.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

public final class AdapterVersionPanelTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView tvVersionTitle;

    public AdapterVersionPanelTitleBinding(ConstraintLayout rootLayout,
                                           TextView tvVersionTitle) {
        this.rootLayout = rootLayout;
        this.tvVersionTitle = tvVersionTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static AdapterVersionPanelTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply the layout params without attaching the
        // view. Attaching is left to the addView call below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_version_panel_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView tvVersionTitle = ViewBindings.findChildViewById(root, R.id.tv_version_title);
        if (tvVersionTitle == null) {
            // getResourceName turns the id into a name of the form package:id/tv_version_title,
            // which ends the error message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_version_title)));
        }
        return new AdapterVersionPanelTitleBinding((ConstraintLayout) root, tvVersionTitle);
    }
}
