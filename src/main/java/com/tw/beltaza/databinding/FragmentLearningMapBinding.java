/*
 * Declares the data-binding type for R.layout.fragment_learning_map and exposes ten of its views
 * as final fields: two FrameLayout dividers, an image, a RecyclerView and six text views. The
 * fields are set only through the protected constructor, which a subclass calls with the mapped
 * views. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout ID, and
 * the bind overloads reach ViewDataBinding.bind. Both fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

public abstract class FragmentLearningMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout frameDivider;

  @NonNull
  public final AppCompatImageView ivRole;

  @NonNull
  public final RecyclerView rvLearningMap;

  @NonNull
  public final AppCompatTextView tvLearningMapTitle;

  @NonNull
  public final AppCompatTextView tvRole1;

  @NonNull
  public final AppCompatTextView tvRole2;

  @NonNull
  public final AppCompatTextView tvRole3;

  @NonNull
  public final AppCompatTextView tvRole4;

  @NonNull
  public final AppCompatTextView tvRoleRemark;

  /**
   * Stores each view as given. The argument order a subclass uses must match this parameter order,
   * because tvLearningMapTitle, the four tvRole fields and tvRoleRemark share one type and a swap
   * would still compile.
   */
  protected FragmentLearningMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout divider, FrameLayout frameDivider, AppCompatImageView ivRole,
      RecyclerView rvLearningMap, AppCompatTextView tvLearningMapTitle, AppCompatTextView tvRole1,
      AppCompatTextView tvRole2, AppCompatTextView tvRole3, AppCompatTextView tvRole4,
      AppCompatTextView tvRoleRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.frameDivider = frameDivider;
    this.ivRole = ivRole;
    this.rvLearningMap = rvLearningMap;
    this.tvLearningMapTitle = tvLearningMapTitle;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
    this.tvRole3 = tvRole3;
    this.tvRole4 = tvRole4;
    this.tvRoleRemark = tvRoleRemark;
  }

  @NonNull
  public static FragmentLearningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form fills in the default component so callers need not pass one. root
    // and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachment is left to inflateInternal
    // through attachToRoot rather than done with a separate addView call.
    return ViewDataBinding.<FragmentLearningMapBinding>inflateInternal(inflater, R.layout.fragment_learning_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give an unattached view with no layout parameters from a parent.
    return ViewDataBinding.<FragmentLearningMapBinding>inflateInternal(inflater, R.layout.fragment_learning_map, null, false, component);
  }

  public static FragmentLearningMapBinding bind(@NonNull View view) {
    // Delegates with the default component, so this and the two-argument bind reach the same
    // ViewDataBinding.bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the object returned for R.layout.fragment_learning_map to be a
    // FragmentLearningMapBinding; otherwise it throws ClassCastException.
    return (FragmentLearningMapBinding)bind(component, view, R.layout.fragment_learning_map);
  }
}
