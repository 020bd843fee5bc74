/*
 * Typed holder for the all class temp layout: a ConstraintLayout root with one ImageView and three
 * TextViews. bind looks them up in the order image, status, time, title and stops at the first one
 * absent. It then throws with that id's resource name, so an instance exists only when all four
 * views were found. inflate only builds the tree and defers to bind.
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

public final class FragmentStudentAllClassTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allClassTempImg;

  @NonNull
  public final TextView allClassTempStatus;

  @NonNull
  public final TextView allClassTempTime;

  @NonNull
  public final TextView allClassTempTitle;

  private FragmentStudentAllClassTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allClassTempImg, @NonNull TextView allClassTempStatus,
      @NonNull TextView allClassTempTime, @NonNull TextView allClassTempTitle) {
    this.rootView = rootView;
    this.allClassTempImg = allClassTempImg;
    this.allClassTempStatus = allClassTempStatus;
    this.allClassTempTime = allClassTempTime;
    this.allClassTempTitle = allClassTempTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentAllClassTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentAllClassTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params, but attaching is left to the addView below. Calling it with
    // attachToParent true and a null parent would fail.
    View root = inflater.inflate(R.layout.fragment_student_all_class_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentAllClassTempBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.all_class_temp_img;
      ImageView allClassTempImg = ViewBindings.findChildViewById(rootView, id);
      if (allClassTempImg == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so after a break the id names exactly the view
      // that failed. For example, if status is missing, the message gives all_class_temp_status
      // even though the image was found.
      id = R.id.all_class_temp_status;
      TextView allClassTempStatus = ViewBindings.findChildViewById(rootView, id);
      if (allClassTempStatus == null) {
        break missingId;
      }

      id = R.id.all_class_temp_time;
      TextView allClassTempTime = ViewBindings.findChildViewById(rootView, id);
      if (allClassTempTime == null) {
        break missingId;
      }

      id = R.id.all_class_temp_title;
      TextView allClassTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (allClassTempTitle == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeeded. The cast needs the layout's root to
      // be a ConstraintLayout.
      return new FragmentStudentAllClassTempBinding((ConstraintLayout) rootView, allClassTempImg,
          allClassTempStatus, allClassTempTime, allClassTempTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
