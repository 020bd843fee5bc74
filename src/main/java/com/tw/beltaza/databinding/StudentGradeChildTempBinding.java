/*
 * Resolves the three children of R.layout.student_grade_child_temp (an ImageView, a plain View and
 * a TextView) under its ConstraintLayout root. It hands them out as final fields. Inflating always
 * goes through bind, which validates every child in order and either returns a complete binding or
 * throws. The returned root comes from getRoot.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class StudentGradeChildTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstTestStatus;

  /**
   * The line field is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private StudentGradeChildTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstTestStatus, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstTestStatus = firstTestStatus;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentGradeChildTempBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-specific layout parameters, and the root is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentGradeChildTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters. Attaching is done by the addView that follows, so
    // a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.student_grade_child_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentGradeChildTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order first_test_status, line, title, and the first failure ends the
    // block. For example, if line is missing, id still holds R.id.line when the exception message
    // is built.
    missingId: {
      id = R.id.first_test_status;
      ImageView firstTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstTestStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new StudentGradeChildTempBinding((ConstraintLayout) rootView, firstTestStatus, line,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
