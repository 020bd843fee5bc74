/*
 * Binds a layout whose root is a RelativeLayout and exposes its detail_string TextView as a public
 * field. inflate inflates the layout without attaching it, adds it to the parent only if asked,
 * then hands the root to bind. bind looks up the child view and returns the binding. If the child
 * is absent, bind throws NullPointerException with the missing view's resource name.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class SearchDetailListTmpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailString;

  private SearchDetailListTmpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailString) {
    this.rootView = rootView;
    this.detailString = detailString;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDetailListTmpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout size and margin attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDetailListTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_detail_list_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDetailListTmpBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    // Labeled block: any break jumps past the return to the error path below, so the return inside
    // runs only when every lookup has succeeded.
    missingId: {
      id = R.id.detail_string;
      TextView detailString = ViewBindings.findChildViewById(rootView, id);
      if (detailString == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a view of another type throws ClassCastException
      // here, after the child lookup.
      return new SearchDetailListTmpBinding((RelativeLayout) rootView, detailString);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message;
    // for example, a missing detail_string is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
