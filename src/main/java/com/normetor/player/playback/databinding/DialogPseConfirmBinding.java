/*
 * Binds the confirm dialog layout, which has a title, a message and negative and positive texts.
 * inflate creates the view without attaching it, adds it to parent only on request, and hands it
 * to bind. bind checks the four children in order and throws a NullPointerException naming the
 * first absent id, so a built binding never holds null.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.normetor.player.playback.R;

/**
 * Binding of dialog_pse_confirm.
 */
public final class DialogPseConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvMsg;
    public final TextView tvNegative;
    public final TextView tvPositive;

    /**
     * Private, so instances come only from bind after every child was found.
     */
    private DialogPseConfirmBinding(LinearLayout rootView, TextView tvTitle, TextView tvMsg, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMsg = tvMsg;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPseConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPseConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pse_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPseConfirmBinding bind(View rootView) {
        int id;
        // Lookups run title, message, negative, positive; if both tv_msg and tv_positive are
        // missing, the break happens at tv_msg and only that name appears in the message.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }
            id = R.id.tv_negative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }
            id = R.id.tv_positive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all four lookups, so a root of
            // another type fails with ClassCastException at this point.
            return new DialogPseConfirmBinding((LinearLayout) rootView, tvTitle, tvMsg, tvNegative, tvPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
