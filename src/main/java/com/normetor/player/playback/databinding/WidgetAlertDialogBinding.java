/*
 * Binds a simple alert layout with a message text and an OK button. inflate leaves attaching to
 * this code rather than the inflater and then calls bind, which looks up message before ok_button
 * and throws with the first missing id's resource name.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.normetor.player.playback.R;

/**
 * Binding of widget_alert_dialog.
 */
public final class WidgetAlertDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView message;
    public final Button okButton;

    private WidgetAlertDialogBinding(LinearLayout rootView, TextView message, Button okButton) {
        this.rootView = rootView;
        this.message = message;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach: root has no parent layout params until the caller places it.
     */
    public static WidgetAlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    public static WidgetAlertDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetAlertDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            // The root cast runs only after both lookups, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new WidgetAlertDialogBinding((LinearLayout) rootView, message, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
