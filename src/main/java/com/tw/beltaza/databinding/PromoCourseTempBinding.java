/*
 * Binds the promo_course_temp layout. inflate creates the view tree and bind finds five children
 * by ID (four TextViews and a plain View), keeping them with the root ConstraintLayout in final
 * fields. Unlike PromoCourseListTempBinding, it has no left_view2 or LinearLayout and binds
 * promo_course_temp_line instead. bind returns a holder only when every child is found.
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

public final class PromoCourseTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promoCourseTempClassTime;

  @NonNull
  public final TextView promoCourseTempLeftView;

  /**
   * Declared as View, so this ID can be on any view class without a cast failure.
   */
  @NonNull
  public final View promoCourseTempLine;

  @NonNull
  public final TextView promoCourseTempStartTime;

  @NonNull
  public final TextView promoCourseTempTitle;

  /**
   * Called only from bind after every lookup has passed.
   */
  private PromoCourseTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promoCourseTempClassTime, @NonNull TextView promoCourseTempLeftView,
      @NonNull View promoCourseTempLine, @NonNull TextView promoCourseTempStartTime,
      @NonNull TextView promoCourseTempTitle) {
    this.rootView = rootView;
    this.promoCourseTempClassTime = promoCourseTempClassTime;
    this.promoCourseTempLeftView = promoCourseTempLeftView;
    this.promoCourseTempLine = promoCourseTempLine;
    this.promoCourseTempStartTime = promoCourseTempStartTime;
    this.promoCourseTempTitle = promoCourseTempTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCourseTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCourseTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects.
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_course_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCourseTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are missing. For example, with
      // both line and title absent, the message names line.
      id = R.id.promo_course_temp_class_time;
      TextView promoCourseTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempClassTime == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_left_view;
      TextView promoCourseTempLeftView = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLeftView == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_line;
      View promoCourseTempLine = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLine == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_start_time;
      TextView promoCourseTempStartTime = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempStartTime == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_title;
      TextView promoCourseTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PromoCourseTempBinding((ConstraintLayout) rootView, promoCourseTempClassTime,
          promoCourseTempLeftView, promoCourseTempLine, promoCourseTempStartTime,
          promoCourseTempTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the package:type/entry form, so a missing title gives a message ending in
    // id/promo_course_temp_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
