/*
 * Binds the progress_list_temp layout. inflate creates the view tree and bind looks up nine child
 * views (five ImageViews and four TextViews), keeping them in final fields next to the root
 * ConstraintLayout. Some IDs are shared with the other bindings, but each binding searches only
 * under the root it is given. bind either returns a holder with every field set or throws on the
 * first missing ID.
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

public final class ProgressListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView nothing;

  @NonNull
  public final TextView progressListTempClassTime;

  @NonNull
  public final ImageView progressListTempImg;

  @NonNull
  public final TextView progressListTempTopic;

  /**
   * R.id.promo_course_temp_left_view and left_view2 are also looked up by
   * PromoCourseListTempBinding, and left_view by PromoCourseTempBinding. Changing these ID
   * resources affects all of those bindings.
   */
  @NonNull
  public final TextView promoCourseTempLeftView;

  @NonNull
  public final TextView promoCourseTempLeftView2;

  @NonNull
  public final ImageView video;

  /**
   * Only bind calls this, after all nine lookups have returned non-null, so no checks are repeated
   * here.
   */
  private ProgressListTempBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView article,
      @NonNull ImageView audio, @NonNull ImageView nothing,
      @NonNull TextView progressListTempClassTime, @NonNull ImageView progressListTempImg,
      @NonNull TextView progressListTempTopic, @NonNull TextView promoCourseTempLeftView,
      @NonNull TextView promoCourseTempLeftView2, @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.nothing = nothing;
    this.progressListTempClassTime = progressListTempClassTime;
    this.progressListTempImg = progressListTempImg;
    this.progressListTempTopic = progressListTempTopic;
    this.promoCourseTempLeftView = promoCourseTempLeftView;
    this.promoCourseTempLeftView2 = promoCourseTempLeftView2;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and gets no parent layout params until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root, which bind needs.
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_list_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // This order differs from NewCourseTempBinding, since nothing comes third here. If both
      // nothing and video are missing, only nothing is reported.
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

      id = R.id.nothing;
      ImageView nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.progress_list_temp_class_time;
      TextView progressListTempClassTime = ViewBindings.findChildViewById(rootView, id);
      if (progressListTempClassTime == null) {
        break missingId;
      }

      id = R.id.progress_list_temp_img;
      ImageView progressListTempImg = ViewBindings.findChildViewById(rootView, id);
      if (progressListTempImg == null) {
        break missingId;
      }

      id = R.id.progress_list_temp_topic;
      TextView progressListTempTopic = ViewBindings.findChildViewById(rootView, id);
      if (progressListTempTopic == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_left_view;
      TextView promoCourseTempLeftView = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLeftView == null) {
        break missingId;
      }

      id = R.id.promo_course_temp_left_view2;
      TextView promoCourseTempLeftView2 = ViewBindings.findChildViewById(rootView, id);
      if (promoCourseTempLeftView2 == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ProgressListTempBinding((ConstraintLayout) rootView, article, audio, nothing,
          progressListTempClassTime, progressListTempImg, progressListTempTopic,
          promoCourseTempLeftView, promoCourseTempLeftView2, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name has the package:type/entry form, so a missing video view gives a message
    // ending in id/video.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
