/*
 * Declares the abstract binding type for activity_opinion and holds final references to its views,
 * each assigned once by the constructor. The generated subclass passes the views in positionally
 * after mapping the inflated layout. The static inflate and bind methods delegate to
 * ViewDataBinding with the layout id, which produces the concrete implementation. The overloads
 * without a component use DataBindingUtil's default component. The overloads that take one are
 * deprecated.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for activity_opinion; it exposes the views of the layout that carry an id.
 */
public abstract class ActivityOpinionBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText edOpinion;

  @NonNull
  public final RecyclerView rvCourseOpinion;

  @NonNull
  public final RecyclerView rvEngagement;

  @NonNull
  public final RecyclerView rvRelevance;

  @NonNull
  public final RecyclerView rvSatisfaction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentOpinion;

  @NonNull
  public final TextView tvCourseOpinion;

  @NonNull
  public final TextView tvEngagement;

  @NonNull
  public final TextView tvRelevance;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvTitleOpinion;

  /**
   * A subclass passes these arguments by position, so their order must match the parameter list
   * exactly. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm,
      EditText edOpinion,
      RecyclerView rvCourseOpinion,
      RecyclerView rvEngagement,
      RecyclerView rvRelevance,
      RecyclerView rvSatisfaction,
      Toolbar toolbar,
      TextView tvContentOpinion,
      TextView tvCourseOpinion,
      TextView tvEngagement,
      TextView tvRelevance,
      TextView tvSatisfaction,
      TextView tvTitleOpinion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.edOpinion = edOpinion;
    this.rvCourseOpinion = rvCourseOpinion;
    this.rvEngagement = rvEngagement;
    this.rvRelevance = rvRelevance;
    this.rvSatisfaction = rvSatisfaction;
    this.toolbar = toolbar;
    this.tvContentOpinion = tvContentOpinion;
    this.tvCourseOpinion = tvCourseOpinion;
    this.tvEngagement = tvEngagement;
    this.tvRelevance = tvRelevance;
    this.tvSatisfaction = tvSatisfaction;
    this.tvTitleOpinion = tvTitleOpinion;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater. When attachToRoot is true the new views
    // are added to root, and the binding still refers to the inflated layout's own views.
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, and layout params that depend on a parent
    // are not applied.
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, null, false, component);
  }

  public static ActivityOpinionBinding bind(@NonNull View view) {
    // This is for a view already inflated from activity_opinion. It binds with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which generated implementation to build. The view must come
    // from activity_opinion for the casts to its fields to succeed.
    return (ActivityOpinionBinding)bind(component, view, R.layout.activity_opinion);
  }
}
