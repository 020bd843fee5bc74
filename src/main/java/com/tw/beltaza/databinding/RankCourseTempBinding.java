/*
 * Binds the rank_course_temp layout to twelve typed child-view fields plus its ConstraintLayout
 * root. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * then calls bind. bind resolves the ids one by one in declaration order and constructs the
 * binding only if none is missing. Otherwise it throws a NullPointerException that names the first
 * absent id.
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

public final class RankCourseTempBinding implements ViewBinding {
/**
 * The view passed to bind. bind casts it to ConstraintLayout only after every child is found, so a
 * root of another class fails there with ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView article;

@NonNull
public final ImageView audio;

@NonNull
public final ImageView hotClassTempImg;

@NonNull
public final RelativeLayout hotClassTempLin;

@NonNull
public final TextView hotClassTempNumber;

@NonNull
public final TextView hotClassTempTime;

@NonNull
public final TextView hotClassTempTopic;

@NonNull
public final TextView hotClassTempView;

@NonNull
public final TextView hotClassTempView2;

@NonNull
public final TextView newCourseTempStatus;

@NonNull
public final ImageView nothing;

@NonNull
public final ImageView video;

/**
 * Reachable only from bind, which checks each argument for null first, so none of the public
 * fields can be null.
 */
private RankCourseTempBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView article,
    @NonNull ImageView audio, @NonNull ImageView hotClassTempImg,
    @NonNull RelativeLayout hotClassTempLin, @NonNull TextView hotClassTempNumber,
    @NonNull TextView hotClassTempTime, @NonNull TextView hotClassTempTopic,
    @NonNull TextView hotClassTempView, @NonNull TextView hotClassTempView2,
    @NonNull TextView newCourseTempStatus, @NonNull ImageView nothing, @NonNull ImageView video) {
  this.rootView = rootView;
  this.article = article;
  this.audio = audio;
  this.hotClassTempImg = hotClassTempImg;
  this.hotClassTempLin = hotClassTempLin;
  this.hotClassTempNumber = hotClassTempNumber;
  this.hotClassTempTime = hotClassTempTime;
  this.hotClassTempTopic = hotClassTempTopic;
  this.hotClassTempView = hotClassTempView;
  this.hotClassTempView2 = hotClassTempView2;
  this.newCourseTempStatus = newCourseTempStatus;
  this.nothing = nothing;
  this.video = video;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RankCourseTempBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with a null parent, so the root gets no layout params from a container and is
  // attached nowhere.
  return inflate(inflater, null, false);
}

@NonNull
public static RankCourseTempBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the returned view is the layout's root and not the parent; attaching
  // is done on the next lines instead.
  View root = inflater.inflate(R.layout.rank_course_temp, parent, false);
  // attachToParent true requires a non-null parent; otherwise addView throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RankCourseTempBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is assigned before each search, so a break leaves it pointing at the failing view. For
  // example, if article, audio, hot_class_temp_img and hot_class_temp_lin are found but
  // hot_class_temp_number is not, the message names hot_class_temp_number and the rest are
  // skipped.
  missingId: {
    id = R.id.article;
    // findChildViewById looks only among the root's descendants, so the root's own id would not
    // match here.
    ImageView article = ViewBindings.findChildViewById(rootView, id);
    if (article == null) {
      break missingId;
    }

    id = R.id.audio;
    ImageView audio = ViewBindings.findChildViewById(rootView, id);
    if (audio == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_img;
    ImageView hotClassTempImg = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempImg == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_lin;
    RelativeLayout hotClassTempLin = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempLin == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_number;
    TextView hotClassTempNumber = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempNumber == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_time;
    TextView hotClassTempTime = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempTime == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_topic;
    TextView hotClassTempTopic = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempTopic == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_view;
    TextView hotClassTempView = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempView == null) {
      break missingId;
    }

    id = R.id.hot_class_temp_view2;
    TextView hotClassTempView2 = ViewBindings.findChildViewById(rootView, id);
    if (hotClassTempView2 == null) {
      break missingId;
    }

    id = R.id.new_course_temp_status;
    TextView newCourseTempStatus = ViewBindings.findChildViewById(rootView, id);
    if (newCourseTempStatus == null) {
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

    // Runs only when all twelve lookups succeeded.
    return new RankCourseTempBinding((ConstraintLayout) rootView, article, audio, hotClassTempImg,
        hotClassTempLin, hotClassTempNumber, hotClassTempTime, hotClassTempTopic, hotClassTempView,
        hotClassTempView2, newCourseTempStatus, nothing, video);
  }
  // Converts the failing numeric id into its package:type/entry name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
