package com.normetor.player.playback.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a list of settings held in a ConstraintLayout root.
 */
public final class DialogSettingTvBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView settingList;

    public DialogSettingTvBinding(ConstraintLayout rootLayout,
                                  RecyclerView settingList) {
        this.rootLayout = rootLayout;
        this.settingList = settingList;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
