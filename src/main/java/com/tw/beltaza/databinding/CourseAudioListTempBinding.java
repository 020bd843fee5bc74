/*
 * Binds the course_audio_list_temp layout and exposes its play image and title text as fields.
 * Inflation passes the new root to bind, which finds both children under the root by id and throws
 * a NullPointerException naming the first one that is missing. The root must be a ConstraintLayout
 * or the cast in bind fails.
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

public final class CourseAudioListTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listPlay;

  @NonNull
  public final TextView listTitle;

  private CourseAudioListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listPlay, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listPlay = listPlay;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAudioListTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAudioListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_audio_list_temp, parent, false);
    // Attachment happens here rather than in the inflater so the call still returns the inflated
    // root, not the parent; a true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAudioListTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_play;
      ImageView listPlay = ViewBindings.findChildViewById(rootView, id);
      if (listPlay == null) {
        break missingId;
      }

      // Reached only when list_play was found; if list_title is missing, id now holds its value
      // and the exception reports list_title.
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      return new CourseAudioListTempBinding((ConstraintLayout) rootView, listPlay, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
