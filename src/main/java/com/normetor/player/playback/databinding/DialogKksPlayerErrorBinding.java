package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Error dialog binding. The fake action bar is a nested binding whose own root sits inside
 * rootLayout.
 */
public final class DialogKksPlayerErrorBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ViewFakeActionbarBinding fakeActionbar;
    public final LinearLayout contentLayout;
    public final TextView errorMessage;

    public DialogKksPlayerErrorBinding(LinearLayout rootLayout,
                                       ViewFakeActionbarBinding fakeActionbar,
                                       LinearLayout contentLayout,
                                       TextView errorMessage) {
        this.rootLayout = rootLayout;
        this.fakeActionbar = fakeActionbar;
        this.contentLayout = contentLayout;
        this.errorMessage = errorMessage;
    }

    /**
     * Returns rootLayout, the outermost view, not contentLayout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
