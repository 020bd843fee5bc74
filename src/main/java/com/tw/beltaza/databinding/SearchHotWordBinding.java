/*
 * Binds a ConstraintLayout-rooted layout that holds a FlowLayout and a title TextView, exposing
 * both as public fields. inflate inflates the layout detached, attaches it to the parent only on
 * request and then calls bind. bind looks up each child in a fixed order and builds the binding
 * only when all of them are found. The first missing child ends the search, and bind throws with
 * that child's resource name.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.tw.beltaza.util.FlowLayout;

public final class SearchHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout searchHotLin;

  @NonNull
  public final TextView searchHotTitle;

  private SearchHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout searchHotLin, @NonNull TextView searchHotTitle) {
    this.rootView = rootView;
    this.searchHotLin = searchHotLin;
    this.searchHotTitle = searchHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotWordBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Order matters for error reporting: if both children are missing, the message names
      // search_hot_lin, because that lookup runs first and breaks out before search_hot_title is
      // tried.
      id = R.id.search_hot_lin;
      // findChildViewById returns null when no view has the id; its generic result is cast on
      // assignment, so a view of the wrong class throws ClassCastException rather than taking the
      // missing-view path.
      FlowLayout searchHotLin = ViewBindings.findChildViewById(rootView, id);
      if (searchHotLin == null) {
        break missingId;
      }

      id = R.id.search_hot_title;
      TextView searchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; any other
      // root type throws here.
      return new SearchHotWordBinding((ConstraintLayout) rootView, searchHotLin, searchHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
