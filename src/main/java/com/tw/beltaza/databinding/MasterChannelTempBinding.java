/*
 * Binds the master_channel_temp layout to typed code. inflate builds the view tree and passes its
 * root to bind. bind finds the single child with ID main_class_object_view and keeps it, with the
 * root, in an immutable holder. bind returns a holder only when that child exists and the root is
 * a ConstraintLayout, and throws otherwise.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class MasterChannelTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mainClassObjectView;

  private MasterChannelTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mainClassObjectView) {
    this.rootView = rootView;
    this.mainClassObjectView = mainClassObjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterChannelTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterChannelTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params from it, since attachToRoot
    // stays false. The view is added to the parent only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.master_channel_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterChannelTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.main_class_object_view;
      View mainClassObjectView = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MasterChannelTempBinding((ConstraintLayout) rootView, mainClassObjectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message ends with
    // id/main_class_object_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
