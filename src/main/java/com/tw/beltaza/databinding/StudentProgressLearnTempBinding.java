/*
 * Holds the ConstraintLayout root of R.layout.student_progress_learn_temp and its four required
 * children: three text views and an image view. Construction is possible only through bind, which
 * both inflate overloads call after inflating. bind resolves the children in a fixed order beneath
 * the root. A binding exists only when all four were found, and its references are final, so a
 * caller can use any field without a null check.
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

public final class StudentProgressLearnTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressLearnTempClassTime;

  @NonNull
  public final ImageView progressLearnTempImg;

  @NonNull
  public final TextView progressLearnTempTopic;

  @NonNull
  public final TextView progressLearnTempView;

  private StudentProgressLearnTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressLearnTempClassTime, @NonNull ImageView progressLearnTempImg,
      @NonNull TextView progressLearnTempTopic, @NonNull TextView progressLearnTempView) {
    this.rootView = rootView;
    this.progressLearnTempClassTime = progressLearnTempClassTime;
    this.progressLearnTempImg = progressLearnTempImg;
    this.progressLearnTempTopic = progressLearnTempTopic;
    this.progressLearnTempView = progressLearnTempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProgressLearnTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into container layout
    // parameters, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProgressLearnTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A true attachToParent relies on the addView below and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.student_progress_learn_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProgressLearnTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order class_time, img, topic, view, and id is overwritten before each one.
    // For example, with only progress_learn_temp_topic missing, the first two lookups succeed, id
    // becomes R.id.progress_learn_temp_topic, its lookup returns null, and the exception names
    // that resource.
    missingId: {
      id = R.id.progress_learn_temp_class_time;
      TextView progressLearnTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (progressLearnTempClassTime == null) {
        break missingId;
      }

      id = R.id.progress_learn_temp_img;
      // If a view with this id is not an ImageView, the generic lookup fails the implicit cast
      // here instead of returning null.
      ImageView progressLearnTempImg = ViewBindings.findChildViewById(rootView, id);
      if (progressLearnTempImg == null) {
        break missingId;
      }

      id = R.id.progress_learn_temp_topic;
      TextView progressLearnTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (progressLearnTempTopic == null) {
        break missingId;
      }

      id = R.id.progress_learn_temp_view;
      TextView progressLearnTempView = ViewBindings.findChildViewById(rootView, id);
      if (progressLearnTempView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root has any other type.
      return new StudentProgressLearnTempBinding((ConstraintLayout) rootView,
          progressLearnTempClassTime, progressLearnTempImg, progressLearnTempTopic,
          progressLearnTempView);
    }
    // This point is reached only through a break. The failing id's resource name is used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
