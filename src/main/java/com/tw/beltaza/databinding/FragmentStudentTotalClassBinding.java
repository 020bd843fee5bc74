/*
 * Holds the single required child of R.layout.fragment_student_total_class, a SwipeRecyclerView,
 * together with the RelativeLayout root. inflate builds the tree and calls bind; bind finds
 * totalClassRecycleView by ID and builds the binding, or throws with the ID's resource name if the
 * view is absent.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentStudentTotalClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView totalClassRecycleView;

  private FragmentStudentTotalClassBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView totalClassRecycleView) {
    this.rootView = rootView;
    this.totalClassRecycleView = totalClassRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTotalClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTotalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root rather than parent reaches bind; calling with
    // attachToParent true and a null parent fails on the next line.
    View root = inflater.inflate(R.layout.fragment_student_total_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTotalClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.total_class_recycle_view;
      SwipeRecyclerView totalClassRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (totalClassRecycleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentStudentTotalClassBinding((RelativeLayout) rootView, totalClassRecycleView);
    }
    // Reached only when the recycler view lookup returned null, so id always holds
    // total_class_recycle_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
