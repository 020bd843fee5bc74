/*
 * Exposes the five AppCompatTextViews of item_news_course as final fields, along with the static
 * factories that produce a binding for the layout. inflate creates the views under an optional
 * parent, and bind wraps views inflated elsewhere from the same layout. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * name R.layout.item_news_course. A subclass maps the views and passes them to the protected
 * constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_news_course; it exposes the views of the layout that carry an id.
 */
public abstract class ItemNewsCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvArticle;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideo;

  /**
   * All five parameters share one type and come in alphabetical order (article, audio, time,
   * title, video). Only the subclass's slot indexes keep each view in its right field.
   */
  protected ItemNewsCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvArticle,
      AppCompatTextView tvAudio,
      AppCompatTextView tvTime,
      AppCompatTextView tvTitle,
      AppCompatTextView tvVideo) {
    // The subclass passes 0 here, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArticle = tvArticle;
    this.tvAudio = tvAudio;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static ItemNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params, and attachToRoot decides whether the view is added to
    // it right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_news_course and returns its binding cast to this
    // class.
    return ViewDataBinding.<ItemNewsCourseBinding>inflateInternal(inflater, R.layout.item_news_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return ViewDataBinding.<ItemNewsCourseBinding>inflateInternal(inflater, R.layout.item_news_course, null, false, component);
  }

  public static ItemNewsCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_news_course.
    return (ItemNewsCourseBinding)bind(component, view, R.layout.item_news_course);
  }
}
