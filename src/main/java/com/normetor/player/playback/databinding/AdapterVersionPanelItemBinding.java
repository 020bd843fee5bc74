/*
 * Holds typed references to a version-panel row's check image and version text, built either by
 * inflating the row layout or by binding an already inflated view. Both inflate overloads end in
 * bind, which looks up each child by id and fails with the missing id's resource name if one is
 * absent, so a returned binding always has non-null fields.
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
 * Binding of adapter_version_panel_item.
 */
public final class AdapterVersionPanelItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivCheck;
    public final TextView tvVersion;

    private AdapterVersionPanelItemBinding(ConstraintLayout rootView, ImageView ivCheck, TextView tvVersion) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdapterVersionPanelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches root itself; root is added afterwards only when attachToParent
     * is true, and that case needs a non-null parent.
     */
    public static AdapterVersionPanelItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_version_panel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterVersionPanelItemBinding bind(View rootView) {
        int id;
        // id always holds the lookup in progress, so a break names the first missing view: with
        // iv_check present and tv_version absent, the message ends with tv_version's resource
        // name.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            return new AdapterVersionPanelItemBinding((ConstraintLayout) rootView, ivCheck, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
