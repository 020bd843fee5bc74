/*
 * Binds the date_picker_dialog layout. The inflate overloads build the tree, and bind finds the
 * two DatePicker children, casts the root to LinearLayout and wraps all three in a binding whose
 * fields are final.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePickerEnd;

  @NonNull
  public final DatePicker datePickerStart;

  /**
   * The parameters come end first, then start, matching the lookup order in bind; both are
   * DatePicker, so swapping the arguments would compile and quietly exchange the two pickers.
   */
  private DatePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePickerEnd,
      @NonNull DatePicker datePickerStart) {
    this.rootView = rootView;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Lookups run datePickerEnd first, so if both pickers are missing, id is left at
    // R.id.datePickerEnd and the exception names only that one.
    int id;
    missingId: {
      id = R.id.datePickerEnd;
      DatePicker datePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEnd == null) {
        break missingId;
      }

      id = R.id.datePickerStart;
      DatePicker datePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStart == null) {
        break missingId;
      }

      return new DatePickerDialogBinding((LinearLayout) rootView, datePickerEnd, datePickerStart);
    }
    // Reached only through a break, with id naming the picker that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
