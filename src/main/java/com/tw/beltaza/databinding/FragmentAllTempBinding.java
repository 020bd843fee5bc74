/*
 * Binds the fragment_all_temp layout. The inflate overloads create the tree and pass its root to
 * bind, which looks up twelve required children in a fixed order: five ImageViews, five TextViews,
 * a RelativeLayout and a plain View. bind passes them, with the root cast to ConstraintLayout, to
 * the private constructor. Each lookup is cast to its field's type, so both a missing child and
 * one of the wrong class stop binding. Fields are final and public, so callers use them directly,
 * and getRoot returns the same root bind searched.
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

public final class FragmentAllTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allTempImg;

  @NonNull
  public final TextView allTempMasterTitle;

  @NonNull
  public final TextView allTempMore;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final TextView cwPodcastLearnStatus;

  @NonNull
  public final RelativeLayout cwPodcastTitleLayout;

  @NonNull
  public final ImageView ivCwPodcastNew;

  /**
   * Bound as plain View, so whatever widget the layout uses under this ID, only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View mainPromoCourseListView;

  @NonNull
  public final TextView tvCwPodcastTime;

  @NonNull
  public final TextView tvCwPodcastTitle;

  @NonNull
  public final ImageView video;

  /**
   * Arguments follow the lookup order in bind; five share ImageView and five share TextView, so a
   * misplaced argument compiles and binds the wrong view.
   */
  private FragmentAllTempBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allTempImg,
      @NonNull TextView allTempMasterTitle, @NonNull TextView allTempMore,
      @NonNull ImageView article, @NonNull ImageView audio, @NonNull TextView cwPodcastLearnStatus,
      @NonNull RelativeLayout cwPodcastTitleLayout, @NonNull ImageView ivCwPodcastNew,
      @NonNull View mainPromoCourseListView, @NonNull TextView tvCwPodcastTime,
      @NonNull TextView tvCwPodcastTitle, @NonNull ImageView video) {
    this.rootView = rootView;
    this.allTempImg = allTempImg;
    this.allTempMasterTitle = allTempMasterTitle;
    this.allTempMore = allTempMore;
    this.article = article;
    this.audio = audio;
    this.cwPodcastLearnStatus = cwPodcastLearnStatus;
    this.cwPodcastTitleLayout = cwPodcastTitleLayout;
    this.ivCwPodcastNew = ivCwPodcastNew;
    this.mainPromoCourseListView = mainPromoCourseListView;
    this.tvCwPodcastTime = tvCwPodcastTime;
    this.tvCwPodcastTitle = tvCwPodcastTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root, which bind needs, while still letting parent shape its layout parameters.
    View root = inflater.inflate(R.layout.fragment_all_temp, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTempBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared error with id still set. Example: if
    // tv_cw_podcast_time is missing, the first nine lookups succeed, id ends as
    // R.id.tv_cw_podcast_time, and tv_cw_podcast_title and video are never searched.
    missingId: {
      id = R.id.all_temp_img;
      // The assignment casts to ImageView, so a view with this ID but of another class throws
      // ClassCastException here rather than being reported as missing.
      ImageView allTempImg = ViewBindings.findChildViewById(rootView, id);
      if (allTempImg == null) {
        break missingId;
      }

      id = R.id.all_temp_master_title;
      TextView allTempMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTempMasterTitle == null) {
        break missingId;
      }

      id = R.id.all_temp_more;
      TextView allTempMore = ViewBindings.findChildViewById(rootView, id);
      if (allTempMore == null) {
        break missingId;
      }

      id = R.id.article;
      ImageView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.cw_podcast_learn_status;
      TextView cwPodcastLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (cwPodcastLearnStatus == null) {
        break missingId;
      }

      id = R.id.cw_podcast_title_layout;
      RelativeLayout cwPodcastTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cwPodcastTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_cw_podcast_new;
      ImageView ivCwPodcastNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCwPodcastNew == null) {
        break missingId;
      }

      id = R.id.main_promo_course_list_view;
      View mainPromoCourseListView = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseListView == null) {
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

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentAllTempBinding((ConstraintLayout) rootView, allTempImg, allTempMasterTitle,
          allTempMore, article, audio, cwPodcastLearnStatus, cwPodcastTitleLayout, ivCwPodcastNew,
          mainPromoCourseListView, tvCwPodcastTime, tvCwPodcastTitle, video);
    }
    // Turns the failing numeric ID into its package:id/entry name so the exception points at the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
