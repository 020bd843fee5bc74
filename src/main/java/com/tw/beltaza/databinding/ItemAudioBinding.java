/*
 * Holds typed references to the nine required child views of the item_audio layout, whose root is
 * a ConstraintLayout: a RelativeLayout, a plain View, two ImageViews and five TextViews. inflate
 * builds the view tree and forwards its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. Every field is final and set once in the private constructor, so a
 * binding always refers to the view tree it was built from.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class ItemAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cwPodcastTitleLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cwPodcastTitleView;

  @NonNull
  public final ImageView ivCwPodcast;

  @NonNull
  public final ImageView ivCwPodcastNew;

  @NonNull
  public final TextView tvCwPodcastLearnStatus;

  @NonNull
  public final TextView tvCwPodcastMainTitle;

  @NonNull
  public final TextView tvCwPodcastMore;

  @NonNull
  public final TextView tvCwPodcastTime;

  @NonNull
  public final TextView tvCwPodcastTitle;

  private ItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cwPodcastTitleLayout, @NonNull View cwPodcastTitleView,
      @NonNull ImageView ivCwPodcast, @NonNull ImageView ivCwPodcastNew,
      @NonNull TextView tvCwPodcastLearnStatus, @NonNull TextView tvCwPodcastMainTitle,
      @NonNull TextView tvCwPodcastMore, @NonNull TextView tvCwPodcastTime,
      @NonNull TextView tvCwPodcastTitle) {
    this.rootView = rootView;
    this.cwPodcastTitleLayout = cwPodcastTitleLayout;
    this.cwPodcastTitleView = cwPodcastTitleView;
    this.ivCwPodcast = ivCwPodcast;
    this.ivCwPodcastNew = ivCwPodcastNew;
    this.tvCwPodcastLearnStatus = tvCwPodcastLearnStatus;
    this.tvCwPodcastMainTitle = tvCwPodcastMainTitle;
    this.tvCwPodcastMore = tvCwPodcastMore;
    this.tvCwPodcastTime = tvCwPodcastTime;
    this.tvCwPodcastTitle = tvCwPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent generate LayoutParams for the
    // root while still returning the root itself for bind. When attachToParent is true, parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so if several views are missing, the exception names only
    // the first, e.g. cw_podcast_title_layout is reported before tv_cw_podcast_title.
    missingId: {
      id = R.id.cw_podcast_title_layout;
      RelativeLayout cwPodcastTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cwPodcastTitleLayout == null) {
        break missingId;
      }

      id = R.id.cw_podcast_title_view;
      // findChildViewById is generic, so each result's type comes from the variable it is assigned
      // to. A view with this id but of another type would cause a ClassCastException at the
      // assignment.
      View cwPodcastTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cwPodcastTitleView == null) {
        break missingId;
      }

      id = R.id.iv_cw_podcast;
      ImageView ivCwPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivCwPodcast == null) {
        break missingId;
      }

      id = R.id.iv_cw_podcast_new;
      ImageView ivCwPodcastNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCwPodcastNew == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_status;
      TextView tvCwPodcastLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnStatus == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_main_title;
      TextView tvCwPodcastMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_more;
      TextView tvCwPodcastMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastMore == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_time;
      TextView tvCwPodcastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastTime == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_title;
      TextView tvCwPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemAudioBinding((ConstraintLayout) rootView, cwPodcastTitleLayout,
          cwPodcastTitleView, ivCwPodcast, ivCwPodcastNew, tvCwPodcastLearnStatus,
          tvCwPodcastMainTitle, tvCwPodcastMore, tvCwPodcastTime, tvCwPodcastTitle);
    }
    // id still holds the value from the lookup that failed, so getResourceName yields its full
    // name, e.g. package:id/iv_cw_podcast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
