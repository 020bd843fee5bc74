/*
 * Exposes the confirm button of item_purpose_questionnaire and provides static factories that
 * inflate that layout or attach to a view already inflated from it. Overloads without a component
 * supply DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_purpose_questionnaire to ViewDataBinding.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_purpose_questionnaire; it exposes the views of the layout that carry an id.
 */
public abstract class ItemPurposeQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  /**
   * btConfirm is the only view field; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemPurposeQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
  }

  @NonNull
  public static ItemPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is also added to root; either way, root
    // supplies its layout parameters when given.
    return ViewDataBinding.<ItemPurposeQuestionnaireBinding>inflateInternal(inflater, R.layout.item_purpose_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurposeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPurposeQuestionnaireBinding>inflateInternal(inflater, R.layout.item_purpose_questionnaire, null, false, component);
  }

  public static ItemPurposeQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurposeQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast of the base bind result to this type relies on view being the root of an
    // item_purpose_questionnaire layout.
    return (ItemPurposeQuestionnaireBinding)bind(component, view, R.layout.item_purpose_questionnaire);
  }
}
