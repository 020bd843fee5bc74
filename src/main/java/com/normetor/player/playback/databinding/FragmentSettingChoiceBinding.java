package com.normetor.player.playback.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a choice list under a nested fake action bar binding. Both hang below rootLayout.
 */
public final class FragmentSettingChoiceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final ViewFakeActionbarBinding fakeActionbar;
    public final RecyclerView choiceList;

    public FragmentSettingChoiceBinding(LinearLayoutCompat rootLayout,
                                        ViewFakeActionbarBinding fakeActionbar,
                                        RecyclerView choiceList) {
        this.rootLayout = rootLayout;
        this.fakeActionbar = fakeActionbar;
        this.choiceList = choiceList;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
