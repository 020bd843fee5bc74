/*
 * Wraps login_bottomsheetdialog_temp, whose LinearLayout root is also exposed as
 * loginBottomSheetDialogLin. The inflate overloads inflate without attaching, add the root to the
 * parent on request and call bind, which performs no child lookups.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.beltaza.R;

public final class LoginBottomsheetdialogTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginBottomSheetDialogLin;

  private LoginBottomsheetdialogTempBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginBottomSheetDialogLin) {
    this.rootView = rootView;
    this.loginBottomSheetDialogLin = loginBottomSheetDialogLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBottomsheetdialogTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBottomsheetdialogTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.login_bottomsheetdialog_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBottomsheetdialogTempBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so both fields refer to the same LinearLayout; any other root
    // type throws ClassCastException.
    LinearLayout loginBottomSheetDialogLin = (LinearLayout) rootView;

    return new LoginBottomsheetdialogTempBinding((LinearLayout) rootView,
        loginBottomSheetDialogLin);
  }
}
