/*
 * Gives typed access to the item_cw_podcast layout: a ConstraintLayout root holding an image view
 * and title and content text views. Callers either use the two inflate overloads, which both end
 * in bind, or call bind on a view tree they inflated themselves. bind resolves the three children
 * in a fixed order and either returns a fully populated binding or throws, naming the first
 * missing id.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class ItemCwPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCwPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAudio, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCwPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCwPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so that the
    // returned view is the layout root, not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cw_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCwPodcastBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_audio;
      // findChildViewById searches below rootView, so an id carried by the root itself does not
      // satisfy a lookup.
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCwPodcastBinding((ConstraintLayout) rootView, ivAudio, tvContent, tvTitle);
    }
    // getResourceName turns the failing id into a full name, e.g. package:id/tv_content, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
