/*
 * Abstract data-binding holder for the purpose questionnaire layout, exposing its nine views as
 * final fields that are set once in the constructor. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout's id and a binding component. The library then builds the
 * concrete subclass it maps to that layout, and that subclass fills the fields. Overloads without
 * a component use DataBindingUtil's default, so the deprecated variants that take one are needed
 * only to pass a custom component.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

public abstract class FragmentPurposeQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final AppCompatButton btReject;

  @NonNull
  public final ConstraintLayout frameConfirm;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final RecyclerView rvQuestionnaire;

  @NonNull
  public final RecyclerView rvQuestionnaire2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. Subclasses
   * pass it through together with views already cast from the mapped layout, and the assignments
   * below copy those views into the public fields.
   */
  protected FragmentPurposeQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, AppCompatButton btReject,
      ConstraintLayout frameConfirm, AppCompatImageView ivProgress,
      RecyclerView rvQuestionnaire, RecyclerView rvQuestionnaire2, AppCompatTextView tvTitle,
      AppCompatTextView tvTitle2, AppCompatTextView tvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btReject = btReject;
    this.frameConfirm = frameConfirm;
    this.ivProgress = ivProgress;
    this.rvQuestionnaire = rvQuestionnaire;
    this.rvQuestionnaire2 = rvQuestionnaire2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @NonNull
  public static FragmentPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding the library associates with this layout id. The explicit type argument
    // only fixes the static return type of the generic base method.
    return ViewDataBinding.<FragmentPurposeQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_purpose_questionnaire, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root is inflated without layout params from a container and
    // is not attached to anything.
    return ViewDataBinding.<FragmentPurposeQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_purpose_questionnaire, null, false, component);
  }

  public static FragmentPurposeQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurposeQuestionnaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method is typed as ViewDataBinding, so its result is cast to this class. This
    // overload carries no @NonNull annotation, unlike the inflate entry points.
    return (FragmentPurposeQuestionnaireBinding)bind(component, view, R.layout.fragment_purpose_questionnaire);
  }
}
