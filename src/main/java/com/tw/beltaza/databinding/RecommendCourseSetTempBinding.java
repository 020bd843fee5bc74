/*
 * Binds the recommend_course_set_temp layout to ten typed child-view fields and its
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches the ids in a fixed
 * order and builds the binding only when every view was found. Otherwise it stops at the first
 * absent id and throws a NullPointerException naming it, so a binding that is returned never holds
 * a null field.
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

public final class RecommendCourseSetTempBinding implements ViewBinding {
/**
 * The view passed to bind. It is cast to ConstraintLayout only after all ten lookups succeed, so a
 * root of another class fails there with ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView article;

@NonNull
public final ImageView audio;

@NonNull
public final ImageView nothing;

@NonNull
public final ImageView recommendCourseSetTempImg;

@NonNull
public final RelativeLayout recommendCourseSetTempLin;

@NonNull
public final TextView recommendCourseSetTempTime;

@NonNull
public final TextView recommendCourseSetTempTopic;

@NonNull
public final TextView recommendCourseSetTempView;

@NonNull
public final TextView recommendCourseSetTempView2;

@NonNull
public final ImageView video;

private RecommendCourseSetTempBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView article, @NonNull ImageView audio, @NonNull ImageView nothing,
    @NonNull ImageView recommendCourseSetTempImg,
    @NonNull RelativeLayout recommendCourseSetTempLin,
    @NonNull TextView recommendCourseSetTempTime, @NonNull TextView recommendCourseSetTempTopic,
    @NonNull TextView recommendCourseSetTempView,
    @NonNull TextView recommendCourseSetTempView2, @NonNull ImageView video) {
  this.rootView = rootView;
  this.article = article;
  this.audio = audio;
  this.nothing = nothing;
  this.recommendCourseSetTempImg = recommendCourseSetTempImg;
  this.recommendCourseSetTempLin = recommendCourseSetTempLin;
  this.recommendCourseSetTempTime = recommendCourseSetTempTime;
  this.recommendCourseSetTempTopic = recommendCourseSetTempTopic;
  this.recommendCourseSetTempView = recommendCourseSetTempView;
  this.recommendCourseSetTempView2 = recommendCourseSetTempView2;
  this.video = video;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecommendCourseSetTempBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means no container layout params are generated for the root and nothing is
  // attached.
  return inflate(inflater, null, false);
}

@NonNull
public static RecommendCourseSetTempBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is kept false so the returned view is this layout's root and not the parent.
  // Attaching, if wanted, is done separately below.
  View root = inflater.inflate(R.layout.recommend_course_set_temp, parent, false);
  // A true attachToParent with a null parent makes addView throw NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecommendCourseSetTempBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // Each id is stored before its lookup, so a break leaves the failing one in id. For example, if
  // article and audio are found but nothing is missing, the exception names nothing and the seven
  // later ids are never searched.
  missingId: {
    id = R.id.article;
    // findChildViewById searches only the root's descendants, so a view is found only if it sits
    // inside the root.
    ImageView article = ViewBindings.findChildViewById(rootView, id);
    if (article == null) {
      break missingId;
    }

    id = R.id.audio;
    ImageView audio = ViewBindings.findChildViewById(rootView, id);
    if (audio == null) {
      break missingId;
    }

    id = R.id.nothing;
    ImageView nothing = ViewBindings.findChildViewById(rootView, id);
    if (nothing == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_img;
    ImageView recommendCourseSetTempImg = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempImg == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_lin;
    RelativeLayout recommendCourseSetTempLin = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempLin == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_time;
    TextView recommendCourseSetTempTime = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempTime == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_topic;
    TextView recommendCourseSetTempTopic = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempTopic == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_view;
    TextView recommendCourseSetTempView = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempView == null) {
      break missingId;
    }

    id = R.id.recommend_course_set_temp_view2;
    TextView recommendCourseSetTempView2 = ViewBindings.findChildViewById(rootView, id);
    if (recommendCourseSetTempView2 == null) {
      break missingId;
    }

    id = R.id.video;
    ImageView video = ViewBindings.findChildViewById(rootView, id);
    if (video == null) {
      break missingId;
    }

    // Reached only when all ten lookups returned non-null.
    return new RecommendCourseSetTempBinding((ConstraintLayout) rootView, article, audio, nothing,
        recommendCourseSetTempImg, recommendCourseSetTempLin, recommendCourseSetTempTime,
        recommendCourseSetTempTopic, recommendCourseSetTempView, recommendCourseSetTempView2,
        video);
  }
  // getResourceName turns the numeric id into its package:type/entry form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
