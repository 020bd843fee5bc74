/*
 * Binds the recommed_temp layout, whose root must be a LinearLayout, to two fields. One is the
 * root itself under a second name; the other is a RecyclerView found beneath it. inflate creates
 * the layout and passes its root to bind. bind throws a NullPointerException naming
 * related_course_recycle_view if that child is absent.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class RecommedTempBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout relatedCourseRecycleLin;

@NonNull
public final RecyclerView relatedCourseRecycleView;

private RecommedTempBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout relatedCourseRecycleLin,
    @NonNull RecyclerView relatedCourseRecycleView) {
  this.rootView = rootView;
  this.relatedCourseRecycleLin = relatedCourseRecycleLin;
  this.relatedCourseRecycleView = relatedCourseRecycleView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RecommedTempBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static RecommedTempBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so that root is the inflated layout and not the parent. bind relies on
  // that, and attaching happens on the next lines.
  View root = inflater.inflate(R.layout.recommed_temp, parent, false);
  // Requires a non-null parent when attachToParent is true; otherwise addView throws
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecommedTempBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    // Taken from the root itself by a cast, because findChildViewById searches only below the
    // root; relatedCourseRecycleLin and getRoot therefore return the same object.
    LinearLayout relatedCourseRecycleLin = (LinearLayout) rootView;
    id = R.id.related_course_recycle_view;
    RecyclerView relatedCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
    if (relatedCourseRecycleView == null) {
      break missingId;
    }

    return new RecommedTempBinding((LinearLayout) rootView, relatedCourseRecycleLin,
        relatedCourseRecycleView);
  }
  // The only lookup that can break is related_course_recycle_view, so that is the name reported.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
