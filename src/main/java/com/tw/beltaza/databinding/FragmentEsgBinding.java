/*
 * Binds the fragment_esg layout: a ConstraintLayout root with a SwipeRecyclerView found by id
 * beneath it. inflate creates the tree and forwards its root to bind, which returns the binding or
 * throws naming the missing list view.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentEsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView esgRecycleView;

  private FragmentEsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView esgRecycleView) {
    this.rootView = rootView;
    this.esgRecycleView = esgRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.esg_recycle_view;
      // The list view's type comes from the com.yanzhenjie.recyclerview library; an element of
      // another class under this id makes the assignment throw ClassCastException.
      SwipeRecyclerView esgRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (esgRecycleView == null) {
        break missingId;
      }

      return new FragmentEsgBinding((ConstraintLayout) rootView, esgRecycleView);
    }
    // This is reached only after a break, so id is the esg_recycle_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
