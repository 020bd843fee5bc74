/*
 * Gives typed access to the views of the main_option_course layout, which has a ConstraintLayout
 * root. The inflate methods create the view tree and pass its root to bind. bind resolves five ids
 * in a fixed order and either builds a binding over them or throws a NullPointerException naming
 * the first id that was not found. The field names do not all match the ids they are bound from.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class MainOptionCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found by R.id.layout, not by an id named layout_2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView mainOptionCourseMore;

  @NonNull
  public final RecyclerView mainOptionCourseRecycleView;

  @NonNull
  public final View mainOptionCourseView;

  @NonNull
  public final TextView mainRankCourseTitle;

  /**
   * Takes the LinearLayout as layout2 and stores it in layout_2. Only bind calls this, after each
   * argument has been checked for null.
   */
  private MainOptionCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout2,
      @NonNull TextView mainOptionCourseMore, @NonNull RecyclerView mainOptionCourseRecycleView,
      @NonNull View mainOptionCourseView, @NonNull TextView mainRankCourseTitle) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.mainOptionCourseMore = mainOptionCourseMore;
    this.mainOptionCourseRecycleView = mainOptionCourseRecycleView;
    this.mainOptionCourseView = mainOptionCourseView;
    this.mainRankCourseTitle = mainRankCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOptionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOptionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_option_course, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOptionCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the first lookup; if it fails, the message names id/layout even though the field
      // is layout_2.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.main_option_course_more;
      TextView mainOptionCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionCourseMore == null) {
        break missingId;
      }

      id = R.id.main_option_course_recycle_view;
      RecyclerView mainOptionCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.main_option_course_view;
      View mainOptionCourseView = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionCourseView == null) {
        break missingId;
      }

      // main_rank_course_title is looked up in this layout as well and is bound here as the
      // TextView mainRankCourseTitle.
      id = R.id.main_rank_course_title;
      TextView mainRankCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourseTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views are found.
      return new MainOptionCourseBinding((ConstraintLayout) rootView, layout2, mainOptionCourseMore,
          mainOptionCourseRecycleView, mainOptionCourseView, mainRankCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
