/*
 * Wraps the view tree inflated from R.layout.student_class_temp and keeps direct references to its
 * five required child views, so callers do not have to search for them again. Both inflate
 * overloads end in bind, which looks up each child by id under the given root and builds the
 * instance through the private constructor. Call bind directly when the tree was inflated
 * elsewhere. After construction the binding never changes, because every field is final and is set
 * once.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class StudentClassTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classStatus;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private StudentClassTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classStatus, @NonNull TextView classTime, @NonNull TextView countDown,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.classStatus = classStatus;
    this.classTime = classTime;
    this.countDown = countDown;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentClassTempBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters for the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentClassTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it.
    // Attaching is done by the explicit addView below, so attachToParent set to true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.student_class_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentClassTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and id always holds the id being tried, so a break leaves
    // the first missing id in it. For example, if count_down is absent, class_status and
    // class_time succeed, id is R.id.count_down at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.class_status;
      TextView classStatus = ViewBindings.findChildViewById(rootView, id);
      if (classStatus == null) {
        break missingId;
      }

      id = R.id.class_time;
      TextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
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

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new StudentClassTempBinding((ConstraintLayout) rootView, classStatus, classTime,
          countDown, title, view);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
