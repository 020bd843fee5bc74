/*
 * Gives typed access to the two required text views of R.layout.student_progress_exam_temp,
 * studentProgressExamTempTime and studentProgressExamTempTitle, under a ConstraintLayout root.
 * Each inflate overload forwards the new root to bind, which is also the entry point for a root
 * inflated elsewhere. bind either returns a binding with both references filled or throws, naming
 * the first id it could not find.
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

public final class StudentProgressExamTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView studentProgressExamTempTime;

  @NonNull
  public final TextView studentProgressExamTempTitle;

  private StudentProgressExamTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView studentProgressExamTempTime,
      @NonNull TextView studentProgressExamTempTitle) {
    this.rootView = rootView;
    this.studentProgressExamTempTime = studentProgressExamTempTime;
    this.studentProgressExamTempTitle = studentProgressExamTempTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProgressExamTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root does not get layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProgressExamTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens in the explicit addView
    // that follows, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.student_progress_exam_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProgressExamTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The time view is looked up before the title. If both are absent, the exception names
    // student_progress_exam_temp_time, because that break happens first.
    missingId: {
      id = R.id.student_progress_exam_temp_time;
      TextView studentProgressExamTempTime = ViewBindings.findChildViewById(rootView, id);
      if (studentProgressExamTempTime == null) {
        break missingId;
      }

      id = R.id.student_progress_exam_temp_title;
      TextView studentProgressExamTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentProgressExamTempTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new StudentProgressExamTempBinding((ConstraintLayout) rootView,
          studentProgressExamTempTime, studentProgressExamTempTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
