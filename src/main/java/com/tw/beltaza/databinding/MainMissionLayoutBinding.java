/*
 * Binds the views of the main_mission_layout layout, whose FrameLayout root contains a tab bar,
 * three RecyclerViews and a LinearLayout. inflate builds the view tree and forwards its root to
 * bind, which checks five ids in order and stops at the first one not found under the root. The
 * constructor is private, so an instance exists only after all five views were found.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;

public final class MainMissionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView rvElectiveTask;

  @NonNull
  public final RecyclerView rvProgressTask;

  @NonNull
  public final RecyclerView rvRequiredTask;

  @NonNull
  public final TabLayout tabLayoutMission;

  private MainMissionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutMore, @NonNull RecyclerView rvElectiveTask,
      @NonNull RecyclerView rvProgressTask, @NonNull RecyclerView rvRequiredTask,
      @NonNull TabLayout tabLayoutMission) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.rvElectiveTask = rvElectiveTask;
    this.rvProgressTask = rvProgressTask;
    this.rvRequiredTask = rvRequiredTask;
    this.tabLayoutMission = tabLayoutMission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mission_layout, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException. The view is attached before bind runs, which does not change what bind
    // finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.rv_elective_task;
      RecyclerView rvElectiveTask = ViewBindings.findChildViewById(rootView, id);
      if (rvElectiveTask == null) {
        break missingId;
      }

      id = R.id.rv_progress_task;
      RecyclerView rvProgressTask = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressTask == null) {
        break missingId;
      }

      id = R.id.rv_required_task;
      RecyclerView rvRequiredTask = ViewBindings.findChildViewById(rootView, id);
      if (rvRequiredTask == null) {
        break missingId;
      }

      // The tab layout is checked last, so if both it and an earlier view were missing, the
      // exception names only the earlier one.
      id = R.id.tab_layout_mission;
      TabLayout tabLayoutMission = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMission == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a FrameLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new MainMissionLayoutBinding((FrameLayout) rootView, layoutMore, rvElectiveTask,
          rvProgressTask, rvRequiredTask, tabLayoutMission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
