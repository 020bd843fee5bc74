/*
 * Wraps R.layout.fragment_student_no_pass_class, a RelativeLayout holding a TextView and a
 * SwipeRecyclerView, in a binding with one final field per child. inflate builds the tree and
 * calls bind; bind looks up both children and calls the private constructor, and getRoot returns
 * the RelativeLayout. If either child is missing, bind throws rather than returning a partial
 * binding.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentStudentNoPassClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noPassClassNothing;

  @NonNull
  public final SwipeRecyclerView noPassClassRecycleView;

  private FragmentStudentNoPassClassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noPassClassNothing,
      @NonNull SwipeRecyclerView noPassClassRecycleView) {
    this.rootView = rootView;
    this.noPassClassNothing = noPassClassNothing;
    this.noPassClassRecycleView = noPassClassRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentNoPassClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentNoPassClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root that bind needs;
    // attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_no_pass_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentNoPassClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If no_pass_class_nothing is missing, the recycler view is never looked up, and the message
    // names no_pass_class_nothing.
    missingId: {
      id = R.id.no_pass_class_nothing;
      TextView noPassClassNothing = ViewBindings.findChildViewById(rootView, id);
      if (noPassClassNothing == null) {
        break missingId;
      }

      id = R.id.no_pass_class_recycle_view;
      SwipeRecyclerView noPassClassRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (noPassClassRecycleView == null) {
        break missingId;
      }

      return new FragmentStudentNoPassClassBinding((RelativeLayout) rootView, noPassClassNothing,
          noPassClassRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
