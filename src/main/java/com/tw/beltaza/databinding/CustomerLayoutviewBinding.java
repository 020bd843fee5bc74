/*
 * Binds the customer_layoutview layout and exposes only its RelativeLayout root, since no child
 * views are bound. bind performs no lookups: it checks rootView for null and casts it, so it can
 * fail only at that null check or with a ClassCastException.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.beltaza.R;

public final class CustomerLayoutviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomerLayoutviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLayoutviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLayoutviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_layoutview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLayoutviewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so this check is the only guard, and
    // its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomerLayoutviewBinding((RelativeLayout) rootView);
  }
}
