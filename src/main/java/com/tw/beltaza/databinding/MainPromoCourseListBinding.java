/*
 * Binds the views of the main_promo_course_list layout: a LinearLayout, two TextViews, a
 * RecyclerView and a plain View under a ConstraintLayout root. The inflate overloads create the
 * view tree and pass the root to bind, which finds each child by id in a fixed order. bind builds
 * a binding only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class MainPromoCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView mainPromoCourseListMore;

  @NonNull
  public final RecyclerView mainPromoCourseListRecycleView;

  @NonNull
  public final TextView mainPromoCourseListTitle;

  @NonNull
  public final View mainPromoCourseListView;

  /**
   * Private, and bind is the only caller, so each view reaching this constructor has already been
   * found.
   */
  private MainPromoCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView mainPromoCourseListMore,
      @NonNull RecyclerView mainPromoCourseListRecycleView,
      @NonNull TextView mainPromoCourseListTitle, @NonNull View mainPromoCourseListView) {
    this.rootView = rootView;
    this.lin = lin;
    this.mainPromoCourseListMore = mainPromoCourseListMore;
    this.mainPromoCourseListRecycleView = mainPromoCourseListRecycleView;
    this.mainPromoCourseListTitle = mainPromoCourseListTitle;
    this.mainPromoCourseListView = mainPromoCourseListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromoCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromoCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_promo_course_list, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromoCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run lin, more, recycle view, title, then view. A layout missing several of
      // them reports only the earliest in this order.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.main_promo_course_list_more;
      TextView mainPromoCourseListMore = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseListMore == null) {
        break missingId;
      }

      id = R.id.main_promo_course_list_recycle_view;
      RecyclerView mainPromoCourseListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseListRecycleView == null) {
        break missingId;
      }

      id = R.id.main_promo_course_list_title;
      TextView mainPromoCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseListTitle == null) {
        break missingId;
      }

      id = R.id.main_promo_course_list_view;
      View mainPromoCourseListView = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseListView == null) {
        break missingId;
      }

      // All five lookups succeeded here. A root of any type other than ConstraintLayout would fail
      // this cast with a ClassCastException.
      return new MainPromoCourseListBinding((ConstraintLayout) rootView, lin,
          mainPromoCourseListMore, mainPromoCourseListRecycleView, mainPromoCourseListTitle,
          mainPromoCourseListView);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
