/*
 * Binds the notification_list_temp layout to four children held beside its root ConstraintLayout:
 * three TextViews (date, title, type) and a plain View named view. inflate produces the view tree,
 * and bind resolves the children in that order. bind returns a holder only when all four are
 * found, and throws otherwise.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class NotificationListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Declared as View, so any view class with this ID is accepted. The three text fields must
   * instead be TextView, or bind throws ClassCastException.
   */
  @NonNull
  public final View view;

  private NotificationListTempBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView title, @NonNull TextView type, @NonNull View view) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
    this.type = type;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new NotificationListTempBinding((ConstraintLayout) rootView, date, title, type, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If date is found but title is not, the message names title and ends in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
