/*
 * Typed view references for the student class layout: a ConstraintLayout root with ten children,
 * including info panel texts, two RelativeLayouts and a SwipeRecyclerView list. The inflate
 * overloads only build the tree and route it through bind. bind checks the ten ids one by one in a
 * fixed order and creates the binding only when all are present. The first absent id stops the
 * search and is reported in a NullPointerException. Behaviour and listeners for these views are
 * left to whoever holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentStudentClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final TextView classEnd;

  @NonNull
  public final TextView classNothing;

  @NonNull
  public final TextView classOpen;

  @NonNull
  public final RelativeLayout clickStudentClassInfo;

  @NonNull
  public final TextView closeInfo;

  @NonNull
  public final RelativeLayout gradeLin;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final SwipeRecyclerView studentClassRecycleView;

  private FragmentStudentClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnInfo, @NonNull TextView classEnd, @NonNull TextView classNothing,
      @NonNull TextView classOpen, @NonNull RelativeLayout clickStudentClassInfo,
      @NonNull TextView closeInfo, @NonNull RelativeLayout gradeLin, @NonNull TextView infoContent,
      @NonNull TextView infoTitle, @NonNull SwipeRecyclerView studentClassRecycleView) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.classEnd = classEnd;
    this.classNothing = classNothing;
    this.classOpen = classOpen;
    this.clickStudentClassInfo = clickStudentClassInfo;
    this.closeInfo = closeInfo;
    this.gradeLin = gradeLin;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.studentClassRecycleView = studentClassRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows parent's layout params. The view is then
    // added below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentClassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ten lookups follow in the same order as the constructor parameters. Each sets id first, so
      // a failure at any step, for example grade_lin as the seventh, leaves id naming that view.
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.class_end;
      TextView classEnd = ViewBindings.findChildViewById(rootView, id);
      if (classEnd == null) {
        break missingId;
      }

      id = R.id.class_nothing;
      TextView classNothing = ViewBindings.findChildViewById(rootView, id);
      if (classNothing == null) {
        break missingId;
      }

      id = R.id.class_open;
      TextView classOpen = ViewBindings.findChildViewById(rootView, id);
      if (classOpen == null) {
        break missingId;
      }

      // Both this field and gradeLin are declared as RelativeLayout. A view with this id but
      // another type throws ClassCastException here instead of breaking out of the block.
      id = R.id.click_student_class_info;
      RelativeLayout clickStudentClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (clickStudentClassInfo == null) {
        break missingId;
      }

      id = R.id.close_info;
      TextView closeInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeInfo == null) {
        break missingId;
      }

      id = R.id.grade_lin;
      RelativeLayout gradeLin = ViewBindings.findChildViewById(rootView, id);
      if (gradeLin == null) {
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

      id = R.id.student_class_recycle_view;
      // The list is typed as the SwipeRecyclerView widget from the yanzhenjie library. Because the
      // lookup is generic, a plain RecyclerView at this id would fail the cast.
      SwipeRecyclerView studentClassRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (studentClassRecycleView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which is why every constructor
      // parameter can be marked @NonNull. The root must also be a ConstraintLayout for the cast to
      // succeed.
      return new FragmentStudentClassBinding((ConstraintLayout) rootView, btnInfo, classEnd,
          classNothing, classOpen, clickStudentClassInfo, closeInfo, gradeLin, infoContent,
          infoTitle, studentClassRecycleView);
    }
    // The message carries the resource name of the first missing view, with no mention of any
    // later views that were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
