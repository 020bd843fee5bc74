/*
 * Binds a settings list row with a title text and a check image. Both inflate overloads finish in
 * bind, which resolves tv_title and then iv_check, throwing a NullPointerException named after the
 * first missing id, so a returned binding never holds null fields.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.normetor.player.playback.R;

/**
 * Binding of view_setting_content_item.
 */
public final class ViewSettingContentItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final ImageView ivCheck;

    private ViewSettingContentItemBinding(ConstraintLayout rootView, TextView tvTitle, ImageView ivCheck) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the row is inflated without parent layout params and left unattached; the
     * caller adds it to a parent itself.
     */
    public static ViewSettingContentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; the inflater itself is always told not to
     * attach, so root is added at most once.
     */
    public static ViewSettingContentItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_setting_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSettingContentItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root must be a ConstraintLayout or this
            // cast throws.
            return new ViewSettingContentItemBinding((ConstraintLayout) rootView, tvTitle, ivCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
