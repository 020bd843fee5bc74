/*
 * Binds an already inflated view tree whose root is a FrameLayout. It looks up the player view,
 * the control panel container and two image views, and fails with the id of the first child it
 * cannot find. Nothing is inflated or attached here; the caller supplies the root.
 */
package com.normetor.player.playback.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.ottfs.player.ui.BVPlayerView;
import com.normetor.player.playback.R;

public final class ViewBvPlayerServiceBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final BVPlayerView playerView;
    public final FrameLayout controlPanelContainer;
    public final ImageView coverImage;
    public final ImageView posterImage;

    public ViewBvPlayerServiceBinding(FrameLayout rootLayout,
                                      BVPlayerView playerView,
                                      FrameLayout controlPanelContainer,
                                      ImageView coverImage,
                                      ImageView posterImage) {
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.controlPanelContainer = controlPanelContainer;
        this.coverImage = coverImage;
        this.posterImage = posterImage;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in a fixed order: player view, control panel container, cover image, then
     * poster. The first one missing ends the search, so only one absent id is reported even if
     * several are gone.
     */
    public static ViewBvPlayerServiceBinding bind(View rootView) {
        // Any missing child breaks out to the error below with its id
        int id;
        // id is assigned before each find and read after the block, so on a break it still holds
        // the id of the failed lookup.
        missingId: {
            id = R.id.bv_player_view;
            BVPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.control_panel_container;
            FrameLayout controlPanelContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlPanelContainer == null) {
                break missingId;
            }

            id = R.id.cover_image_view;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.poster_view;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            // Reached only when all four children were found. The cast throws if rootView is not a
            // FrameLayout.
            return new ViewBvPlayerServiceBinding((FrameLayout) rootView, playerView,
                    controlPanelContainer, coverImage, posterImage);
        }
        // Example: a tree without R.id.cover_image_view breaks out with id set to that value,
        // giving a message that ends in id/cover_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
