/*
 * Binds the recommend_learn_more_course layout to four child-view fields under a ConstraintLayout
 * root. inflate inflates the layout, optionally adds it to a parent, and calls bind. bind finds
 * lin, recycle_view, title and view in that order and builds the binding only if all four exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class RecommendLearnMoreCourseBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout lin;

@NonNull
public final RecyclerView recycleView;

@NonNull
public final TextView title;

/**
 * Typed as plain View, so any view class under this id is accepted.
 */
@NonNull
public final View view;

private RecommendLearnMoreCourseBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout lin, @NonNull RecyclerView recycleView, @NonNull TextView title,
    @NonNull View view) {
  this.rootView = rootView;
  this.lin = lin;
  this.recycleView = recycleView;
  this.title = title;
  this.view = view;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecommendLearnMoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static RecommendLearnMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so that root is the layout's own root and not the parent; bind casts and
  // searches that view.
  View root = inflater.inflate(R.layout.recommend_learn_more_course, parent, false);
  // A null parent with attachToParent true makes addView throw NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecommendLearnMoreCourseBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is set before each search, so after a break it names the failing view. For example, if lin
  // and recycle_view are found but title is not, the message names title and view is never
  // searched.
  missingId: {
    id = R.id.lin;
    LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
    if (lin == null) {
      break missingId;
    }

    id = R.id.recycle_view;
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
    if (recycleView == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.view;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      break missingId;
    }

    // The cast to ConstraintLayout runs only after all four lookups succeed, so a root of another
    // class fails here with ClassCastException.
    return new RecommendLearnMoreCourseBinding((ConstraintLayout) rootView, lin, recycleView, title,
        view);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
