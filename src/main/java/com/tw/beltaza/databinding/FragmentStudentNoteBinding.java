/*
 * Declares the views of R.layout.fragment_student_note as final fields and offers static entry
 * points that build a binding through the data binding runtime rather than by manual lookups.
 * inflate and bind resolve the component with DataBindingUtil.getDefaultComponent and forward to
 * ViewDataBinding, then cast the result to this type. The class is abstract, and a subclass's
 * constructor supplies the four views.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentStudentNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNote;

  @NonNull
  public final SwipeRecyclerView rvStudentNote;

  @NonNull
  public final TextView tvEmptyNote;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields it
   * tracks.
   */
  protected FragmentStudentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNote, SwipeRecyclerView rvStudentNote, TextView tvEmptyNote, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNote = edNote;
    this.rvStudentNote = rvStudentNote;
    this.tvEmptyNote = tvEmptyNote;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; whether the view is
    // attached follows attachToRoot.
    return ViewDataBinding.<FragmentStudentNoteBinding>inflateInternal(inflater, R.layout.fragment_student_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, with no parent and no attachment.
    return ViewDataBinding.<FragmentStudentNoteBinding>inflateInternal(inflater, R.layout.fragment_student_note, null, false, component);
  }

  @NonNull
  public static FragmentStudentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout being a FragmentStudentNoteBinding, so
    // view must be the root of an inflated fragment_student_note.
    return (FragmentStudentNoteBinding)bind(component, view, R.layout.fragment_student_note);
  }
}
