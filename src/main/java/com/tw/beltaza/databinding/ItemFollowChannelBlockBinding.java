/*
 * Declares the data-binding class for the item_follow_channel_block layout, exposing a title
 * LinearLayout, a RecyclerView and a title text view. All inflate and bind overloads resolve the
 * layout through ViewDataBinding by its id. They return the concrete subclass the library
 * registers for it, which fills the three final fields through this constructor. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent, so they behave like the deprecated
 * overloads called with the default component.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

public abstract class ItemFollowChannelBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMainTitle;

  /**
   * The RecyclerView is exposed as-is; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvFollowChannelTitle;

  protected ItemFollowChannelBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutMainTitle, RecyclerView rvRecommend,
      AppCompatTextView tvFollowChannelTitle) {
    // ViewDataBinding uses _localFieldCount to size its tracking of observable fields the layout
    // binds to.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMainTitle = layoutMainTitle;
    this.rvRecommend = rvRecommend;
    this.tvFollowChannelTitle = tvFollowChannelTitle;
  }

  @NonNull
  public static ItemFollowChannelBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowChannelBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding belongs to the inflated layout, not to root, even when the layout is
    // attached.
    return ViewDataBinding.<ItemFollowChannelBlockBinding>inflateInternal(inflater, R.layout.item_follow_channel_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowChannelBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowChannelBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is neither attached nor given parent LayoutParams.
    return ViewDataBinding.<ItemFollowChannelBlockBinding>inflateInternal(inflater, R.layout.item_follow_channel_block, null, false, component);
  }

  public static ItemFollowChannelBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowChannelBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows whatever binding ViewDataBinding.bind resolves for this layout id.
    return (ItemFollowChannelBlockBinding)bind(component, view, R.layout.item_follow_channel_block);
  }
}
