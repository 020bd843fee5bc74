/*
 * Exposes the single RecyclerView of fragment_news_course and the static factories that create the
 * binding. The inflate overloads differ only in the parent and attach choice. Those without a
 * component look up DataBindingUtil.getDefaultComponent() and then delegate. The bind overloads
 * wrap a view that is already inflated. The subclass supplies rvNewsCourse through the protected
 * constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for fragment_news_course; it exposes the views of the layout that carry an id.
 */
public abstract class FragmentNewsCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewsCourse;

  protected FragmentNewsCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNewsCourse) {
    // The local field count is passed straight through; it fixes how many observable slots the
    // base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewsCourse = rvNewsCourse;
  }

  @NonNull
  public static FragmentNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only shapes the layout
    // params.
    return ViewDataBinding.<FragmentNewsCourseBinding>inflateInternal(inflater, R.layout.fragment_news_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentNewsCourseBinding>inflateInternal(inflater, R.layout.fragment_news_course, null, false, component);
  }

  public static FragmentNewsCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_news_course.
    return (FragmentNewsCourseBinding)bind(component, view, R.layout.fragment_news_course);
  }
}
