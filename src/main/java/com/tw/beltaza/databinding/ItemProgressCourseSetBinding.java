/*
 * Gives typed access to the four id-carrying views of item_progress_course_set, which are an
 * image, a progress bar and two text views. It also provides static factories that inflate the
 * layout or attach to an existing view. The plain inflate and bind overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.item_progress_course_set to ViewDataBinding.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_progress_course_set; it exposes the views of the layout that carry an id.
 */
public abstract class ItemProgressCourseSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProgressCourseSet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views are stored in parameter order, ivProgressCourseSet, progressBar, tvProgress, tvTitle,
   * which differs from their slot order in the layout mapping, so a subclass must reorder them
   * when it calls this.
   */
  protected ItemProgressCourseSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivProgressCourseSet,
      ProgressBar progressBar,
      AppCompatTextView tvProgress,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressCourseSet = ivProgressCourseSet;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProgressCourseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressCourseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgressCourseSetBinding>inflateInternal(inflater, R.layout.item_progress_course_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgressCourseSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated view is not attached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressCourseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgressCourseSetBinding>inflateInternal(inflater, R.layout.item_progress_course_set, null, false, component);
  }

  public static ItemProgressCourseSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgressCourseSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_progress_course_set layout; the base result is cast to
    // this type.
    return (ItemProgressCourseSetBinding)bind(component, view, R.layout.item_progress_course_set);
  }
}
