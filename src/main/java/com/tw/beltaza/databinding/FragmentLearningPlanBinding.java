/*
 * Exposes the fourteen views with ids in fragment_learning_plan: a card, an empty-state container,
 * four image and four text views, a list, and three more text views. Static inflate overloads pass
 * the layout id to inflateInternal, and bind checks an existing view against the same id. The
 * overloads with no component fill in DataBindingUtil's default. A subclass finds the views and
 * passes them through the protected constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for fragment_learning_plan; it exposes the views of the layout that carry an id.
 */
public abstract class FragmentLearningPlanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGoSetLearningPlan;

  @NonNull
  public final ConstraintLayout frameLearningPlanEmpty;

  @NonNull
  public final AppCompatImageView ivLearningPlan1;

  @NonNull
  public final AppCompatImageView ivLearningPlan2;

  @NonNull
  public final AppCompatImageView ivLearningPlan3;

  @NonNull
  public final AppCompatImageView ivLearningPlan4;

  @NonNull
  public final RecyclerView rvLearningPlan;

  @NonNull
  public final AppCompatTextView tvLearningPlan1;

  @NonNull
  public final AppCompatTextView tvLearningPlan2;

  @NonNull
  public final AppCompatTextView tvLearningPlan3;

  @NonNull
  public final AppCompatTextView tvLearningPlan4;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvPurpose;

  /**
   * The fourteen views must arrive in this exact parameter order. Many share a type, so swapping,
   * for example, tvLearningPlan1 and tvLearningPlan2 would still compile and only show as the
   * wrong view at run time.
   */
  protected FragmentLearningPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvGoSetLearningPlan,
      ConstraintLayout frameLearningPlanEmpty,
      AppCompatImageView ivLearningPlan1,
      AppCompatImageView ivLearningPlan2,
      AppCompatImageView ivLearningPlan3,
      AppCompatImageView ivLearningPlan4,
      RecyclerView rvLearningPlan,
      AppCompatTextView tvLearningPlan1,
      AppCompatTextView tvLearningPlan2,
      AppCompatTextView tvLearningPlan3,
      AppCompatTextView tvLearningPlan4,
      AppCompatTextView tvPeriod,
      AppCompatTextView tvProgress,
      AppCompatTextView tvPurpose) {
    // _localFieldCount, the number of observed fields, goes straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGoSetLearningPlan = cvGoSetLearningPlan;
    this.frameLearningPlanEmpty = frameLearningPlanEmpty;
    this.ivLearningPlan1 = ivLearningPlan1;
    this.ivLearningPlan2 = ivLearningPlan2;
    this.ivLearningPlan3 = ivLearningPlan3;
    this.ivLearningPlan4 = ivLearningPlan4;
    this.rvLearningPlan = rvLearningPlan;
    this.tvLearningPlan1 = tvLearningPlan1;
    this.tvLearningPlan2 = tvLearningPlan2;
    this.tvLearningPlan3 = tvLearningPlan3;
    this.tvLearningPlan4 = tvLearningPlan4;
    this.tvPeriod = tvPeriod;
    this.tvProgress = tvProgress;
    this.tvPurpose = tvPurpose;
  }

  @NonNull
  public static FragmentLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The layout id fixed here ties every inflate overload to the same layout.
    return ViewDataBinding.<FragmentLearningPlanBinding>inflateInternal(inflater, R.layout.fragment_learning_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached view.
    return ViewDataBinding.<FragmentLearningPlanBinding>inflateInternal(inflater, R.layout.fragment_learning_plan, null, false, component);
  }

  public static FragmentLearningPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from the base bind is cast to this type.
    return (FragmentLearningPlanBinding)bind(component, view, R.layout.fragment_learning_plan);
  }
}
