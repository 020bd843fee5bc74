/*
 * Gives typed access to the three required children of R.layout.fragment_student_learn_topic,
 * whose top view is a LinearLayout. inflate creates the tree and passes it to bind, which finds
 * information, nothing and scrollView by ID and builds the binding; if one is missing, bind raises
 * an exception naming its ID.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.tw.beltaza.util.MyScroollView;

public final class FragmentStudentLearnTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView nothing;

  /**
   * Held as MyScroollView, so the view under R.id.scroll_view must be of that class for the
   * lookup's result to be assigned.
   */
  @NonNull
  public final MyScroollView scrollView;

  private FragmentStudentLearnTopicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView information, @NonNull TextView nothing,
      @NonNull MyScroollView scrollView) {
    this.rootView = rootView;
    this.information = information;
    this.nothing = nothing;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentLearnTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentLearnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_student_learn_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentLearnTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Views are checked in the order information, nothing, scroll_view; the first null one decides
    // which ID appears in the message.
    missingId: {
      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.nothing;
      TextView nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScroollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentStudentLearnTopicBinding((LinearLayout) rootView, information, nothing,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
