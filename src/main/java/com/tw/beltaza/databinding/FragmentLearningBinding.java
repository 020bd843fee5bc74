/*
 * Declares the data-binding type for R.layout.fragment_learning and exposes its TabLayout and
 * ViewPager as final fields. They are set once through the protected constructor, which
 * FragmentLearningBindingImpl calls. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout ID, and each bind overload ends in ViewDataBinding.bind. When no component is
 * passed, both use DataBindingUtil.getDefaultComponent().
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;

public abstract class FragmentLearningBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    // FragmentLearningBindingImpl passes 0 for _localFieldCount, so no observable fields are
    // tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningBinding>inflateInternal(inflater, R.layout.fragment_learning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give an unattached view with no layout parameters from a parent.
    return ViewDataBinding.<FragmentLearningBinding>inflateInternal(inflater, R.layout.fragment_learning, null, false, component);
  }

  public static FragmentLearningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the object returned for R.layout.fragment_learning to be a
    // FragmentLearningBinding; otherwise it throws ClassCastException.
    return (FragmentLearningBinding)bind(component, view, R.layout.fragment_learning);
  }
}
