/*
 * Binds the customer_layoutview2 layout, a RelativeLayout root holding ten views: the current,
 * speed and total texts, the play, layoutBottomPlayStatus and thumbImage images, a SeekBar named
 * progress, and the layoutBottom, lin and relativeLayout containers. Both inflate overloads end in
 * bind, which looks up the ten children in field order and throws a NullPointerException naming
 * the first id it cannot find. The root must be a RelativeLayout, which the final cast enforces.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class CustomerLayoutview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ImageView layoutBottomPlayStatus;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar progress;

  /**
   * Found by id under the root and held in its own field; getRoot returns rootView, not this
   * field.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView total;

  private CustomerLayoutview2Binding(@NonNull RelativeLayout rootView, @NonNull TextView current,
      @NonNull ConstraintLayout layoutBottom, @NonNull ImageView layoutBottomPlayStatus,
      @NonNull LinearLayout lin, @NonNull ImageView play, @NonNull SeekBar progress,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView speed,
      @NonNull ImageView thumbImage, @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.layoutBottomPlayStatus = layoutBottomPlayStatus;
    this.lin = lin;
    this.play = play;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.speed = speed;
    this.thumbImage = thumbImage;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLayoutview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLayoutview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it without being attached;
    // attaching separately keeps the binding on the inflated root, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.customer_layoutview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLayoutview2Binding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The ten lookups run in field order: if current, layout_bottom and layout_bottom_play_status
    // are found but lin is missing, id holds R.id.lin at the break, the message names lin, and the
    // six remaining views are never searched.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_play_status;
      ImageView layoutBottomPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlayStatus == null) {
        break missingId;
      }

      // The lin id is matched only within this root's tree, so other layouts that use the same id
      // do not affect this lookup.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      // The SeekBar field is named progress; a child with this id of another class makes the
      // implicit cast throw ClassCastException rather than take the missing-view path.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new CustomerLayoutview2Binding((RelativeLayout) rootView, current, layoutBottom,
          layoutBottomPlayStatus, lin, play, progress, relativeLayout, speed, thumbImage, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
