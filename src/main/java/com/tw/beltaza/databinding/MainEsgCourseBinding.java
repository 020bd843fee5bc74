/*
 * Binds main_esg_course: the ConstraintLayout root plus a LinearLayout, two text views, a
 * RecyclerView and a plain view. Both inflate overloads create the tree and call bind, which
 * resolves the five children by id in order and returns a fully populated holder, or throws a
 * NullPointerException naming the first id it could not find. The references never change after
 * construction.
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

public final class MainEsgCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.layout; the same id is typed as a ConstraintLayout in the main_cw_focus
   * binding, and each binding casts to the type its own layout declares.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView mainEsgCourseMore;

  @NonNull
  public final RecyclerView mainEsgCourseRecycleView;

  @NonNull
  public final View mainEsgCourseView;

  @NonNull
  public final TextView mainRankCourseTitle;

  private MainEsgCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout2,
      @NonNull TextView mainEsgCourseMore, @NonNull RecyclerView mainEsgCourseRecycleView,
      @NonNull View mainEsgCourseView, @NonNull TextView mainRankCourseTitle) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.mainEsgCourseMore = mainEsgCourseMore;
    this.mainEsgCourseRecycleView = mainEsgCourseRecycleView;
    this.mainEsgCourseView = mainEsgCourseView;
    this.mainRankCourseTitle = mainRankCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEsgCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEsgCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of parent, so bind can
    // cast it; parent only supplies layout params.
    View root = inflater.inflate(R.layout.main_esg_course, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEsgCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks to the throw after this block, so reaching the return proves all
    // five views exist.
    missingId: {
      id = R.id.layout;
      // If the view under R.id.layout is not a LinearLayout, this assignment throws
      // ClassCastException rather than reporting a missing view.
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.main_esg_course_more;
      TextView mainEsgCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (mainEsgCourseMore == null) {
        break missingId;
      }

      id = R.id.main_esg_course_recycle_view;
      RecyclerView mainEsgCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainEsgCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.main_esg_course_view;
      View mainEsgCourseView = ViewBindings.findChildViewById(rootView, id);
      if (mainEsgCourseView == null) {
        break missingId;
      }

      id = R.id.main_rank_course_title;
      TextView mainRankCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourseTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new MainEsgCourseBinding((ConstraintLayout) rootView, layout2, mainEsgCourseMore,
          mainEsgCourseRecycleView, mainEsgCourseView, mainRankCourseTitle);
    }
    // id still names the failed lookup; a missing title, for instance, yields a message ending in
    // id/main_rank_course_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
