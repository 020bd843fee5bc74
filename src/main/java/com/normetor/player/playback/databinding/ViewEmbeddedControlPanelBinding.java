/*
 * Inflates the embedded control panel layout into parent and builds a binding tree from it. The
 * casting overlay's children are resolved inside the casting view into a ViewCastingBinding, the
 * control panel child is handed to ViewControlPanelBinding.bind, and the loading bar is found
 * last. The root FrameLayout fills both rootLayout and contentLayout. Errors name the first id not
 * found, at whichever level the search failed.
 */
package com.normetor.player.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.R;

public final class ViewEmbeddedControlPanelBinding implements ViewBinding {
    /**
     * rootLayout and contentLayout always refer to the same FrameLayout, which is the inflated
     * root.
     */
    public final FrameLayout rootLayout;
    public final ViewCastingBinding castingView;
    public final ViewControlPanelBinding controlPanel;
    public final FrameLayout contentLayout;
    public final ProgressBar loadingBar;

    public ViewEmbeddedControlPanelBinding(FrameLayout rootLayout,
                                           ViewCastingBinding castingView,
                                           ViewControlPanelBinding controlPanel,
                                           FrameLayout contentLayout,
                                           ProgressBar loadingBar) {
        this.rootLayout = rootLayout;
        this.castingView = castingView;
        this.controlPanel = controlPanel;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ViewEmbeddedControlPanelBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent) {
        // Unlike the other inflaters there is no attachToParent flag: the view is always added, so
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_embedded_control_panel, parent, false);
        parent.addView(root);
        // Any missing child breaks out to the error below with its id
        int id;
        missingId: {
            id = R.id.casting_view;
            View castingView = ViewBindings.findChildViewById(root, id);
            if (castingView == null) {
                break missingId;
            }

            // The casting overlay's children are looked up inside the casting view itself
            ViewCastingBinding binding_castingView = null;
            // castingChildId is tracked apart from id so that the inner error names the casting
            // child rather than casting_view.
            int castingChildId;
            // A break here leaves binding_castingView null, and the check after the block turns
            // that into an error.
            castingChildren: {
                castingChildId = R.id.cast_back_button;
                ImageButton castBackButton = ViewBindings.findChildViewById(castingView, castingChildId);
                if (castBackButton == null) {
                    break castingChildren;
                }

                // iv_cast must exist but is not kept in the binding.
                castingChildId = R.id.iv_cast;
                ImageView castIcon = ViewBindings.findChildViewById(castingView, castingChildId);
                if (castIcon == null) {
                    break castingChildren;
                }

                castingChildId = R.id.tv_cast_title;
                TextView castTitle = ViewBindings.findChildViewById(castingView, castingChildId);
                if (castTitle == null) {
                    break castingChildren;
                }

                // The cast requires castingView to be a ConstraintLayout.
                binding_castingView = new ViewCastingBinding((ConstraintLayout) castingView,
                        castBackButton, castTitle);
            }
            if (binding_castingView == null) {
                // The name is resolved with castingView's resources; for example, a missing icon
                // gives a message ending in id/iv_cast.
                String missingCastingId = castingView.getResources().getResourceName(castingChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingCastingId));
            }

            id = R.id.control_panel;
            View controlPanel = ViewBindings.findChildViewById(root, id);
            if (controlPanel == null) {
                break missingId;
            }
            // bind throws its own error naming the panel's missing child, so failures there bypass
            // the message below.
            ViewControlPanelBinding binding_controlPanel = ViewControlPanelBinding.bind(controlPanel);

            // The content layout is the root itself rather than a looked-up child, which is why
            // the same object is passed twice below.
            FrameLayout contentLayout = (FrameLayout) root;

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
            if (loadingBar == null) {
                break missingId;
            }

            return new ViewEmbeddedControlPanelBinding(contentLayout, binding_castingView,
                    binding_controlPanel, contentLayout, loadingBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
