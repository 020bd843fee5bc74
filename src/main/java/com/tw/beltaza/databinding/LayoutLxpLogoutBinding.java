/*
 * Exposes the cancel image, message text and title text of layout_lxp_logout as final fields and
 * supplies static factories to inflate that layout or bind to a view inflated from it. Overloads
 * lacking a component use DataBindingUtil's default component and forward to the component-taking
 * versions, which hand R.layout.layout_lxp_logout to ViewDataBinding. LayoutLxpLogoutBindingImpl
 * supplies the view references through the protected constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

public abstract class LayoutLxpLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already resolved by a subclass; the field count is passed to ViewDataBinding
   * untouched.
   */
  protected LayoutLxpLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutLxpLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLxpLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated root, and attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.<LayoutLxpLogoutBinding>inflateInternal(inflater, R.layout.layout_lxp_logout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLxpLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLxpLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the inflated root is returned detached.
    return ViewDataBinding.<LayoutLxpLogoutBinding>inflateInternal(inflater, R.layout.layout_lxp_logout, null, false, component);
  }

  public static LayoutLxpLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLxpLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_lxp_logout, since that layout id selects the binding class.
    return (LayoutLxpLogoutBinding)bind(component, view, R.layout.layout_lxp_logout);
  }
}
