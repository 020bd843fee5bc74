/*
 * Binds the new_course_temp layout. inflate turns the layout into a view tree and hands its root
 * to bind. bind fetches eleven child views by ID in a fixed order and stores them, with the root,
 * in final public fields, so callers reach each child without repeating the lookup. The
 * constructor is private, so holders come only from bind, and each holder has all eleven views
 * present. A failed lookup makes bind throw rather than return a partial holder.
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

public final class NewCourseTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final TextView newCourseTempClassTime;

  @NonNull
  public final ImageView newCourseTempImg;

  /**
   * Typed as RelativeLayout, so the view found for new_course_temp_lin must be a RelativeLayout or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout newCourseTempLin;

  @NonNull
  public final TextView newCourseTempStatus;

  @NonNull
  public final TextView newCourseTempTopic;

  @NonNull
  public final TextView newCourseView;

  @NonNull
  public final TextView newCourseView2;

  @NonNull
  public final ImageView nothing;

  @NonNull
  public final ImageView video;

  /**
   * Stores the references without checking them, because bind calls it only after every lookup has
   * returned non-null.
   */
  private NewCourseTempBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView article,
      @NonNull ImageView audio, @NonNull TextView newCourseTempClassTime,
      @NonNull ImageView newCourseTempImg, @NonNull RelativeLayout newCourseTempLin,
      @NonNull TextView newCourseTempStatus, @NonNull TextView newCourseTempTopic,
      @NonNull TextView newCourseView, @NonNull TextView newCourseView2,
      @NonNull ImageView nothing, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.newCourseTempClassTime = newCourseTempClassTime;
    this.newCourseTempImg = newCourseTempImg;
    this.newCourseTempLin = newCourseTempLin;
    this.newCourseTempStatus = newCourseTempStatus;
    this.newCourseTempTopic = newCourseTempTopic;
    this.newCourseView = newCourseView;
    this.newCourseView2 = newCourseView2;
    this.nothing = nothing;
    this.video = video;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout. After a detached inflate, the
   * caller adds this view to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView so that bind still
    // receives the layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.new_course_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing ID is ever
      // reported. For example, if article exists but audio and video are both absent, the message
      // names audio.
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

      id = R.id.new_course_temp_class_time;
      TextView newCourseTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTempClassTime == null) {
        break missingId;
      }

      id = R.id.new_course_temp_img;
      ImageView newCourseTempImg = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTempImg == null) {
        break missingId;
      }

      id = R.id.new_course_temp_lin;
      RelativeLayout newCourseTempLin = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTempLin == null) {
        break missingId;
      }

      id = R.id.new_course_temp_status;
      TextView newCourseTempStatus = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTempStatus == null) {
        break missingId;
      }

      id = R.id.new_course_temp_topic;
      TextView newCourseTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTempTopic == null) {
        break missingId;
      }

      id = R.id.new_course_view;
      TextView newCourseView = ViewBindings.findChildViewById(rootView, id);
      if (newCourseView == null) {
        break missingId;
      }

      id = R.id.new_course_view2;
      TextView newCourseView2 = ViewBindings.findChildViewById(rootView, id);
      if (newCourseView2 == null) {
        break missingId;
      }

      id = R.id.nothing;
      ImageView nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new NewCourseTempBinding((ConstraintLayout) rootView, article, audio,
          newCourseTempClassTime, newCourseTempImg, newCourseTempLin, newCourseTempStatus,
          newCourseTempTopic, newCourseView, newCourseView2, nothing, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing audio view gives a message ending in
    // id/audio.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
