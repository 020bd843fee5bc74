/*
 * Inflates fragment_setting_choice and finds the embedded fake action bar and the RecyclerView of
 * setting choices, then returns them together with the root. The action bar view goes through
 * ViewFakeActionbarBinding.bind, so its own required children are checked as well.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

public final class FragmentSettingChoiceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final ViewFakeActionbarBinding fakeActionBarView;
    public final RecyclerView rvSettingChoices;

    public FragmentSettingChoiceBinding(LinearLayoutCompat rootLayout,
                                        ViewFakeActionbarBinding fakeActionBarView,
                                        RecyclerView rvSettingChoices) {
        this.rootLayout = rootLayout;
        this.fakeActionBarView = fakeActionBarView;
        this.rvSettingChoices = rvSettingChoices;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentSettingChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same attach order as the other inflaters: parent supplies the params, then addView runs
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View fakeActionBar = ViewBindings.findChildViewById(root, R.id.fake_action_bar_view);
        RecyclerView choices = ViewBindings.findChildViewById(root, R.id.rv_setting_choices);
        // One combined check, so the message names the layout but not the absent child.
        if (fakeActionBar == null || choices == null) {
            throw new NullPointerException("Missing required view in fragment_setting_choice");
        }
        // If the fake action bar exists but lacks one of its own children, bind throws with that
        // child's id instead of the message above. The root must be a LinearLayoutCompat.
        return new FragmentSettingChoiceBinding((LinearLayoutCompat) root, ViewFakeActionbarBinding.bind(fakeActionBar), choices);
    }
}
