/*
 * Binds the info dialog layout: a description text plus a nested binding for its included fake
 * action bar. Inflation always goes through bind, which finds both children by id and throws with
 * the first missing id's resource name, so the fields are never null.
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
 * Binding of dialog_kks_player_info.
 */
public final class DialogKksPlayerInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Built from the view with id fake_action_bar by ViewFakeActionbarBinding.bind, which runs
     * only after both lookups have succeeded.
     */
    public final ViewFakeActionbarBinding fakeActionBar;
    public final TextView tvDesc;

    private DialogKksPlayerInfoBinding(LinearLayout rootView, ViewFakeActionbarBinding fakeActionBar, TextView tvDesc) {
        this.rootView = rootView;
        this.fakeActionBar = fakeActionBar;
        this.tvDesc = tvDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogKksPlayerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogKksPlayerInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_kks_player_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogKksPlayerInfoBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still set to
        // the view that was not found, e.g. fake_action_bar when the action bar is absent, even if
        // tv_desc is absent too.
        missingId: {
            id = R.id.fake_action_bar;
            View fakeActionBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeActionBar == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            return new DialogKksPlayerInfoBinding((LinearLayout) rootView, ViewFakeActionbarBinding.bind(fakeActionBar), tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
