/*
 * Binds an inflated fake action bar whose root is a ConstraintLayout. It checks five children in
 * order and keeps three of them, and the root serves as both rootLayout and contentLayout.
 * DialogKksPlayerErrorBinding and FragmentSettingChoiceBinding reach it through bind.
 */
package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;
import com.google.android.material.internal.BaselineLayout;

public final class ViewFakeActionbarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View fakeIndicator;
    public final ImageView backIcon;
    /**
     * Same object as rootLayout, because bind passes the root for both.
     */
    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    public ViewFakeActionbarBinding(ConstraintLayout rootLayout,
                                    View fakeIndicator,
                                    ImageView backIcon,
                                    ConstraintLayout contentLayout,
                                    TextView titleText) {
        this.rootLayout = rootLayout;
        this.fakeIndicator = fakeIndicator;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in the order fake_indicator, fake_indicatorBaseline, fake_title_margin, iv_back,
     * tv_title, and the first absent one ends the search.
     */
    public static ViewFakeActionbarBinding bind(View rootView) {
        // Any missing child breaks out to the error below with its id
        int id;
        missingId: {
            id = R.id.fake_indicator;
            View fakeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fakeIndicator == null) {
                break missingId;
            }

            // This BaselineLayout comes from Material's internal package. It and fake_title_margin
            // are required but not stored.
            id = R.id.fake_indicatorBaseline;
            BaselineLayout fakeIndicatorBaseline = ViewBindings.findChildViewById(rootView, id);
            if (fakeIndicatorBaseline == null) {
                break missingId;
            }

            id = R.id.fake_title_margin;
            View fakeTitleMargin = ViewBindings.findChildViewById(rootView, id);
            if (fakeTitleMargin == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // There is no lookup here: findChildViewById searches only below rootView, so the root
            // itself is cast and reused as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ViewFakeActionbarBinding(contentLayout, fakeIndicator, backIcon,
                    contentLayout, titleText);
        }
        // Example: a bar lacking both iv_back and tv_title breaks at iv_back, so only id/iv_back
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
