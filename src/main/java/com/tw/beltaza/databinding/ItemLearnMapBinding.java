/*
 * Gives typed access to the progress bar, progress text and title text of item_learn_map, and the
 * static ways to obtain that binding. The inflate overloads inflate R.layout.item_learn_map either
 * into an optional parent or with none. The bind overloads wrap a view that is already inflated.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). The three public
 * fields are set once by the protected constructor, which the subclass calls.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_learn_map; it exposes the views of the layout that carry an id.
 */
public abstract class ItemLearnMapBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemLearnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      AppCompatTextView tvProgress,
      AppCompatTextView tvTitle) {
    // The base class keeps as many observable slots as _localFieldCount; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLearnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the parent and attach flag are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False uses root only for layout params, and a null
    // root gives none.
    return ViewDataBinding.<ItemLearnMapBinding>inflateInternal(inflater, R.layout.item_learn_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root stands alone, without container layout params.
    return ViewDataBinding.<ItemLearnMapBinding>inflateInternal(inflater, R.layout.item_learn_map, null, false, component);
  }

  public static ItemLearnMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_learn_map.
    return (ItemLearnMapBinding)bind(component, view, R.layout.item_learn_map);
  }
}
