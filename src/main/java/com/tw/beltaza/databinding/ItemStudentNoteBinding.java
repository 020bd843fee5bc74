/*
 * Holds typed references to the four views of the item_student_note layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component fetches DataBindingUtil's default component and forwards to the overload
 * that takes one, which passes R.layout.item_student_note to ViewDataBinding.
 * ItemStudentNoteBindingImpl fills the final fields through the protected constructor, so callers
 * only read them.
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

public abstract class ItemStudentNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvLastEditTime;

  @NonNull
  public final TextView tvNoteCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by a subclass; _localFieldCount goes to ViewDataBinding
   * unchanged, and the Impl passes 0 because nothing is observed.
   */
  protected ItemStudentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpen, TextView tvLastEditTime, TextView tvNoteCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen = ivOpen;
    this.tvLastEditTime = tvLastEditTime;
    this.tvNoteCount = tvNoteCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root, and attachToRoot decides whether the
    // inflated tree is also added to it.
    return ViewDataBinding.<ItemStudentNoteBinding>inflateInternal(inflater, R.layout.item_student_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root stands alone for the caller to place.
    return ViewDataBinding.<ItemStudentNoteBinding>inflateInternal(inflater, R.layout.item_student_note, null, false, component);
  }

  public static ItemStudentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_student_note, because the layout id is what selects the binding
    // class.
    return (ItemStudentNoteBinding)bind(component, view, R.layout.item_student_note);
  }
}
