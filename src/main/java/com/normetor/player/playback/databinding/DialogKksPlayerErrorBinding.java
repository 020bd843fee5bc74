/*
 * Inflates dialog_kks_player_error and finds its fake action bar, content layout and message text.
 * The action bar view is wrapped in its own ViewFakeActionbarBinding, so callers reach that bar's
 * children through fakeActionBar.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

public final class DialogKksPlayerErrorBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ViewFakeActionbarBinding fakeActionBar;
    public final LinearLayout contentLayout;
    public final TextView tvMsg;

    public DialogKksPlayerErrorBinding(LinearLayout rootLayout,
                                       ViewFakeActionbarBinding fakeActionBar,
                                       LinearLayout contentLayout,
                                       TextView tvMsg) {
        this.rootLayout = rootLayout;
        this.fakeActionBar = fakeActionBar;
        this.contentLayout = contentLayout;
        this.tvMsg = tvMsg;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogKksPlayerErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching happens below through addView.
        // Because of that, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_kks_player_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View fakeActionBar = ViewBindings.findChildViewById(root, R.id.fake_action_bar);
        LinearLayout content = ViewBindings.findChildViewById(root, R.id.content_layout);
        TextView message = ViewBindings.findChildViewById(root, R.id.tv_msg);
        // All three lookups run before one combined check, so the error names the layout but not
        // which child is absent.
        if (fakeActionBar == null || content == null || message == null) {
            throw new NullPointerException("Missing required view in dialog_kks_player_error");
        }
        // ViewFakeActionbarBinding.bind throws its own error, naming the id, if the action bar
        // lacks a required child. The root cast requires the layout's top view to be a
        // LinearLayout.
        return new DialogKksPlayerErrorBinding((LinearLayout) root, ViewFakeActionbarBinding.bind(fakeActionBar), content, message);
    }
}
