/*
 * Gives typed access to the views of the main_learn_task layout. inflate turns the layout into
 * views and hands its root to bind. bind looks up each required child by id in a fixed order and,
 * once all are found, passes them with the root to the private constructor. The fields are final,
 * so a binding only comes from bind or inflate and never changes afterwards. The first id that
 * cannot be found stops the lookup and raises a NullPointerException naming that resource, so a
 * layout missing any of these ids fails at bind time rather than on first use.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

/**
 * View binding for main_learn_task; every listed child is required.
 */
public final class MainLearnTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's root must
   * be one or binding ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainLearnTaskTitle;

  @NonNull
  public final View mainLearnTaskView;

  @NonNull
  public final LinearLayout mainLearnTaskLin;

  @NonNull
  public final ConstraintLayout mainLearnTaskLayout;

  /**
   * The first row's name, date, percentage text and progress bar; the mainLearnTaskIem2 fields
   * below form the same group for the second row inside mainLearnTaskLayout2.
   */
  @NonNull
  public final TextView mainLearnTaskIem1;

  @NonNull
  public final TextView mainLearnTaskIem1Date;

  @NonNull
  public final TextView mainLearnTaskIem1Percentage;

  @NonNull
  public final ProgressBar mainLearnTaskIem1ProgressBar;

  @NonNull
  public final ConstraintLayout mainLearnTaskLayout2;

  @NonNull
  public final TextView mainLearnTaskIem2;

  @NonNull
  public final TextView mainLearnTaskIem2Date;

  @NonNull
  public final TextView mainLearnTaskIem2Percentage;

  @NonNull
  public final ProgressBar mainLearnTaskIem2ProgressBar;

  /**
   * Declared as a TextView even though it is named as a button, so callers attach click listeners
   * to it as to any view.
   */
  @NonNull
  public final TextView allLearnTaskBtn;

  /**
   * Private, so every instance goes through bind, which guarantees that none of these arguments is
   * null.
   */
  private MainLearnTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainLearnTaskTitle, @NonNull View mainLearnTaskView, @NonNull LinearLayout mainLearnTaskLin, @NonNull ConstraintLayout mainLearnTaskLayout, @NonNull TextView mainLearnTaskIem1, @NonNull TextView mainLearnTaskIem1Date, @NonNull TextView mainLearnTaskIem1Percentage, @NonNull ProgressBar mainLearnTaskIem1ProgressBar, @NonNull ConstraintLayout mainLearnTaskLayout2, @NonNull TextView mainLearnTaskIem2, @NonNull TextView mainLearnTaskIem2Date, @NonNull TextView mainLearnTaskIem2Percentage, @NonNull ProgressBar mainLearnTaskIem2ProgressBar, @NonNull TextView allLearnTaskBtn) {
    this.rootView = rootView;
    this.mainLearnTaskTitle = mainLearnTaskTitle;
    this.mainLearnTaskView = mainLearnTaskView;
    this.mainLearnTaskLin = mainLearnTaskLin;
    this.mainLearnTaskLayout = mainLearnTaskLayout;
    this.mainLearnTaskIem1 = mainLearnTaskIem1;
    this.mainLearnTaskIem1Date = mainLearnTaskIem1Date;
    this.mainLearnTaskIem1Percentage = mainLearnTaskIem1Percentage;
    this.mainLearnTaskIem1ProgressBar = mainLearnTaskIem1ProgressBar;
    this.mainLearnTaskLayout2 = mainLearnTaskLayout2;
    this.mainLearnTaskIem2 = mainLearnTaskIem2;
    this.mainLearnTaskIem2Date = mainLearnTaskIem2Date;
    this.mainLearnTaskIem2Percentage = mainLearnTaskIem2Percentage;
    this.mainLearnTaskIem2ProgressBar = mainLearnTaskIem2ProgressBar;
    this.allLearnTaskBtn = allLearnTaskBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes of the layout's root are not resolved against any
   * container until the caller adds the root somewhere.
   */
  @NonNull
  public static MainLearnTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLearnTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because inflating with true would
    // return the parent rather than the layout root that bind needs; the root is then added by
    // hand below.
    View root = inflater.inflate(R.layout.main_learn_task, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLearnTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a lookup fails the error path below can name the
    // id that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; the return inside it
    // is reached only when all fifteen views were found.
    missingId: {
      id = R.id.main_learn_task_title;
      TextView mainLearnTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskTitle == null) {
        break missingId;
      }

      id = R.id.main_learn_task_view;
      View mainLearnTaskView = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskView == null) {
        break missingId;
      }

      id = R.id.main_learn_task_lin;
      LinearLayout mainLearnTaskLin = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskLin == null) {
        break missingId;
      }

      id = R.id.main_learn_task_layout;
      ConstraintLayout mainLearnTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskLayout == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem1;
      TextView mainLearnTaskIem1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem1 == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem1_date;
      TextView mainLearnTaskIem1Date = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem1Date == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem1_percentage;
      TextView mainLearnTaskIem1Percentage = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem1Percentage == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem1_progress_bar;
      ProgressBar mainLearnTaskIem1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem1ProgressBar == null) {
        break missingId;
      }

      id = R.id.main_learn_task_layout2;
      ConstraintLayout mainLearnTaskLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskLayout2 == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem2;
      TextView mainLearnTaskIem2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem2 == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem2_date;
      TextView mainLearnTaskIem2Date = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem2Date == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem2_percentage;
      TextView mainLearnTaskIem2Percentage = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem2Percentage == null) {
        break missingId;
      }

      id = R.id.main_learn_task_iem2_progress_bar;
      ProgressBar mainLearnTaskIem2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTaskIem2ProgressBar == null) {
        break missingId;
      }

      id = R.id.all_learn_task_btn;
      TextView allLearnTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (allLearnTaskBtn == null) {
        break missingId;
      }

      return new MainLearnTaskBinding((ConstraintLayout) rootView, mainLearnTaskTitle, mainLearnTaskView, mainLearnTaskLin, mainLearnTaskLayout, mainLearnTaskIem1, mainLearnTaskIem1Date, mainLearnTaskIem1Percentage, mainLearnTaskIem1ProgressBar, mainLearnTaskLayout2, mainLearnTaskIem2, mainLearnTaskIem2Date, mainLearnTaskIem2Percentage, mainLearnTaskIem2ProgressBar, allLearnTaskBtn);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the exception
    // message point at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
