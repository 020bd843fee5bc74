/*
 * Binds the favorite_single_course_list_temp layout: a ConstraintLayout root holding four
 * ImageViews, two TextViews and one plain View. The inflate overloads create the tree and pass its
 * root to bind, which looks up all seven children in a fixed order. The binding is built only if
 * every child is present; otherwise bind throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FavoriteSingleCourseListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView favorite;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView singleCourseListTime;

  @NonNull
  public final TextView singleCourseListTitle;

  @NonNull
  public final ImageView video;

  /**
   * Arguments must arrive in this order; four of them are ImageView, so a misplaced one compiles
   * and binds the wrong icon.
   */
  private FavoriteSingleCourseListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView article, @NonNull ImageView audio, @NonNull ImageView favorite,
      @NonNull View line, @NonNull TextView singleCourseListTime,
      @NonNull TextView singleCourseListTitle, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.favorite = favorite;
    this.line = line;
    this.singleCourseListTime = singleCourseListTime;
    this.singleCourseListTitle = singleCourseListTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteSingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteSingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_single_course_list_temp, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteSingleCourseListTempBinding bind(@NonNull View rootView) {
    int id;
    // Example: with article and audio present but favorite missing, the block breaks with id at
    // R.id.favorite, and line, both TextViews and video are never looked up.
    missingId: {
      id = R.id.article;
      // The result is cast to ImageView on assignment, so a view with this ID but of another class
      // throws ClassCastException here instead of yielding null.
      ImageView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.single_course_list_time;
      TextView singleCourseListTime = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseListTime == null) {
        break missingId;
      }

      id = R.id.single_course_list_title;
      TextView singleCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseListTitle == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FavoriteSingleCourseListTempBinding((ConstraintLayout) rootView, article, audio,
          favorite, line, singleCourseListTime, singleCourseListTitle, video);
    }
    // Converts the first missing child's numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
