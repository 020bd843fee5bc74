/*
 * Gives typed access to the views of the main_manager_recommended layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up four child views
 * by id in a fixed order and then either wraps them with the root in a new instance or throws when
 * one is absent. Only bind creates instances, so every public field is set once and is never null.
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

public final class MainManagerRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainManagerRecommendedLin;

  @NonNull
  public final RecyclerView mainManagerRecommendedRecycleView;

  @NonNull
  public final TextView mainManagerRecommendedTitle;

  @NonNull
  public final View mainManagerRecommendedtView;

  private MainManagerRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainManagerRecommendedLin,
      @NonNull RecyclerView mainManagerRecommendedRecycleView,
      @NonNull TextView mainManagerRecommendedTitle, @NonNull View mainManagerRecommendedtView) {
    this.rootView = rootView;
    this.mainManagerRecommendedLin = mainManagerRecommendedLin;
    this.mainManagerRecommendedRecycleView = mainManagerRecommendedRecycleView;
    this.mainManagerRecommendedTitle = mainManagerRecommendedTitle;
    this.mainManagerRecommendedtView = mainManagerRecommendedtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainManagerRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters have nothing to be resolved against, and
    // the result is never attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainManagerRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here and done by hand below, so the view passed to bind is the
    // layout's own root; asked to attach, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.main_manager_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainManagerRecommendedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break below skips the return and lands on the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.main_manager_recommended_lin;
      LinearLayout mainManagerRecommendedLin = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerRecommendedLin == null) {
        break missingId;
      }

      id = R.id.main_manager_recommended_recycle_view;
      RecyclerView mainManagerRecommendedRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerRecommendedRecycleView == null) {
        break missingId;
      }

      id = R.id.main_manager_recommended_title;
      TextView mainManagerRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.main_manager_recommendedt_view;
      View mainManagerRecommendedtView = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerRecommendedtView == null) {
        break missingId;
      }

      return new MainManagerRecommendedBinding((ConstraintLayout) rootView, mainManagerRecommendedLin,
          mainManagerRecommendedRecycleView, mainManagerRecommendedTitle,
          mainManagerRecommendedtView);
    }
    // getResourceName gives the package:type/entry form, so a missing recycler view yields a
    // message ending in id/main_manager_recommended_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
