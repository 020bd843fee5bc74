/*
 * Binds the course_list_info_temp layout, a LinearLayout root with one TextView named information.
 * Inflation passes the root to bind, which either wraps both views or throws a
 * NullPointerException naming the information id when that child is not found.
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

public final class CourseListInfoTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView information;

  private CourseListInfoTempBinding(@NonNull LinearLayout rootView,
      @NonNull TextView information) {
    this.rootView = rootView;
    this.information = information;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListInfoTempBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root's layout attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListInfoTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_list_info_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListInfoTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.information;
      // The search covers the views under the root; a view carrying this id must also be a
      // TextView, because assigning the result inserts a cast.
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      return new CourseListInfoTempBinding((LinearLayout) rootView, information);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
