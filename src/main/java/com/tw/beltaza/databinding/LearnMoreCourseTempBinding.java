/*
 * Gives typed access to the views of learn_more_course_temp: a ConstraintLayout root with a
 * class-time TextView, an image, a title TextView, a topic TextView and one more TextView. The
 * inflate overloads inflate without attaching, add the root to the parent on request and call
 * bind. bind resolves all five children by id, throws naming the first missing one, and is the
 * only path to a constructed binding, so each field is non-null.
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

public final class LearnMoreCourseTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnMoreCourseTempClassTime;

  @NonNull
  public final ImageView learnMoreCourseTempImg;

  @NonNull
  public final TextView learnMoreCourseTempTitle;

  @NonNull
  public final TextView learnMoreCourseTempTopic;

  /**
   * Despite its name this field is a TextView, and bind casts the found view to that type.
   */
  @NonNull
  public final TextView learnMoreCourseTempView;

  private LearnMoreCourseTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnMoreCourseTempClassTime, @NonNull ImageView learnMoreCourseTempImg,
      @NonNull TextView learnMoreCourseTempTitle, @NonNull TextView learnMoreCourseTempTopic,
      @NonNull TextView learnMoreCourseTempView) {
    this.rootView = rootView;
    this.learnMoreCourseTempClassTime = learnMoreCourseTempClassTime;
    this.learnMoreCourseTempImg = learnMoreCourseTempImg;
    this.learnMoreCourseTempTitle = learnMoreCourseTempTitle;
    this.learnMoreCourseTempTopic = learnMoreCourseTempTopic;
    this.learnMoreCourseTempView = learnMoreCourseTempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMoreCourseTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMoreCourseTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root instead of the parent, which bind needs;
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.learn_more_course_temp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMoreCourseTempBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the failing id; if the image
      // is missing, the check stops there and the title, topic and last TextView are never looked
      // up.
      id = R.id.learn_more_course_temp_class_time;
      TextView learnMoreCourseTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCourseTempClassTime == null) {
        break missingId;
      }

      id = R.id.learn_more_course_temp_img;
      ImageView learnMoreCourseTempImg = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCourseTempImg == null) {
        break missingId;
      }

      id = R.id.learn_more_course_temp_title;
      TextView learnMoreCourseTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCourseTempTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_course_temp_topic;
      TextView learnMoreCourseTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCourseTempTopic == null) {
        break missingId;
      }

      id = R.id.learn_more_course_temp_view;
      TextView learnMoreCourseTempView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCourseTempView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LearnMoreCourseTempBinding((ConstraintLayout) rootView,
          learnMoreCourseTempClassTime, learnMoreCourseTempImg, learnMoreCourseTempTitle,
          learnMoreCourseTempTopic, learnMoreCourseTempView);
    }
    // Only reached through a break, after a lookup returned null; getResourceName turns id into
    // its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
