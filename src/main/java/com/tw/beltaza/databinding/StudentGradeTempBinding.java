/*
 * Binds R.layout.student_grade_temp, the widest layout here, with nine required children: text
 * views, image views, a nested ConstraintLayout, a RecyclerView and a LinearLayout. Both inflate
 * overloads pass the inflated root to bind. bind finds every child beneath that root in a fixed
 * order and calls the private constructor only when all nine were found. Callers then reach the
 * views through the final public fields and reach the root through getRoot. The binding only holds
 * references and sets no listeners, adapters or text.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class StudentGradeTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView gradeSwitch;

  /**
   * This is a nested ConstraintLayout found by id under the root. It is a different object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout gradeSwitchLayout;

  @NonNull
  public final TextView gradeTempClassTime;

  @NonNull
  public final ImageView gradeTempImg;

  @NonNull
  public final TextView gradeTempTopic;

  @NonNull
  public final TextView gradeTempView;

  /**
   * The RecyclerView is only located here. No adapter or layout manager is set on it in this
   * class, so the caller has to supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout recycleViewLin;

  private StudentGradeTempBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grade,
      @NonNull ImageView gradeSwitch, @NonNull ConstraintLayout gradeSwitchLayout,
      @NonNull TextView gradeTempClassTime, @NonNull ImageView gradeTempImg,
      @NonNull TextView gradeTempTopic, @NonNull TextView gradeTempView,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout recycleViewLin) {
    this.rootView = rootView;
    this.grade = grade;
    this.gradeSwitch = gradeSwitch;
    this.gradeSwitchLayout = gradeSwitchLayout;
    this.gradeTempClassTime = gradeTempClassTime;
    this.gradeTempImg = gradeTempImg;
    this.gradeTempTopic = gradeTempTopic;
    this.gradeTempView = gradeTempView;
    this.recycleView = recycleView;
    this.recycleViewLin = recycleViewLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentGradeTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes produce no container layout parameters, and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentGradeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the view is attached only by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.student_grade_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentGradeTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups are done one after another, and each one overwrites id before searching, so
    // whichever lookup fails first decides the reported id. For example, if only recycle_view_lin
    // is missing, the first eight lookups succeed, id becomes R.id.recycle_view_lin, its lookup
    // returns null, and the break jumps to the throw with that id.
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_switch;
      ImageView gradeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwitch == null) {
        break missingId;
      }

      id = R.id.grade_switch_layout;
      // The generic findChildViewById returns the type the variable expects. A view with this id
      // that is not a ConstraintLayout would fail the implicit cast here instead of returning
      // null.
      ConstraintLayout gradeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.grade_temp_class_time;
      TextView gradeTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (gradeTempClassTime == null) {
        break missingId;
      }

      id = R.id.grade_temp_img;
      ImageView gradeTempImg = ViewBindings.findChildViewById(rootView, id);
      if (gradeTempImg == null) {
        break missingId;
      }

      id = R.id.grade_temp_topic;
      TextView gradeTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (gradeTempTopic == null) {
        break missingId;
      }

      id = R.id.grade_temp_view;
      TextView gradeTempView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTempView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_lin;
      LinearLayout recycleViewLin = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type throws ClassCastException
      // after all children were found.
      return new StudentGradeTempBinding((ConstraintLayout) rootView, grade, gradeSwitch,
          gradeSwitchLayout, gradeTempClassTime, gradeTempImg, gradeTempTopic, gradeTempView,
          recycleView, recycleViewLin);
    }
    // The resource name of the first missing id is put into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
