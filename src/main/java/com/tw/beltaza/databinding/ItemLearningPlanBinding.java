/*
 * Exposes seven views of item_learning_plan: two image views and five text views, held in public
 * fields in alphabetical order of their names. The protected constructor receives them in that
 * same order from the subclass, so a subclass must line its arguments up with this list. The
 * static inflate overloads inflate R.layout.item_learning_plan, with or without a parent. The bind
 * overloads wrap a view that is already inflated. When no component is given,
 * DataBindingUtil.getDefaultComponent() is fetched and passed along, so every factory reaches
 * inflateInternal or bind with this layout id.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_learning_plan; it exposes the views of the layout that carry an id.
 */
public abstract class ItemLearningPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLearningPlan;

  @NonNull
  public final AppCompatImageView ivLearningPlanDone;

  @NonNull
  public final AppCompatTextView tvArticle;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvLearningPlan;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVideo;

  protected ItemLearningPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLearningPlan,
      AppCompatImageView ivLearningPlanDone,
      AppCompatTextView tvArticle,
      AppCompatTextView tvAudio,
      AppCompatTextView tvLearningPlan,
      AppCompatTextView tvTime,
      AppCompatTextView tvVideo) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are assigned exactly once, here, and are final afterwards.
    this.ivLearningPlan = ivLearningPlan;
    this.ivLearningPlanDone = ivLearningPlanDone;
    this.tvArticle = tvArticle;
    this.tvAudio = tvAudio;
    this.tvLearningPlan = tvLearningPlan;
    this.tvTime = tvTime;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static ItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemLearningPlanBinding>inflateInternal(inflater, R.layout.item_learning_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no container layout params and is not attached.
    return ViewDataBinding.<ItemLearningPlanBinding>inflateInternal(inflater, R.layout.item_learning_plan, null, false, component);
  }

  public static ItemLearningPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearningPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_learning_plan.
    return (ItemLearningPlanBinding)bind(component, view, R.layout.item_learning_plan);
  }
}
