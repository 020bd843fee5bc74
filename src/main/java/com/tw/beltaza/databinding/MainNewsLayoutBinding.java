/*
 * Binds the views of the main_news_layout layout: a FrameLayout root, a tab bar, two RecyclerViews
 * and a LinearLayout. inflate inflates the layout and passes the root to bind, which checks four
 * ids in order and returns a binding only if all are found.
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

public final class MainNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView rvHotCourse;

  @NonNull
  public final RecyclerView rvNewsCourse;

  @NonNull
  public final TabLayout tabLayout;

  private MainNewsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutMore,
      @NonNull RecyclerView rvHotCourse, @NonNull RecyclerView rvNewsCourse,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.rvHotCourse = rvHotCourse;
    this.rvNewsCourse = rvNewsCourse;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static MainNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off and then added below only on request, so the view handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.main_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // layout_more is also an id in main_mission_layout. Because the lookup is confined to views
      // under rootView, each binding finds the view inside its own root.
      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.rv_hot_course;
      RecyclerView rvHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCourse == null) {
        break missingId;
      }

      id = R.id.rv_news_course;
      RecyclerView rvNewsCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsCourse == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a FrameLayout fails
      // this cast with a ClassCastException.
      return new MainNewsLayoutBinding((FrameLayout) rootView, layoutMore, rvHotCourse,
          rvNewsCourse, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example one ending in id/rv_hot_course when
    // that RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
