/*
 * Binds R.layout.student_first_pass_temp: it inflates the layout or accepts an existing root, then
 * resolves lastReadTime and studentFirstPassTitle by id beneath it. The only way to get an
 * instance is through bind, reached either directly or from either inflate overload. If a required
 * child is missing, bind throws instead of returning a partial binding.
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

public final class StudentFirstPassTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastReadTime;

  @NonNull
  public final TextView studentFirstPassTitle;

  private StudentFirstPassTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastReadTime, @NonNull TextView studentFirstPassTitle) {
    this.rootView = rootView;
    this.lastReadTime = lastReadTime;
    this.studentFirstPassTitle = studentFirstPassTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFirstPassTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container-specific layout parameters,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFirstPassTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The addView below does it, which fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.student_first_pass_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFirstPassTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found. If
    // only student_first_pass_title is missing, id is R.id.student_first_pass_title when the block
    // exits.
    missingId: {
      id = R.id.last_read_time;
      TextView lastReadTime = ViewBindings.findChildViewById(rootView, id);
      if (lastReadTime == null) {
        break missingId;
      }

      id = R.id.student_first_pass_title;
      TextView studentFirstPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentFirstPassTitle == null) {
        break missingId;
      }

      return new StudentFirstPassTempBinding((ConstraintLayout) rootView, lastReadTime,
          studentFirstPassTitle);
    }
    // The resource name of that id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
