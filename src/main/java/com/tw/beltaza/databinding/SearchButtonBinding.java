/*
 * Wraps a layout whose root view is itself a Button and gives typed access to it through getRoot.
 * Both inflate overloads end in bind, which only null-checks the view and casts it. If the
 * layout's root is not a Button, that cast throws ClassCastException.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.beltaza.R;

public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private SearchButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked; passing
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what stops a
    // null view from being cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchButtonBinding((Button) rootView);
  }
}
