/*
 * Binds a ConstraintLayout-rooted layout with nine required children: four ImageViews including
 * favorite and the media icons, a plain View, a read-state ImageView and three TextViews. Both
 * inflate overloads inflate detached, attach only on request and finish in bind. bind resolves the
 * children one at a time and builds the binding once all are found. The first missing child makes
 * bind throw NullPointerException with that child's resource name.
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

public final class SingleCourseListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  /**
   * favorite takes the position held by a LinearLayout in a similar layout; here it is an
   * ImageView, so code must not assume a container.
   */
  @NonNull
  public final ImageView favorite;

  /**
   * Plain View: it offers only View methods, and any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView singleCourseListMore;

  @NonNull
  public final ImageView singleCourseListRead;

  @NonNull
  public final TextView singleCourseListTime;

  @NonNull
  public final TextView singleCourseListTitle;

  @NonNull
  public final ImageView video;

  /**
   * Private, so every instance has passed bind's lookups and none of the nine child fields can be
   * null.
   */
  private SingleCourseListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView article, @NonNull ImageView audio, @NonNull ImageView favorite,
      @NonNull View line, @NonNull TextView singleCourseListMore,
      @NonNull ImageView singleCourseListRead, @NonNull TextView singleCourseListTime,
      @NonNull TextView singleCourseListTitle, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.favorite = favorite;
    this.line = line;
    this.singleCourseListMore = singleCourseListMore;
    this.singleCourseListRead = singleCourseListRead;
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
  public static SingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes that depend on a parent are not applied at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; passing true would return
    // the parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.single_course_list_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCourseListTempBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    // A break from any step skips the return and lands on the shared error path, with id naming
    // the lookup that failed.
    missingId: {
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

      // For example, if article and audio exist but favorite does not, id is R.id.favorite when
      // the break fires, so the message names favorite.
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

      id = R.id.single_course_list_more;
      TextView singleCourseListMore = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseListMore == null) {
        break missingId;
      }

      // Typed as ImageView, so a view of another class under single_course_list_read fails with
      // ClassCastException at assignment.
      id = R.id.single_course_list_read;
      ImageView singleCourseListRead = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseListRead == null) {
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

      // The rootView cast to ConstraintLayout comes last, after every child lookup has succeeded.
      return new SingleCourseListTempBinding((ConstraintLayout) rootView, article, audio, favorite,
          line, singleCourseListMore, singleCourseListRead, singleCourseListTime,
          singleCourseListTitle, video);
    }
    // The message carries only the first failing id; later children are not checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
