/*
 * Binds the fragment_free_class layout, holding its ConstraintLayout root and a RecyclerView found
 * by id under it. bind is the one place views are looked up, so both inflate overloads share its
 * failure for an absent list or a root of the wrong type.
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

public final class FragmentFreeClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView freeClassRecycleView;

  private FragmentFreeClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView freeClassRecycleView) {
    this.rootView = rootView;
    this.freeClassRecycleView = freeClassRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching, so the returned root
    // stands alone until something adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeClassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.free_class_recycle_view;
      // Only views below the root are searched, not rootView itself.
      RecyclerView freeClassRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (freeClassRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFreeClassBinding((ConstraintLayout) rootView, freeClassRecycleView);
    }
    // The message ends with the resource name, for example
    // com.tw.beltaza:id/free_class_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
