/*
 * Binds a settings section header that holds one title text. inflate creates the view unattached,
 * adds it to parent only on request and passes it to bind, which throws with the resource name if
 * the text is absent.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.normetor.player.playback.R;

/**
 * Binding of view_setting_title_item.
 */
public final class ViewSettingTitleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Looked up by R.id.tv_main_title, not by a name matching the field.
     */
    public final TextView titleText;

    private ViewSettingTitleItemBinding(ConstraintLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent and false mean the header gets no parent layout params and stays unattached.
     */
    public static ViewSettingTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    public static ViewSettingTitleItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_setting_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSettingTitleItemBinding bind(View rootView) {
        int id;
        // With one required child, a break always reports tv_main_title.
        missingId: {
            id = R.id.tv_main_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ViewSettingTitleItemBinding((ConstraintLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
