/*
 * Gives typed access to light_hint_layout, whose FrameLayout root also serves as the flLight field
 * and holds one required ImageView. The inflate overloads inflate without attaching, add the root
 * to the parent on request and pass it to bind, which creates the only instances.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class LightHintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLight;

  @NonNull
  public final ImageView ivVolumeHint;

  private LightHintLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLight,
      @NonNull ImageView ivVolumeHint) {
    this.rootView = rootView;
    this.flLight = flLight;
    this.ivVolumeHint = ivVolumeHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.light_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightHintLayoutBinding bind(@NonNull View rootView) {
    // flLight is the root itself, so it and getRoot return the same FrameLayout; any other root
    // type throws ClassCastException here.
    FrameLayout flLight = (FrameLayout) rootView;

    String missingId;
    int id;

    // The only child lookup; if it fails, the exception names iv_volume_hint.
    id = R.id.iv_volume_hint;
    ImageView ivVolumeHint = ViewBindings.findChildViewById(rootView, id);
    if (ivVolumeHint == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both arguments are the same root view, cast twice.
    return new LightHintLayoutBinding((FrameLayout) rootView, flLight, ivVolumeHint);
  }
}
