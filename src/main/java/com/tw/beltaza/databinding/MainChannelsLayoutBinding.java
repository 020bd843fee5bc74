/*
 * Declares the data-binding holder for main_channels_layout: eight public view references fixed at
 * construction, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, so the data binding
 * library creates the concrete instance and finds the views. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the deprecated overloads let a caller
 * pass one typed as Object.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

public abstract class MainChannelsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditChannels;

  @NonNull
  public final LinearLayout layoutChannels;

  @NonNull
  public final LinearLayout layoutEditChannels;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View mainEsgCourseView;

  @NonNull
  public final TextView mainRankCourseTitle;

  @NonNull
  public final RecyclerView rvMainChannelsContent;

  @NonNull
  public final RecyclerView rvMainFollowChannels;

  /**
   * Receives views already located by a subclass and does no lookup itself; the component, root
   * and local field count go straight to ViewDataBinding.
   */
  protected MainChannelsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditChannels, LinearLayout layoutChannels, LinearLayout layoutEditChannels,
      LinearLayout layoutTitle, View mainEsgCourseView, TextView mainRankCourseTitle,
      RecyclerView rvMainChannelsContent, RecyclerView rvMainFollowChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditChannels = ivEditChannels;
    this.layoutChannels = layoutChannels;
    this.layoutEditChannels = layoutEditChannels;
    this.layoutTitle = layoutTitle;
    this.mainEsgCourseView = mainEsgCourseView;
    this.mainRankCourseTitle = mainRankCourseTitle;
    this.rvMainChannelsContent = rvMainChannelsContent;
    this.rvMainFollowChannels = rvMainFollowChannels;
  }

  @NonNull
  public static MainChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the result matches calling the
    // deprecated overload with that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static MainChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_channels_layout against root, attaching only when
    // attachToRoot is true, and returns the binding the library creates for that layout; the type
    // argument fixes the return type.
    return ViewDataBinding.<MainChannelsLayoutBinding>inflateInternal(inflater, R.layout.main_channels_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static MainChannelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the result's root is a detached view tree that
    // the caller must add somewhere itself.
    return ViewDataBinding.<MainChannelsLayoutBinding>inflateInternal(inflater, R.layout.main_channels_layout, null, false, component);
  }

  @NonNull
  public static MainChannelsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static MainChannelsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding registered for main_channels_layout;
    // the cast holds because that binding is a subclass of this one.
    return (MainChannelsLayoutBinding)bind(component, view, R.layout.main_channels_layout);
  }
}
