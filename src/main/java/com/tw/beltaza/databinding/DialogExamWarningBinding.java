/*
 * Wraps the dialog_exam_warning layout, exposing only its FrameLayout root; no child is looked up,
 * so bind cannot fail on a missing ID.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.beltaza.R;

public final class DialogExamWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogExamWarningBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exam_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamWarningBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root, since
    // casting null would succeed and store it; the cast below still throws ClassCastException for
    // any root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogExamWarningBinding((FrameLayout) rootView);
  }
}
