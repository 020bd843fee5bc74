/*
 * Declares the data-binding class for the item_cw_focus layout, exposing an image view and two
 * text views as final fields. Instances come only from the static inflate and bind methods. All of
 * these funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_cw_focus
 * layout id, and the library then builds the concrete subclass, whose constructor fills these
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent, so any
 * app-wide default component reaches every binding made this way.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

public abstract class ItemCwFocusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMainFollowChannelContent;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentDate;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observable
   * fields by it.
   */
  protected ItemCwFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMainFollowChannelContent,
      AppCompatTextView tvMainFollowChannelContentDate,
      AppCompatTextView tvMainFollowChannelContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainFollowChannelContent = ivMainFollowChannelContent;
    this.tvMainFollowChannelContentDate = tvMainFollowChannelContentDate;
    this.tvMainFollowChannelContentTitle = tvMainFollowChannelContentTitle;
  }

  @NonNull
  public static ItemCwFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCwFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding for the inflated layout rather than for root.
    return ViewDataBinding.<ItemCwFocusBinding>inflateInternal(inflater, R.layout.item_cw_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCwFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCwFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is neither attached nor given LayoutParams from a container.
    return ViewDataBinding.<ItemCwFocusBinding>inflateInternal(inflater, R.layout.item_cw_focus, null, false, component);
  }

  @NonNull
  public static ItemCwFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCwFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding class registered for this layout id;
    // the cast narrows the result to this type.
    return (ItemCwFocusBinding)bind(component, view, R.layout.item_cw_focus);
  }
}
