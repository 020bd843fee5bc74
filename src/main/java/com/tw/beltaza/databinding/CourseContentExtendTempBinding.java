/*
 * Binds the course_content_extend_temp layout, keeping a plain View for the line and a TextView
 * for the title. Either inflate overload ends in bind, which requires both children under a
 * ConstraintLayout root and otherwise throws with the resource name of the missing id.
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

public final class CourseContentExtendTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View extendLine;

  @NonNull
  public final TextView extendTitle;

  private CourseContentExtendTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull View extendLine, @NonNull TextView extendTitle) {
    this.rootView = rootView;
    this.extendLine = extendLine;
    this.extendTitle = extendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentExtendTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentExtendTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_content_extend_temp, parent, false);
    // With attachToParent true the parent must be non-null; the root is added after inflation so
    // the binding holds the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentExtendTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.extend_line;
      // The line is typed as a plain View, so any view class with the extend_line id satisfies
      // this lookup; only a null result stops binding.
      View extendLine = ViewBindings.findChildViewById(rootView, id);
      if (extendLine == null) {
        break missingId;
      }

      id = R.id.extend_title;
      TextView extendTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class makes this cast throw
      // ClassCastException even after both children were found.
      return new CourseContentExtendTempBinding((ConstraintLayout) rootView, extendLine,
          extendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
