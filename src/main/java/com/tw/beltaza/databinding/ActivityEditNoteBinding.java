/*
 * Declares the typed views of the activity_edit_note layout for the data binding library: two
 * buttons, an edit field, a toolbar and four text views. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. Because the
 * class is abstract, those calls must yield a concrete subclass, such as
 * ActivityEditNoteBindingImpl. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

public abstract class ActivityEditNoteBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final AppCompatButton btReject;

  @NonNull
  public final EditText edNote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses build it. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track; the subclass passes 0.
   */
  protected ActivityEditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, AppCompatButton btReject, EditText edNote, Toolbar toolbar,
      TextView tvDate, TextView tvDateTitle, TextView tvNote, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btReject = btReject;
    this.edNote = edNote;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the app-wide default component,
    // which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight to the library rather than
    // handled by a separate addView call.
    return ViewDataBinding.<ActivityEditNoteBinding>inflateInternal(inflater, R.layout.activity_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityEditNoteBinding>inflateInternal(inflater, R.layout.activity_edit_note, null, false, component);
  }

  @NonNull
  public static ActivityEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for view. The cast relies on that
    // binding belonging to activity_edit_note.
    return (ActivityEditNoteBinding)bind(component, view, R.layout.activity_edit_note);
  }
}
