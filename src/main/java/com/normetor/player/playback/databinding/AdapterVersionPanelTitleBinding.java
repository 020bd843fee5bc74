package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and title text of one version panel title row.
 */
public final class AdapterVersionPanelTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView versionTitle;

    public AdapterVersionPanelTitleBinding(ConstraintLayout rootLayout,
                                           TextView versionTitle) {
        this.rootLayout = rootLayout;
        this.versionTitle = versionTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
