/*
 * Binds a ConstraintLayout-rooted layout with nine required children: three media ImageViews, a
 * read-state ImageView, a LinearLayout container, a divider-like View and three TextViews. inflate
 * inflates the layout detached, attaches it only on request, and hands the root to bind. bind
 * fetches each child in a set order and constructs the binding only when all nine are present. The
 * first absent child stops the search, and bind throws NullPointerException naming that child's
 * resource.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class SingleClassListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  /**
   * A LinearLayout, so code holding the binding can add or remove child views inside it at
   * runtime.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Held as a plain View; any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView singleCourseListMore;

  /**
   * An ImageView despite the TextView siblings that share its prefix; code must treat it as an
   * image, not as text.
   */
  @NonNull
  public final ImageView singleCourseListRead;

  @NonNull
  public final TextView singleCourseListTime;

  @NonNull
  public final TextView singleCourseListTitle;

  @NonNull
  public final ImageView video;

  /**
   * All ten arguments must be non-null; bind is the only caller and returns before this call if
   * any lookup fails.
   */
  private SingleClassListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView article, @NonNull ImageView audio, @NonNull LinearLayout layoutContent,
      @NonNull View line, @NonNull TextView singleCourseListMore,
      @NonNull ImageView singleCourseListRead, @NonNull TextView singleCourseListTime,
      @NonNull TextView singleCourseListTitle, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.layoutContent = layoutContent;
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
  public static SingleClassListTempBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and passes no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleClassListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.single_class_list_temp, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleClassListTempBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    // Each step sets id, looks up the view and breaks on null; falling off the end of the block is
    // impossible because its last statement returns.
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

      // Must be a LinearLayout; a different container class under this id throws
      // ClassCastException at assignment rather than reporting it as missing.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      // Second to last: a miss here means the eight checks before it passed, and the error names
      // single_course_list_title.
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

      // The argument order must match the private constructor's parameters; both bind's lookups
      // and this call change together when a child is added or removed.
      return new SingleClassListTempBinding((ConstraintLayout) rootView, article, audio,
          layoutContent, line, singleCourseListMore, singleCourseListRead, singleCourseListTime,
          singleCourseListTitle, video);
    }
    // Only the first missing id is reported, so fixing one missing child can reveal the next on a
    // later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
