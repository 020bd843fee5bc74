/*
 * Binds the promo_course_list_temp layout. inflate builds the view tree and bind looks up six
 * children: five TextViews and a LinearLayout, stored beside the root ConstraintLayout. Fields are
 * final and set once in the private constructor, so a holder's references never change after bind
 * returns it. A missing child makes bind throw a NullPointerException naming that ID.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class PromoCourseListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promoCourseTempClassTime;

  @NonNull
  public final TextView promoCourseTempLeftView;

  @NonNull
  public final TextView promoCourseTempLeftView2;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view with ID
   * promo_course_temp_lin is another class.
   */
  @NonNull
  public final LinearLayout promoCourseTempLin;

  @NonNull
  public final TextView promoCourseTempStartTime;

  @NonNull
  public final TextView promoCourseTempTitle;

  /**
   * Private, so a holder can come only from bind, and every argument has already been checked
   * non-null there.
   */
  private PromoCourseListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promoCourseTempClassTime, @NonNull TextView promoCourseTempLeftView,
      @NonNull TextView promoCourseTempLeftView2, @NonNull LinearLayout promoCourseTempLin,
      @NonNull TextView promoCourseTempStartTime, @NonNull TextView promoCourseTempTitle) {
    this.rootView = rootView;
    this.promoCourseTempClassTime = promoCourseTempClassTime;
    this.promoCourseTempLeftView = promoCourseTempLeftView;
    this.promoCourseTempLeftView2 = promoCourseTempLeftView2;
    this.promoCourseTempLin = promoCourseTempLin;
    this.promoCourseTempStartTime = promoCourseTempStartTime;
    this.promoCourseTempTitle = promoCourseTempTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCourseListTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the caller
    // attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCourseListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attachToRoot is false. addView runs when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.promo_course_list_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCourseListTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Checked in this order, with the first missing view ending the search. If class_time is
      // present but left_view is not, left_view is reported and the later four are never looked
      // up.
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

      id = R.id.promo_course_temp_left_view2;
      TextView promoCourseTempLeftView2 = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLeftView2 == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_lin;
      LinearLayout promoCourseTempLin = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLin == null) {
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

      // Runs only when all six lookups succeed. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new PromoCourseListTempBinding((ConstraintLayout) rootView, promoCourseTempClassTime,
          promoCourseTempLeftView, promoCourseTempLeftView2, promoCourseTempLin,
          promoCourseTempStartTime, promoCourseTempTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so the message ends in id/ plus the missing ID's
    // entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
