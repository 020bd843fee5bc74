/*
 * Binds the activity_facebook layout: a ConstraintLayout root holding a ListView and a
 * ShimmerFrameLayout from the Shimmer library. inflate builds the tree, optionally adds it to a
 * parent, and calls bind. bind looks up both children by ID and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tw.beltaza.R;

public final class ActivityFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView playlistDataLV;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView playlistDataLV, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.playlistDataLV = playlistDataLV;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. When attaching is requested, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when both views are absent the error names
      // playlistDataLV.
      id = R.id.playlistDataLV;
      ListView playlistDataLV = ViewBindings.findChildViewById(rootView, id);
      if (playlistDataLV == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ActivityFacebookBinding((ConstraintLayout) rootView, playlistDataLV,
          shimmerViewContainer);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
