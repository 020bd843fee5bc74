/*
 * Binds main_cw_focus, giving typed access to its ConstraintLayout root and five children: two
 * text views, a plain view, a nested ConstraintLayout and a RecyclerView. inflate builds the tree
 * and delegates to bind, which looks each child up by id, stops at the first one missing and
 * reports it in a NullPointerException; otherwise it constructs the holder with every reference
 * set.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class MainCwFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cwFocusMore;

  @NonNull
  public final TextView cwFocusTitle;

  @NonNull
  public final View cwFocusView;

  /**
   * Holds the child with id R.id.layout; the field name does not match that id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RecyclerView rvCwFocusView;

  private MainCwFocusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cwFocusMore,
      @NonNull TextView cwFocusTitle, @NonNull View cwFocusView,
      @NonNull ConstraintLayout layout2, @NonNull RecyclerView rvCwFocusView) {
    this.rootView = rootView;
    this.cwFocusMore = cwFocusMore;
    this.cwFocusTitle = cwFocusTitle;
    this.cwFocusView = cwFocusView;
    this.layout_2 = layout2;
    this.rvCwFocusView = rvCwFocusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCwFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCwFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which the
    // ConstraintLayout cast in bind needs.
    View root = inflater.inflate(R.layout.main_cw_focus, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCwFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup leaves this block for the throw below; only when all five are found does
    // the return inside it run.
    missingId: {
      id = R.id.cw_focus_more;
      TextView cwFocusMore = ViewBindings.findChildViewById(rootView, id);
      if (cwFocusMore == null) {
        break missingId;
      }

      id = R.id.cw_focus_title;
      TextView cwFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cwFocusTitle == null) {
        break missingId;
      }

      id = R.id.cw_focus_view;
      View cwFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cwFocusView == null) {
        break missingId;
      }

      // R.id.layout is resolved here as a ConstraintLayout; a view of another class under that id
      // throws ClassCastException at this assignment.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.rv_cw_focus_view;
      RecyclerView rvCwFocusView = ViewBindings.findChildViewById(rootView, id);
      if (rvCwFocusView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if main_cw_focus's root is not a ConstraintLayout.
      return new MainCwFocusBinding((ConstraintLayout) rootView, cwFocusMore, cwFocusTitle,
          cwFocusView, layout2, rvCwFocusView);
    }
    // id holds the failed lookup; for example a missing more link gives a message ending in
    // id/cw_focus_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
