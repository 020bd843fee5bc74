/*
 * Gives typed access to the views of learn_this_course_temp: a ConstraintLayout root with a
 * class-time TextView, an image, a topic TextView and one more TextView. The inflate overloads
 * inflate without attaching, add the root to the parent when asked and call bind. bind resolves
 * the four children by id and throws naming the first missing one, and it is the only place a
 * binding is built, so each field is non-null afterwards.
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

public final class LearnThisCourseTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnThisCourseTempClassTime;

  @NonNull
  public final ImageView learnThisCourseTempImg;

  @NonNull
  public final TextView learnThisCourseTempTopic;

  @NonNull
  public final TextView learnThisCourseTempView;

  private LearnThisCourseTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnThisCourseTempClassTime, @NonNull ImageView learnThisCourseTempImg,
      @NonNull TextView learnThisCourseTempTopic, @NonNull TextView learnThisCourseTempView) {
    this.rootView = rootView;
    this.learnThisCourseTempClassTime = learnThisCourseTempClassTime;
    this.learnThisCourseTempImg = learnThisCourseTempImg;
    this.learnThisCourseTempTopic = learnThisCourseTempTopic;
    this.learnThisCourseTempView = learnThisCourseTempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnThisCourseTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnThisCourseTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.learn_this_course_temp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnThisCourseTempBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in field order with id updated first, so a failure reports the first missing
      // id; a missing topic TextView stops the check before the last TextView is looked up.
      id = R.id.learn_this_course_temp_class_time;
      TextView learnThisCourseTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (learnThisCourseTempClassTime == null) {
        break missingId;
      }

      id = R.id.learn_this_course_temp_img;
      ImageView learnThisCourseTempImg = ViewBindings.findChildViewById(rootView, id);
      if (learnThisCourseTempImg == null) {
        break missingId;
      }

      id = R.id.learn_this_course_temp_topic;
      TextView learnThisCourseTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (learnThisCourseTempTopic == null) {
        break missingId;
      }

      id = R.id.learn_this_course_temp_view;
      TextView learnThisCourseTempView = ViewBindings.findChildViewById(rootView, id);
      if (learnThisCourseTempView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LearnThisCourseTempBinding((ConstraintLayout) rootView,
          learnThisCourseTempClassTime, learnThisCourseTempImg, learnThisCourseTempTopic,
          learnThisCourseTempView);
    }
    // Reached only through a break; the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
