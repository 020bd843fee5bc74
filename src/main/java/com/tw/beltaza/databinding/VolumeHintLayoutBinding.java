/*
 * Binds R.layout.volume_hint_layout, whose root is a FrameLayout, and exposes that root a second
 * time as flVolume alongside the required image view ivVolumeHint. The inflate overloads forward
 * to bind. Unlike the other children, bind takes flVolume straight from the root instead of
 * searching for it, so the only lookup that can fail is the one for iv_volume_hint.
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

public final class VolumeHintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flVolume refers to the same object as rootView, as bind shows, so changes through either field
   * affect the same view.
   */
  @NonNull
  public final FrameLayout flVolume;

  @NonNull
  public final ImageView ivVolumeHint;

  private VolumeHintLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVolume,
      @NonNull ImageView ivVolumeHint) {
    this.rootView = rootView;
    this.flVolume = flVolume;
    this.ivVolumeHint = ivVolumeHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which fails with a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.volume_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeHintLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used, so no lookup and no null check are needed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flVolume = (FrameLayout) rootView;

      // iv_volume_hint is the only id that can fail, so the exception below always names it.
      id = R.id.iv_volume_hint;
      ImageView ivVolumeHint = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeHint == null) {
        break missingId;
      }

      return new VolumeHintLayoutBinding((FrameLayout) rootView, flVolume, ivVolumeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
