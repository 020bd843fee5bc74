/*
 * Holds the root of R.layout.student_finish_single_temp together with its two required text views,
 * lastReadTime and studentFinishSingleTempTitle. Each inflate path ends in bind, which checks both
 * children before it calls the private constructor. A binding object therefore exists only if both
 * views were present. Its references never change after that.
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

public final class StudentFinishSingleTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastReadTime;

  @NonNull
  public final TextView studentFinishSingleTempTitle;

  private StudentFinishSingleTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastReadTime, @NonNull TextView studentFinishSingleTempTitle) {
    this.rootView = rootView;
    this.lastReadTime = lastReadTime;
    this.studentFinishSingleTempTitle = studentFinishSingleTempTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFinishSingleTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the caller decides later
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFinishSingleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attach happens separately in the addView below,
    // so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.student_finish_single_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFinishSingleTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lastReadTime is checked first. If both children are missing, the exception names
    // last_read_time, not the title.
    missingId: {
      id = R.id.last_read_time;
      TextView lastReadTime = ViewBindings.findChildViewById(rootView, id);
      if (lastReadTime == null) {
        break missingId;
      }

      id = R.id.student_finish_single_temp_title;
      TextView studentFinishSingleTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentFinishSingleTempTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StudentFinishSingleTempBinding((ConstraintLayout) rootView, lastReadTime,
          studentFinishSingleTempTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
