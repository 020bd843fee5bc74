/*
 * Gives typed access to the views of the main_rank_course layout, which has a ConstraintLayout
 * root. The inflate methods build the tree and hand its root to bind, which finds four child views
 * by id in order. bind throws a NullPointerException naming the first view that is missing;
 * otherwise it wraps the root and the four views in a new instance.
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

public final class MainRankCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView mainRankCourseRecycleView;

  @NonNull
  public final TextView mainRankCourseTitle;

  @NonNull
  public final View mainRankCourseView;

  private MainRankCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lin,
      @NonNull RecyclerView mainRankCourseRecycleView, @NonNull TextView mainRankCourseTitle,
      @NonNull View mainRankCourseView) {
    this.rootView = rootView;
    this.lin = lin;
    this.mainRankCourseRecycleView = mainRankCourseRecycleView;
    this.mainRankCourseTitle = mainRankCourseTitle;
    this.mainRankCourseView = mainRankCourseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured by bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MainRankCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRankCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. It is attached separately below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_rank_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRankCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.main_rank_course_recycle_view;
      RecyclerView mainRankCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.main_rank_course_title;
      TextView mainRankCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourseTitle == null) {
        break missingId;
      }

      // Checked last, so with this view absent but the three before it present, the message ends
      // with id/main_rank_course_view.
      id = R.id.main_rank_course_view;
      View mainRankCourseView = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourseView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has returned a view, so a wrong root type shows up
      // as a ClassCastException rather than a missing-view message.
      return new MainRankCourseBinding((ConstraintLayout) rootView, lin, mainRankCourseRecycleView,
          mainRankCourseTitle, mainRankCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
