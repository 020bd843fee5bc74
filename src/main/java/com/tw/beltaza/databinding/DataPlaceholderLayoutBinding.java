/*
 * Binds the data_placeholder_layout layout. Its RelativeLayout root must contain a child with ID
 * thumbnail, and the inflate overloads create the tree and pass it to bind, which checks for that
 * child before building the binding.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class DataPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail;

  private DataPlaceholderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attaching happens below, so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.data_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and its error sit inline instead of in a labelled
    // block; a missing thumbnail throws a NullPointerException naming that ID.
    View thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
    if (thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DataPlaceholderLayoutBinding((RelativeLayout) rootView, thumbnail);
  }
}
