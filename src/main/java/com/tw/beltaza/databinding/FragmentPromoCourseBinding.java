/*
 * Holds typed references to the views of the promo course layout: a ConstraintLayout root and one
 * RecyclerView. Both inflate overloads build the view tree and then hand its root to bind. bind
 * looks the list up by id and throws if it is absent, so a binding only exists when both of its
 * views are non-null.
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

public final class FragmentPromoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promoCourseRecycleView;

  private FragmentPromoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promoCourseRecycleView) {
    this.rootView = rootView;
    this.promoCourseRecycleView = promoCourseRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_promo_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.promo_course_recycle_view;
      RecyclerView promoCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new FragmentPromoCourseBinding((ConstraintLayout) rootView, promoCourseRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
