/*
 * Finds and holds the views of main_hot_topic: a ConstraintLayout with a title, a plain View, a
 * LinearLayout and eight topic text views. It uses plain view binding rather than data binding.
 * inflate creates the layout and passes its root to bind, which looks up each id in turn and
 * builds the binding only when all eleven are found. If any is absent, bind throws a
 * NullPointerException naming the resource, so a caller never receives a binding with a null
 * field.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

/**
 * View binding for main_hot_topic; every listed child is required.
 */
public final class MainHotTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainHotTopicTitle;

  @NonNull
  public final View mainHotTopicView;

  @NonNull
  public final LinearLayout mainHotTopicLin;

  /**
   * The eight topic text views are separate fields rather than an array, one per id from
   * main_hot_topic_1 to main_hot_topic_8.
   */
  @NonNull
  public final TextView mainHotTopic1;

  @NonNull
  public final TextView mainHotTopic2;

  @NonNull
  public final TextView mainHotTopic3;

  @NonNull
  public final TextView mainHotTopic4;

  @NonNull
  public final TextView mainHotTopic5;

  @NonNull
  public final TextView mainHotTopic6;

  @NonNull
  public final TextView mainHotTopic7;

  @NonNull
  public final TextView mainHotTopic8;

  private MainHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainHotTopicTitle, @NonNull View mainHotTopicView, @NonNull LinearLayout mainHotTopicLin, @NonNull TextView mainHotTopic1, @NonNull TextView mainHotTopic2, @NonNull TextView mainHotTopic3, @NonNull TextView mainHotTopic4, @NonNull TextView mainHotTopic5, @NonNull TextView mainHotTopic6, @NonNull TextView mainHotTopic7, @NonNull TextView mainHotTopic8) {
    this.rootView = rootView;
    this.mainHotTopicTitle = mainHotTopicTitle;
    this.mainHotTopicView = mainHotTopicView;
    this.mainHotTopicLin = mainHotTopicLin;
    this.mainHotTopic1 = mainHotTopic1;
    this.mainHotTopic2 = mainHotTopic2;
    this.mainHotTopic3 = mainHotTopic3;
    this.mainHotTopic4 = mainHotTopic4;
    this.mainHotTopic5 = mainHotTopic5;
    this.mainHotTopic6 = mainHotTopic6;
    this.mainHotTopic7 = mainHotTopic7;
    this.mainHotTopic8 = mainHotTopic8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of parent, which
    // bind needs; parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.main_hot_topic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHotTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a break leaves the block, id names the
    // view that was missing; views found earlier are discarded.
    missingId: {
      id = R.id.main_hot_topic_title;
      TextView mainHotTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopicTitle == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_view;
      View mainHotTopicView = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopicView == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_lin;
      LinearLayout mainHotTopicLin = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopicLin == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_1;
      TextView mainHotTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic1 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_2;
      TextView mainHotTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic2 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_3;
      TextView mainHotTopic3 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic3 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_4;
      TextView mainHotTopic4 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic4 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_5;
      TextView mainHotTopic5 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic5 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_6;
      TextView mainHotTopic6 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic6 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_7;
      TextView mainHotTopic7 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic7 == null) {
        break missingId;
      }

      id = R.id.main_hot_topic_8;
      TextView mainHotTopic8 = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic8 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new MainHotTopicBinding((ConstraintLayout) rootView, mainHotTopicTitle, mainHotTopicView, mainHotTopicLin, mainHotTopic1, mainHotTopic2, mainHotTopic3, mainHotTopic4, mainHotTopic5, mainHotTopic6, mainHotTopic7, mainHotTopic8);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/main_hot_topic_5 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
