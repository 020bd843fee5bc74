/*
 * Exposes the image and text views of item_opinion and supplies static ways to get a binding for
 * them, either by inflating the layout or by attaching to an existing view. The overloads without
 * a component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass R.layout.item_opinion on to ViewDataBinding.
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
 * Data-binding base for item_opinion; it exposes the views of the layout that carry an id.
 */
public abstract class ItemOpinionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOpinion;

  @NonNull
  public final AppCompatTextView tvName;

  protected ItemOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOpinion,
      AppCompatTextView tvName) {
    // Both views are kept as given, so a subclass must pass them in ivOpinion, tvName order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpinion = ivOpinion;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters for the inflated view; attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<ItemOpinionBinding>inflateInternal(inflater, R.layout.item_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOpinionBinding>inflateInternal(inflater, R.layout.item_opinion, null, false, component);
  }

  public static ItemOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_opinion; the result is cast to this type.
    return (ItemOpinionBinding)bind(component, view, R.layout.item_opinion);
  }
}
