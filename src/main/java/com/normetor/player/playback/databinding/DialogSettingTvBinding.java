/*
 * Inflates dialog_setting_tv and binds its root ConstraintLayout and the RecyclerView that holds
 * the dialog's content. It fails at once if that list is absent.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

public final class DialogSettingTvBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView contentRecyclerView;

    public DialogSettingTvBinding(ConstraintLayout rootLayout,
                                  RecyclerView contentRecyclerView) {
        this.rootLayout = rootLayout;
        this.contentRecyclerView = contentRecyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogSettingTvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent shape the layout params without attaching the
        // view. addView below attaches the view only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_setting_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView contentRecyclerView = ViewBindings.findChildViewById(root, R.id.content_recycler_view);
        if (contentRecyclerView == null) {
            // The message ends with the resolved resource name, for example
            // package:id/content_recycler_view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content_recycler_view)));
        }
        return new DialogSettingTvBinding((ConstraintLayout) root, contentRecyclerView);
    }
}
