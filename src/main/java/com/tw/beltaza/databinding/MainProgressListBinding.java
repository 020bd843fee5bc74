/*
 * Exposes the views of the main_progress_list layout, which has a ConstraintLayout root. inflate
 * builds the tree from the layout and then calls bind, which looks up five ids one after another.
 * The first id not found under the root stops the search and is named in a NullPointerException.
 * On success, the root and the five views are stored in final fields that stay fixed for the life
 * of the binding.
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

public final class MainProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainProgressListLin;

  @NonNull
  public final TextView mainProgressListMore;

  @NonNull
  public final RecyclerView mainProgressListRecycleView;

  @NonNull
  public final TextView mainProgressListTitle;

  @NonNull
  public final View mainProgressListView;

  private MainProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainProgressListLin, @NonNull TextView mainProgressListMore,
      @NonNull RecyclerView mainProgressListRecycleView, @NonNull TextView mainProgressListTitle,
      @NonNull View mainProgressListView) {
    this.rootView = rootView;
    this.mainProgressListLin = mainProgressListLin;
    this.mainProgressListMore = mainProgressListMore;
    this.mainProgressListRecycleView = mainProgressListRecycleView;
    this.mainProgressListTitle = mainProgressListTitle;
    this.mainProgressListView = mainProgressListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is supplied. The manual addView below
    // keeps the root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.main_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainProgressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The label lets each failed check leave the block with a single break that skips the return,
    // instead of repeating the throw five times.
    missingId: {
      id = R.id.main_progress_list_lin;
      LinearLayout mainProgressListLin = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressListLin == null) {
        break missingId;
      }

      id = R.id.main_progress_list_more;
      TextView mainProgressListMore = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressListMore == null) {
        break missingId;
      }

      id = R.id.main_progress_list_recycle_view;
      RecyclerView mainProgressListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressListRecycleView == null) {
        break missingId;
      }

      id = R.id.main_progress_list_title;
      TextView mainProgressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressListTitle == null) {
        break missingId;
      }

      id = R.id.main_progress_list_view;
      View mainProgressListView = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressListView == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what makes the @NonNull fields
      // hold.
      return new MainProgressListBinding((ConstraintLayout) rootView, mainProgressListLin,
          mainProgressListMore, mainProgressListRecycleView, mainProgressListTitle,
          mainProgressListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if main_progress_list_more is absent, the message ends with
    // id/main_progress_list_more and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
