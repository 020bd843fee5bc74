/*
 * Typed view references for the student screen layout: a ConstraintLayout root holding a
 * LinearLayout, a Material TabLayout and a ViewPager. inflate creates the tree and passes it to
 * bind. bind fetches the three children by id in a fixed order and builds the binding only if each
 * is found, otherwise it throws for the first missing one. The class only hands out these views;
 * it sets nothing on them.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout studentLin;

  @NonNull
  public final TabLayout studentTabLayout;

  @NonNull
  public final ViewPager studentViewPage;

  private FragmentStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout studentLin, @NonNull TabLayout studentTabLayout,
      @NonNull ViewPager studentViewPage) {
    this.rootView = rootView;
    this.studentLin = studentLin;
    this.studentTabLayout = studentTabLayout;
    this.studentViewPage = studentViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params with attach false, so attaching happens once through
    // addView. That step requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run linear layout, tabs, pager. If more than one view is missing, only the first
      // in this order is reported.
      id = R.id.student_lin;
      LinearLayout studentLin = ViewBindings.findChildViewById(rootView, id);
      if (studentLin == null) {
        break missingId;
      }

      id = R.id.student_tab_layout;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      TabLayout studentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentTabLayout == null) {
        break missingId;
      }

      id = R.id.student_view_page;
      ViewPager studentViewPage = ViewBindings.findChildViewById(rootView, id);
      if (studentViewPage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type.
      return new FragmentStudentBinding((ConstraintLayout) rootView, studentLin, studentTabLayout,
          studentViewPage);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
