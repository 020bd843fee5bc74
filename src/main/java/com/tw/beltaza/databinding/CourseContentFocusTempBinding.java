/*
 * Binds the course_content_focus_temp layout, whose root is a LinearLayout holding one TextView
 * with the focus id. Inflation hands the new root to bind, which fails fast with a
 * NullPointerException naming that id if the child is absent.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class CourseContentFocusTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focus;

  private CourseContentFocusTempBinding(@NonNull LinearLayout rootView, @NonNull TextView focus) {
    this.rootView = rootView;
    this.focus = focus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentFocusTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentFocusTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params to the root without attaching it;
    // attaching happens only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.course_content_focus_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentFocusTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.focus;
      TextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to that root class; a root of any other class throws
      // ClassCastException here.
      return new CourseContentFocusTempBinding((LinearLayout) rootView, focus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
