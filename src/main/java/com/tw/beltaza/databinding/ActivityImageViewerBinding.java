/*
 * Binds the activity_image_viewer layout, whose root is a RelativeLayout. bind looks up three
 * children by ID in order and throws NullPointerException naming the first one absent. The fourth
 * field, relativeLayout, is not looked up at all and refers to the same object that getRoot
 * returns. inflate builds the tree, optionally adds it to a parent, and then calls bind.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCloseWindow;

  /**
   * A RelativeLayout child found by ID, separate from the root, unlike relativeLayout below.
   */
  @NonNull
  public final RelativeLayout relativeClose;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageCloseWindow, @NonNull RelativeLayout relativeClose,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.image = image;
    this.imageCloseWindow = imageCloseWindow;
    this.relativeClose = relativeClose;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root. When attaching is requested, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Only image, image_close_window and relative_close are searched for, so only these IDs can
    // appear in the error.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_close_window;
      ImageView imageCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseWindow == null) {
        break missingId;
      }

      id = R.id.relative_close;
      RelativeLayout relativeClose = ViewBindings.findChildViewById(rootView, id);
      if (relativeClose == null) {
        break missingId;
      }

      // The root view itself doubles as the relativeLayout view
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // rootView is passed twice, so both casts fail together with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityImageViewerBinding((RelativeLayout) rootView, image, imageCloseWindow,
          relativeClose, relativeLayout);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
