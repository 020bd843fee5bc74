/*
 * Binds no views: getRoot returns null, so it offers no root view.
 */
package com.normetor.player.playback.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewMergeBvPlayerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
