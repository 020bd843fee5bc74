/*
 * Exposes the RecyclerView and the two TextViews of item_main_master_channel_layout as final
 * fields, along with static factories that create or attach a binding. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * call inflateInternal or bind with R.layout.item_main_master_channel_layout. The subclass
 * supplies the views to the protected constructor, which assigns each one once.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_main_master_channel_layout; it exposes the views of the layout that carry an id.
 */
public abstract class ItemMainMasterChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMainMasterCheers;

  @NonNull
  public final TextView tvMainCourseTitle;

  @NonNull
  public final TextView tvMainMasterCheersMore;

  /**
   * Parameters come in alphabetical order, with the RecyclerView first. The subclass must match
   * each one to its array slot, and swapping the two TextView arguments would still compile.
   */
  protected ItemMainMasterChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMainMasterCheers,
      TextView tvMainCourseTitle,
      TextView tvMainMasterCheersMore) {
    // The subclass passes a local field count of 0, because the layout has no observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMainMasterCheers = rvMainMasterCheers;
    this.tvMainCourseTitle = tvMainCourseTitle;
    this.tvMainMasterCheersMore = tvMainMasterCheersMore;
  }

  @NonNull
  public static ItemMainMasterChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false, for example a RecyclerView, to get correct layout
    // params without adding the view now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMasterChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflate calls end here.
    return ViewDataBinding.<ItemMainMasterChannelLayoutBinding>inflateInternal(inflater, R.layout.item_main_master_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMasterChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMasterChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied, so the view may size
    // differently than when it is inflated into its parent.
    return ViewDataBinding.<ItemMainMasterChannelLayoutBinding>inflateInternal(inflater, R.layout.item_main_master_channel_layout, null, false, component);
  }

  public static ItemMainMasterChannelLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMasterChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast unchecked here, so the view must come from
    // item_main_master_channel_layout.
    return (ItemMainMasterChannelLayoutBinding)bind(component, view, R.layout.item_main_master_channel_layout);
  }
}
