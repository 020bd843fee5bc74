/*
 * Binds the fragment_total_list layout, whose root is a RelativeLayout, to typed fields for an
 * empty-state TextView and a SwipeRecyclerView. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every required child by id and fails at once if one is absent.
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

public final class FragmentTotalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noValue;

  @NonNull
  public final SwipeRecyclerView recycleView;

  private FragmentTotalListBinding(@NonNull RelativeLayout rootView, @NonNull TextView noValue,
      @NonNull SwipeRecyclerView recycleView) {
    this.rootView = rootView;
    this.noValue = noValue;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout_* attributes get no parent
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build LayoutParams from it, yet still
    // returns the layout's own root, which bind needs. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_total_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.no_value;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      SwipeRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentTotalListBinding((RelativeLayout) rootView, noValue, recycleView);
    }
    // getResourceName turns the int id into its full name, e.g. package:id/no_value, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
