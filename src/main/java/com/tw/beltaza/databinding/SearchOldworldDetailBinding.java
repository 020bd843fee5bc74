/*
 * Binds a RelativeLayout-rooted layout with a RecyclerView, three TextViews and one plain View,
 * each exposed as a public final field. inflate inflates detached, attaches to the parent only on
 * request, then runs bind. bind fetches the five children in declaration order, reassigning id
 * before each lookup. The first null result leaves the labeled block, and bind throws
 * NullPointerException naming that id, so it never returns a partly filled binding.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class SearchOldworldDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchDetailClean;

  /**
   * The list widget from the layout; feeding it an adapter and layout manager is left to the code
   * holding the binding.
   */
  @NonNull
  public final RecyclerView searchDetailRecycleView;

  @NonNull
  public final TextView searchDetailTitle;

  @NonNull
  public final TextView searchNoDetail;

  /**
   * Declared as a bare View, so only View methods are available on it without a cast; the lookup
   * accepts any view class for this id.
   */
  @NonNull
  public final View vies;

  private SearchOldworldDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchDetailClean, @NonNull RecyclerView searchDetailRecycleView,
      @NonNull TextView searchDetailTitle, @NonNull TextView searchNoDetail, @NonNull View vies) {
    this.rootView = rootView;
    this.searchDetailClean = searchDetailClean;
    this.searchDetailRecycleView = searchDetailRecycleView;
    this.searchDetailTitle = searchDetailTitle;
    this.searchNoDetail = searchNoDetail;
    this.vies = vies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOldworldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: it passes null and false, so no attachment
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOldworldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_oldworld_detail, parent, false);
    // Attachment is done by hand after inflation, so the view is added exactly once and only when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOldworldDetailBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    // id is reassigned before each lookup, so when a break fires it still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.search_detail_clean;
      TextView searchDetailClean = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailClean == null) {
        break missingId;
      }

      id = R.id.search_detail_recycle_view;
      RecyclerView searchDetailRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailRecycleView == null) {
        break missingId;
      }

      id = R.id.search_detail_title;
      TextView searchDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailTitle == null) {
        break missingId;
      }

      id = R.id.search_no_detail;
      TextView searchNoDetail = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDetail == null) {
        break missingId;
      }

      // Last lookup: if every earlier child is present but vies is missing, the message names
      // vies.
      id = R.id.vies;
      View vies = ViewBindings.findChildViewById(rootView, id);
      if (vies == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order, so adding a child
      // means updating both this call and the constructor.
      return new SearchOldworldDetailBinding((RelativeLayout) rootView, searchDetailClean,
          searchDetailRecycleView, searchDetailTitle, searchNoDetail, vies);
    }
    // Only reached through a break, so id is always set here; resolving it to a name can itself
    // throw if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
