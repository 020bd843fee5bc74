/*
 * Gives typed access to the ten image and text views of item_main_follow_channel_content and the
 * static ways to get a binding for that layout. The inflate overloads either inflate under a given
 * parent or stand alone, and bind wraps a view already inflated from the layout. The overloads
 * without a component pass DataBindingUtil's default component and forward to the deprecated ones,
 * which do the work. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each once in a final field.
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
 * Data-binding base for item_main_follow_channel_content; it exposes the views of the layout that carry an id.
 */
public abstract class ItemMainFollowChannelContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArticle;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivMainFollowChannelContent;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentArticle;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentAudio;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentTime;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentTitle;

  @NonNull
  public final AppCompatTextView tvMainFollowChannelContentVideo;

  /**
   * Views arrive in alphabetical field order, not in layout order, so the subclass must take each
   * argument from its matching slot. Five image views and five text views share types, so a
   * swapped pair would still compile but show content in the wrong view.
   */
  protected ItemMainFollowChannelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArticle,
      AppCompatImageView ivAudio,
      AppCompatImageView ivMainFollowChannelContent,
      AppCompatImageView ivTime,
      AppCompatImageView ivVideo,
      AppCompatTextView tvMainFollowChannelContentArticle,
      AppCompatTextView tvMainFollowChannelContentAudio,
      AppCompatTextView tvMainFollowChannelContentTime,
      AppCompatTextView tvMainFollowChannelContentTitle,
      AppCompatTextView tvMainFollowChannelContentVideo) {
    // The local field count is how many observable fields the base class watches for changes; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArticle = ivArticle;
    this.ivAudio = ivAudio;
    this.ivMainFollowChannelContent = ivMainFollowChannelContent;
    this.ivTime = ivTime;
    this.ivVideo = ivVideo;
    this.tvMainFollowChannelContentArticle = tvMainFollowChannelContentArticle;
    this.tvMainFollowChannelContentAudio = tvMainFollowChannelContentAudio;
    this.tvMainFollowChannelContentTime = tvMainFollowChannelContentTime;
    this.tvMainFollowChannelContentTitle = tvMainFollowChannelContentTitle;
    this.tvMainFollowChannelContentVideo = tvMainFollowChannelContentVideo;
  }

  @NonNull
  public static ItemMainFollowChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only resolves the root's layout
    // params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFollowChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here; inflateInternal inflates
    // R.layout.item_main_follow_channel_content and returns its binding typed as this class.
    return ViewDataBinding.<ItemMainFollowChannelContentBinding>inflateInternal(inflater, R.layout.item_main_follow_channel_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainFollowChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFollowChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against any parent until
    // the view is added somewhere.
    return ViewDataBinding.<ItemMainFollowChannelContentBinding>inflateInternal(inflater, R.layout.item_main_follow_channel_content, null, false, component);
  }

  public static ItemMainFollowChannelContentBinding bind(@NonNull View view) {
    // Use this on a view that was inflated from this layout by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainFollowChannelContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_main_follow_channel_content.
    return (ItemMainFollowChannelContentBinding)bind(component, view, R.layout.item_main_follow_channel_content);
  }
}
