/*
 * Declares the typed views of the activity_learning_course layout for the data binding library.
 * The views are a toolbar, a TabLayout, a ViewPager, a LinearLayout, a ProgressBar, a text view,
 * and two plain Views named divider and tabDivider. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. Because the class
 * is abstract, those calls must return a concrete subclass. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;

public abstract class ActivityLearningCourseBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only the base View API is available on it without a cast; the same
   * holds for tabDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLearnMapCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so only a subclass creates it. The subclass supplies the views it found and how
   * many observable fields ViewDataBinding must track.
   */
  protected ActivityLearningCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout layoutProgress, ProgressBar progressBar,
      View tabDivider, TabLayout tabLayout, Toolbar toolbar, AppCompatTextView tvLearnMapCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvLearnMapCount = tvLearnMapCount;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLearningCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library does the inflating, and attachToRoot is passed through rather than handled with
    // addView.
    return ViewDataBinding.<ActivityLearningCourseBinding>inflateInternal(inflater, R.layout.activity_learning_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearningCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is inflated detached, with no parent layout params.
    return ViewDataBinding.<ActivityLearningCourseBinding>inflateInternal(inflater, R.layout.activity_learning_course, null, false, component);
  }

  @NonNull
  public static ActivityLearningCourseBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bind uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding the library builds. The cast relies on it belonging to
    // activity_learning_course.
    return (ActivityLearningCourseBinding)bind(component, view, R.layout.activity_learning_course);
  }
}
