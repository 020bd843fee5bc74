/*
 * Holds the recycler view and empty-text view of fragment_learning_map_course and gives static
 * ways to get the binding. The inflate overloads pass the layout id to inflateInternal, and bind
 * passes it to the base bind. The forms without a component fill in DataBindingUtil's default. A
 * subclass finds the two views and passes them through the protected constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for fragment_learning_map_course; it exposes the views of the layout that carry an id.
 */
public abstract class FragmentLearningMapCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * The views arrive already cast, RecyclerView first and AppCompatTextView second, and
   * _localFieldCount goes to the base class.
   */
  protected FragmentLearningMapCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentLearningMapCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningMapCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot is passed on as given.
    return ViewDataBinding.<FragmentLearningMapCourseBinding>inflateInternal(inflater, R.layout.fragment_learning_map_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningMapCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningMapCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentLearningMapCourseBinding>inflateInternal(inflater, R.layout.fragment_learning_map_course, null, false, component);
  }

  public static FragmentLearningMapCourseBinding bind(@NonNull View view) {
    // Uses the default component, like the other convenience overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningMapCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearningMapCourseBinding)bind(component, view, R.layout.fragment_learning_map_course);
  }
}
