/*
 * Gives typed access to the LinearLayout and the TextView of item_main_follow_channel, plus static
 * factories for the binding. The inflate overloads inflate R.layout.item_main_follow_channel into
 * an optional parent. The bind overloads wrap a root that is already inflated. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate. The subclass
 * supplies layoutItem and tvName through the protected constructor, and they are final after that.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_main_follow_channel; it exposes the views of the layout that carry an id.
 */
public abstract class ItemMainFollowChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvName;

  protected ItemMainFollowChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutItem,
      TextView tvName) {
    // Passes on the number of observable fields the base class should track; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMainFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view joins root. Otherwise root only supplies layout params.
    return ViewDataBinding.<ItemMainFollowChannelBinding>inflateInternal(inflater, R.layout.item_main_follow_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainFollowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned unattached, without container layout params.
    return ViewDataBinding.<ItemMainFollowChannelBinding>inflateInternal(inflater, R.layout.item_main_follow_channel, null, false, component);
  }

  public static ItemMainFollowChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainFollowChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_main_follow_channel.
    return (ItemMainFollowChannelBinding)bind(component, view, R.layout.item_main_follow_channel);
  }
}
