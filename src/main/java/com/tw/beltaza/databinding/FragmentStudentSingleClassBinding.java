/*
 * Binds R.layout.fragment_student_single_class, a ConstraintLayout holding a classNothing TextView
 * and a singleClassRecycleView list, to a holder of final fields. inflate creates the tree and
 * passes its root to bind, which resolves both children and calls the private constructor; getRoot
 * returns the ConstraintLayout. A missing child aborts with an exception naming its ID.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentStudentSingleClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classNothing;

  @NonNull
  public final SwipeRecyclerView singleClassRecycleView;

  private FragmentStudentSingleClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classNothing, @NonNull SwipeRecyclerView singleClassRecycleView) {
    this.rootView = rootView;
    this.classNothing = classNothing;
    this.singleClassRecycleView = singleClassRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentSingleClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the view returned to bind; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_single_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentSingleClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // class_nothing is checked before single_class_recycle_view, so if both are missing, only
    // class_nothing is named.
    missingId: {
      id = R.id.class_nothing;
      TextView classNothing = ViewBindings.findChildViewById(rootView, id);
      if (classNothing == null) {
        break missingId;
      }

      id = R.id.single_class_recycle_view;
      SwipeRecyclerView singleClassRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (singleClassRecycleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new FragmentStudentSingleClassBinding((ConstraintLayout) rootView, classNothing,
          singleClassRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
