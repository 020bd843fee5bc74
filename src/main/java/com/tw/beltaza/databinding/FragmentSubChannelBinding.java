/*
 * Pairs the ConstraintLayout root of R.layout.fragment_sub_channel with its one required child, an
 * androidx RecyclerView. inflate creates the tree and passes it to bind, which looks the list up
 * by ID and builds the binding; if the view is missing, bind throws with the resource name of the
 * ID.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FragmentSubChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subChannelRecycleView;

  private FragmentSubChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subChannelRecycleView) {
    this.rootView = rootView;
    this.subChannelRecycleView = subChannelRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root; parent, when given, only supplies
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.sub_channel_recycle_view;
      RecyclerView subChannelRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (subChannelRecycleView == null) {
        break missingId;
      }

      return new FragmentSubChannelBinding((ConstraintLayout) rootView, subChannelRecycleView);
    }
    // Only sub_channel_recycle_view can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
