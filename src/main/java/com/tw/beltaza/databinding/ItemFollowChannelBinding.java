/*
 * Declares the data-binding class for item_follow_channel, whose only exposed view is a Button.
 * The inflate and bind methods resolve the layout by its id through ViewDataBinding, which builds
 * the concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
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

public abstract class ItemFollowChannelBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  /**
   * The subclass passes the Button it mapped from the inflated tree; this class only stores it.
   */
  protected ItemFollowChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
  }

  @NonNull
  public static ItemFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout itself, not for root, even when attachToRoot is
    // true.
    return ViewDataBinding.<ItemFollowChannelBinding>inflateInternal(inflater, R.layout.item_follow_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowChannelBinding>inflateInternal(inflater, R.layout.item_follow_channel, null, false, component);
  }

  public static ItemFollowChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for item_follow_channel, and the
    // cast narrows the result.
    return (ItemFollowChannelBinding)bind(component, view, R.layout.item_follow_channel);
  }
}
