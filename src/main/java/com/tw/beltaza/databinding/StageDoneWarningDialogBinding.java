/*
 * Declares the typed view fields for the stage-done dialog layout as an abstract data binding,
 * with static factories that inflate or bind that layout. The three-argument inflate and the
 * one-argument inflate each pass the default binding component to a deprecated overload that takes
 * an explicit component. Those overloads call ViewDataBinding.inflateInternal with this layout id,
 * so the concrete binding class is chosen by the data binding library rather than here. bind
 * follows the same pattern: the default-component form delegates to the component form, which
 * casts the library's result to this type.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * stage_done_warning_dialog.xml
 */
@SuppressWarnings("unused")
public abstract class StageDoneWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvStageDone;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivStageDone;

  @NonNull
  public final TextView tvButtonStageDone;

  @NonNull
  public final AppCompatTextView tvReplan;

  @NonNull
  public final AppCompatTextView tvStageDone;

  /**
   * Takes the views already resolved by a concrete subclass; _localFieldCount is passed to the
   * superclass as the number of observable fields it must track.
   */
  protected StageDoneWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStageDone, AppCompatImageView ivCancel, AppCompatImageView ivStageDone,
      TextView tvButtonStageDone, AppCompatTextView tvReplan, AppCompatTextView tvStageDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStageDone = cvStageDone;
    this.ivCancel = ivCancel;
    this.ivStageDone = ivStageDone;
    this.tvButtonStageDone = tvButtonStageDone;
    this.tvReplan = tvReplan;
    this.tvStageDone = tvStageDone;
  }

  @NonNull
  public static StageDoneWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component DataBindingUtil currently holds as its default, so callers never
    // have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageDoneWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type; attachment follows
    // attachToRoot as given by the caller.
    return ViewDataBinding.<StageDoneWarningDialogBinding>inflateInternal(inflater, R.layout.stage_done_warning_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StageDoneWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StageDoneWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, matching the one-argument inflate that delegates here.
    return ViewDataBinding.<StageDoneWarningDialogBinding>inflateInternal(inflater, R.layout.stage_done_warning_dialog, null, false, component);
  }

  public static StageDoneWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageDoneWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view passed in must belong to this layout
    // for the cast to succeed.
    return (StageDoneWarningDialogBinding)bind(component, view, R.layout.stage_done_warning_dialog);
  }
}
