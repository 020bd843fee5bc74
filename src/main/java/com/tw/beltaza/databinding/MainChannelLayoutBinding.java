/*
 * Wraps the inflated main_channel_layout and exposes only its root, which must be a
 * ConstraintLayout, since no child views are bound. Both inflate overloads create the view tree
 * and pass it to bind, which rejects null and casts; callers then reach the tree through getRoot.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tw.beltaza.R;

public final class MainChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainChannelLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which the cast in bind needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_channel_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChannelLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new MainChannelLayoutBinding((ConstraintLayout) rootView);
  }
}
