/*
 * Binds the course_content_more_course layout, a LinearLayout root holding a RecyclerView. The
 * root is exposed twice, through getRoot and through the courseContentMoreLin field, and both
 * refer to the same object. Only the RecyclerView is looked up by id, and bind throws naming its
 * id when it is absent.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class CourseContentMoreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseContentMoreLin;

  @NonNull
  public final RecyclerView courseContentMoreRecycleView;

  private CourseContentMoreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseContentMoreLin,
      @NonNull RecyclerView courseContentMoreRecycleView) {
    this.rootView = rootView;
    this.courseContentMoreLin = courseContentMoreLin;
    this.courseContentMoreRecycleView = courseContentMoreRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentMoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_content_more_course, parent, false);
    // A true flag needs a non-null parent; the root is added here so that inflate returns it
    // instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentMoreCourseBinding bind(@NonNull View rootView) {
    // The root layout itself is bound as courseContentMoreLin.
    LinearLayout courseContentMoreLin = (LinearLayout) rootView;

    int id;
    // The root is cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup, not with the missing-view message.
    missingId: {
      id = R.id.course_content_more_recycle_view;
      RecyclerView courseContentMoreRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentMoreRecycleView == null) {
        break missingId;
      }

      // The same rootView is passed for both the root and courseContentMoreLin, so a change made
      // through one reference shows through the other.
      return new CourseContentMoreCourseBinding((LinearLayout) rootView, courseContentMoreLin,
          courseContentMoreRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
