/*
 * Exposes the five views with ids in activity_update_follow_channel and gives static ways to get
 * the binding. The inflate overloads resolve the layout through inflateInternal, and bind checks
 * an existing view against the same layout id. Overloads with no component use DataBindingUtil's
 * default component, and the deprecated ones accept one directly. A subclass finds the views and
 * passes them to the protected constructor.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for activity_update_follow_channel; it exposes the views of the layout that carry an id.
 */
public abstract class ActivityUpdateFollowChannelBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView rvFollowChannel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollowChannelCount;

  @NonNull
  public final TextView tvFollowChannelFull;

  /**
   * Each view is assigned to the field of the same name. The subclass must pass them in this
   * parameter order, and two TextViews in swapped positions would still compile.
   */
  protected ActivityUpdateFollowChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm,
      RecyclerView rvFollowChannel,
      Toolbar toolbar,
      TextView tvFollowChannelCount,
      TextView tvFollowChannelFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.rvFollowChannel = rvFollowChannel;
    this.toolbar = toolbar;
    this.tvFollowChannelCount = tvFollowChannelCount;
    this.tvFollowChannelFull = tvFollowChannelFull;
  }

  @NonNull
  public static ActivityUpdateFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same layout.
    return ViewDataBinding.<ActivityUpdateFollowChannelBinding>inflateInternal(inflater, R.layout.activity_update_follow_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateFollowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without attaching it.
    return ViewDataBinding.<ActivityUpdateFollowChannelBinding>inflateInternal(inflater, R.layout.activity_update_follow_channel, null, false, component);
  }

  public static ActivityUpdateFollowChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateFollowChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (ActivityUpdateFollowChannelBinding)bind(component, view, R.layout.activity_update_follow_channel);
  }
}
