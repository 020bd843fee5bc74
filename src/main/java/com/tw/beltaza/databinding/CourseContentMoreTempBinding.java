/*
 * Binds the course_content_more_temp layout: the article, audio and video images, a read image,
 * time and title texts, a plain line view and a LinearLayout named lin, all under a
 * ConstraintLayout root. Either inflate overload delegates to bind, which looks up all eight
 * children by id in field order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. Every field is final, so a binding keeps
 * referring to the views found when it was built.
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

public final class CourseContentMoreTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries
   * course_conten_more_list_line.
   */
  @NonNull
  public final View courseContenMoreListLine;

  @NonNull
  public final ImageView courseContenMoreListRead;

  @NonNull
  public final TextView courseContenMoreListTime;

  @NonNull
  public final TextView courseContenMorelistTitle;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageView video;

  private CourseContentMoreTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView article, @NonNull ImageView audio,
      @NonNull View courseContenMoreListLine, @NonNull ImageView courseContenMoreListRead,
      @NonNull TextView courseContenMoreListTime, @NonNull TextView courseContenMorelistTitle,
      @NonNull LinearLayout lin, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.courseContenMoreListLine = courseContenMoreListLine;
    this.courseContenMoreListRead = courseContenMoreListRead;
    this.courseContenMoreListTime = courseContenMoreListTime;
    this.courseContenMorelistTitle = courseContenMorelistTitle;
    this.lin = lin;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentMoreTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentMoreTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only after inflation so that bind receives the inflated root; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.course_content_more_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentMoreTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The eight lookups run in order: if article and audio are found but
    // course_conten_more_list_line is missing, id holds that value at the break, the message names
    // it, and the five later views are not searched.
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

      id = R.id.course_conten_more_list_line;
      View courseContenMoreListLine = ViewBindings.findChildViewById(rootView, id);
      if (courseContenMoreListLine == null) {
        break missingId;
      }

      id = R.id.course_conten_more_list_read;
      ImageView courseContenMoreListRead = ViewBindings.findChildViewById(rootView, id);
      if (courseContenMoreListRead == null) {
        break missingId;
      }

      id = R.id.course_conten_more_list_time;
      TextView courseContenMoreListTime = ViewBindings.findChildViewById(rootView, id);
      if (courseContenMoreListTime == null) {
        break missingId;
      }

      id = R.id.course_conten_morelist_title;
      TextView courseContenMorelistTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseContenMorelistTitle == null) {
        break missingId;
      }

      id = R.id.lin;
      // Assigning the result to LinearLayout inserts a cast, so a view of another class under the
      // lin id throws ClassCastException instead of breaking out.
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new CourseContentMoreTempBinding((ConstraintLayout) rootView, article, audio,
          courseContenMoreListLine, courseContenMoreListRead, courseContenMoreListTime,
          courseContenMorelistTitle, lin, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
