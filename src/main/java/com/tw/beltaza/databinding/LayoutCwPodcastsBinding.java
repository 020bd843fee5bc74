/*
 * Gives typed access to the views of layout_cw_podcasts: a ConstraintLayout root holding a
 * LinearLayout, a RecyclerView, a title TextView and a plain View. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, then pass it to bind. bind looks up
 * each required child by id and throws if one is absent, and it is the only place instances are
 * created, so every field of a binding is non-null.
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

public final class LayoutCwPodcastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named layout_2 although bind looks it up under R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView mainCwPodcastsRecycleView;

  @NonNull
  public final TextView mainCwPodcastsTitle;

  @NonNull
  public final View mainCwPodcastsView;

  private LayoutCwPodcastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView mainCwPodcastsRecycleView,
      @NonNull TextView mainCwPodcastsTitle, @NonNull View mainCwPodcastsView) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.mainCwPodcastsRecycleView = mainCwPodcastsRecycleView;
    this.mainCwPodcastsTitle = mainCwPodcastsTitle;
    this.mainCwPodcastsView = mainCwPodcastsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCwPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCwPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind receives the ConstraintLayout; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_cw_podcasts, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCwPodcastsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this order and id always holds the id being checked, so the first missing
      // view is reported; if both the title and the last view are absent, the message names
      // main_cw_podcasts_title.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.main_cw_podcasts_recycle_view;
      RecyclerView mainCwPodcastsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainCwPodcastsRecycleView == null) {
        break missingId;
      }

      id = R.id.main_cw_podcasts_title;
      TextView mainCwPodcastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainCwPodcastsTitle == null) {
        break missingId;
      }

      id = R.id.main_cw_podcasts_view;
      View mainCwPodcastsView = ViewBindings.findChildViewById(rootView, id);
      if (mainCwPodcastsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutCwPodcastsBinding((ConstraintLayout) rootView, layout,
          mainCwPodcastsRecycleView, mainCwPodcastsTitle, mainCwPodcastsView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
