/*
 * Gives typed access to the 21 child views of the activity_student_learn_course layout, plus its
 * ConstraintLayout root. Both inflate methods end in bind, which finds each child by ID in a fixed
 * order and builds the binding only when all are present. The first missing ID aborts binding with
 * a NullPointerException naming it. A view of the wrong class, or a non-ConstraintLayout root,
 * fails with ClassCastException.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Immutable holder: the private constructor is called only from bind, so every instance comes from
 * a successful lookup of all fields.
 */
public final class ActivityStudentLearnCourseBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeInfo;

  @NonNull
  public final ImageView closeInfoImg;

  @NonNull
  public final TextView dataFilter;

  @NonNull
  public final ConstraintLayout dataStatus;

  @NonNull
  public final TextView filterRang;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RelativeLayout gradeLin;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView learnTotalTime;

  @NonNull
  public final TextView learnTotalTimeTitle;

  /**
   * A plain View, so any widget class under learn_total_time_view is accepted without a type
   * constraint.
   */
  @NonNull
  public final View learnTotalTimeView;

  /**
   * Typed as the SwipeRecyclerView library class, so the layout must declare that class, or a
   * subclass, under recycle_view.
   */
  @NonNull
  public final SwipeRecyclerView recycleView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleContentLin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView zeroValue;

  @NonNull
  public final TextView zeroValueDate;

  @NonNull
  public final ImageView zeroValueImg;

  @NonNull
  public final RelativeLayout zeroValueRelativ;

  /**
   * Argument order in bind must line up with this parameter list. Several neighbours share types
   * such as TextView, ImageView and RelativeLayout, so a swap would compile and silently misbind.
   */
  private ActivityStudentLearnCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeInfo, @NonNull ImageView closeInfoImg, @NonNull TextView dataFilter,
      @NonNull ConstraintLayout dataStatus, @NonNull TextView filterRang, @NonNull TextView grade,
      @NonNull RelativeLayout gradeLin, @NonNull ImageView info, @NonNull TextView infoContent,
      @NonNull TextView infoTitle, @NonNull TextView learnTotalTime,
      @NonNull TextView learnTotalTimeTitle, @NonNull View learnTotalTimeView,
      @NonNull SwipeRecyclerView recycleView, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleContentLin, @NonNull Toolbar toolbar,
      @NonNull TextView zeroValue, @NonNull TextView zeroValueDate, @NonNull ImageView zeroValueImg,
      @NonNull RelativeLayout zeroValueRelativ) {
    this.rootView = rootView;
    this.closeInfo = closeInfo;
    this.closeInfoImg = closeInfoImg;
    this.dataFilter = dataFilter;
    this.dataStatus = dataStatus;
    this.filterRang = filterRang;
    this.grade = grade;
    this.gradeLin = gradeLin;
    this.info = info;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.learnTotalTime = learnTotalTime;
    this.learnTotalTimeTitle = learnTotalTimeTitle;
    this.learnTotalTimeView = learnTotalTimeView;
    this.recycleView = recycleView;
    this.titleContent = titleContent;
    this.titleContentLin = titleContentLin;
    this.toolbar = toolbar;
    this.zeroValue = zeroValue;
    this.zeroValueDate = zeroValueDate;
    this.zeroValueImg = zeroValueImg;
    this.zeroValueRelativ = zeroValueRelativ;
  }

  /**
   * Returns the exact root that was inflated or passed to bind, cast once in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityStudentLearnCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called directly. The
   * parent is still passed to the inflater when false, so the layout parameters match its type.
   */
  @NonNull
  public static ActivityStudentLearnCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_student_learn_course, parent, false);
    // Manual attachment happens before bind, so a later missing-view failure leaves the root
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, provided the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityStudentLearnCourseBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failing lookup breaks out with id holding the searched ID. Success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.close_info;
      TextView closeInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeInfo == null) {
        break missingId;
      }

      id = R.id.close_info_img;
      ImageView closeInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (closeInfoImg == null) {
        break missingId;
      }

      id = R.id.data_filter;
      TextView dataFilter = ViewBindings.findChildViewById(rootView, id);
      if (dataFilter == null) {
        break missingId;
      }

      id = R.id.data_status;
      ConstraintLayout dataStatus = ViewBindings.findChildViewById(rootView, id);
      if (dataStatus == null) {
        break missingId;
      }

      id = R.id.filter_rang;
      TextView filterRang = ViewBindings.findChildViewById(rootView, id);
      if (filterRang == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_lin;
      RelativeLayout gradeLin = ViewBindings.findChildViewById(rootView, id);
      if (gradeLin == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_content;
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.learn_total_time;
      TextView learnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalTime == null) {
        break missingId;
      }

      id = R.id.learn_total_time_title;
      TextView learnTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.learn_total_time_view;
      View learnTotalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalTimeView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The generic lookup result is cast to SwipeRecyclerView at this assignment, so a different
      // class under this ID throws ClassCastException instead of breaking out.
      SwipeRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content_lin;
      RelativeLayout titleContentLin = ViewBindings.findChildViewById(rootView, id);
      if (titleContentLin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zero_value;
      TextView zeroValue = ViewBindings.findChildViewById(rootView, id);
      if (zeroValue == null) {
        break missingId;
      }

      id = R.id.zero_value_date;
      TextView zeroValueDate = ViewBindings.findChildViewById(rootView, id);
      if (zeroValueDate == null) {
        break missingId;
      }

      id = R.id.zero_value_img;
      ImageView zeroValueImg = ViewBindings.findChildViewById(rootView, id);
      if (zeroValueImg == null) {
        break missingId;
      }

      // Final lookup. If, say, zero_value_img were also absent, it would be reported instead,
      // because it is searched earlier.
      id = R.id.zero_value_relativ;
      RelativeLayout zeroValueRelativ = ViewBindings.findChildViewById(rootView, id);
      if (zeroValueRelativ == null) {
        break missingId;
      }

      // The root cast happens only after all 21 lookups succeed, so a wrong root class shows up as
      // ClassCastException rather than a missing ID.
      return new ActivityStudentLearnCourseBinding((ConstraintLayout) rootView, closeInfo,
          closeInfoImg, dataFilter, dataStatus, filterRang, grade, gradeLin, info, infoContent,
          infoTitle, learnTotalTime, learnTotalTimeTitle, learnTotalTimeView, recycleView,
          titleContent, titleContentLin, toolbar, zeroValue, zeroValueDate, zeroValueImg,
          zeroValueRelativ);
    }
    // getResourceName turns the numeric ID left by the break into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the log shows which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
