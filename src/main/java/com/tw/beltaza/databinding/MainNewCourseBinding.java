/*
 * Exposes the views of the main_new_course layout, which has a ConstraintLayout root. inflate
 * builds the tree and hands the root to bind, which resolves four ids in order. If one is absent,
 * bind throws a NullPointerException naming the first missing id; otherwise it returns a binding
 * holding the root and the four views.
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

public final class MainNewCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView mainNewCourseRecycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private, so an instance is only built by bind after each of its arguments has been checked for
   * null.
   */
  private MainNewCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lin,
      @NonNull RecyclerView mainNewCourseRecycleView, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.lin = lin;
    this.mainNewCourseRecycleView = mainNewCourseRecycleView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to it, while attachment
    // off keeps the returned view the layout's own root.
    View root = inflater.inflate(R.layout.main_new_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids lin, title and view are plain names. The lookup covers only views under rootView,
      // so a view with the same id outside this root is never returned.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.main_new_course_recycle_view;
      RecyclerView mainNewCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainNewCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MainNewCourseBinding((ConstraintLayout) rootView, lin, mainNewCourseRecycleView,
          title, view);
    }
    // Reached only by a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
