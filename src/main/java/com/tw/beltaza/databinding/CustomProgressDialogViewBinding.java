/*
 * Binds the custom_progress_dialog_view layout, a ConstraintLayout root with one ProgressBar.
 * Inflation ends in bind, which returns the binding once the progressBar child is found and
 * otherwise throws a NullPointerException naming that id.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class CustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private CustomProgressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards if asked, so the
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      // A child with this id whose class is not ProgressBar fails with ClassCastException at this
      // assignment, not with the missing-view message.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new CustomProgressDialogViewBinding((ConstraintLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
