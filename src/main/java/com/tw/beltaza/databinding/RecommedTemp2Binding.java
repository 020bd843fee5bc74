/*
 * Binds the recommed_temp2 layout, whose root must be a LinearLayout, to two fields. One is the
 * root itself under a second name; the other is a RecyclerView found beneath it. inflate creates
 * the layout and passes its root to bind. bind throws a NullPointerException naming
 * remain_course_recycle_view if that child is absent.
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

public final class RecommedTemp2Binding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout remainCourseRecycleLin;

@NonNull
public final RecyclerView remainCourseRecycleView;

private RecommedTemp2Binding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout remainCourseRecycleLin,
    @NonNull RecyclerView remainCourseRecycleView) {
  this.rootView = rootView;
  this.remainCourseRecycleLin = remainCourseRecycleLin;
  this.remainCourseRecycleView = remainCourseRecycleView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RecommedTemp2Binding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static RecommedTemp2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so that root is the inflated layout itself, which bind needs. Attaching,
  // if requested, follows separately.
  View root = inflater.inflate(R.layout.recommed_temp2, parent, false);
  // A true attachToParent with a null parent makes addView throw NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecommedTemp2Binding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    // This field is filled by casting the root itself, not by a lookup, so it and getRoot return
    // the same object. A root of another class fails here with ClassCastException before the
    // search runs.
    LinearLayout remainCourseRecycleLin = (LinearLayout) rootView;
    id = R.id.remain_course_recycle_view;
    RecyclerView remainCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
    if (remainCourseRecycleView == null) {
      break missingId;
    }

    return new RecommedTemp2Binding((LinearLayout) rootView, remainCourseRecycleLin,
        remainCourseRecycleView);
  }
  // id can only be remain_course_recycle_view here, since that is the only lookup that can break.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
