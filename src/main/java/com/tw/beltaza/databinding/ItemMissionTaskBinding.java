/*
 * Holds the ProgressBar and three AppCompatTextViews of item_mission_task and offers the static
 * ways to get a binding for that layout. Inflation either goes under a given parent or stands
 * alone; both paths go through inflateInternal with R.layout.item_mission_task, and bind wraps a
 * view already inflated from it. Overloads that lack a component use DataBindingUtil's default
 * one. A subclass locates the views and fills the final fields through the protected constructor.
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
 * Data-binding base for item_mission_task; it exposes the views of the layout that carry an id.
 */
public abstract class ItemMissionTaskBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive in alphabetical field order, with progressBar first, not in layout order. There
   * are three same-typed text views, so a swapped argument would compile silently.
   */
  protected ItemMissionTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      AppCompatTextView tvPeriod,
      AppCompatTextView tvProgress,
      AppCompatTextView tvTitle) {
    // The local field count tells the base class how many observables to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvPeriod = tvPeriod;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the parented inflate calls.
    return ViewDataBinding.<ItemMissionTaskBinding>inflateInternal(inflater, R.layout.item_mission_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout_ attributes are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ItemMissionTaskBinding>inflateInternal(inflater, R.layout.item_mission_task, null, false, component);
  }

  public static ItemMissionTaskBinding bind(@NonNull View view) {
    // For a view that was already inflated from item_mission_task.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMissionTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_mission_task.
    return (ItemMissionTaskBinding)bind(component, view, R.layout.item_mission_task);
  }
}
