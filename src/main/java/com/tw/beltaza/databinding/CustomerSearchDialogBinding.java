/*
 * Binds the customer_search_dialog layout to typed view references. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up fifteen required children by ID in a
 * fixed order and hands them, with the root cast to ConstraintLayout, to the private constructor.
 * The caller either gets every reference or gets a NullPointerException that names the first ID it
 * could not find.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class CustomerSearchDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same view that bind searched, so the public fields are
   * children of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RadioButton resultBnt1;

  @NonNull
  public final RadioButton resultBnt2;

  @NonNull
  public final RadioButton resultBnt3;

  @NonNull
  public final RadioButton resultBnt4;

  @NonNull
  public final RadioButton resultBnt5;

  @NonNull
  public final RadioButton resultBnt6;

  @NonNull
  public final RadioButton resultBnt7;

  @NonNull
  public final RadioButton resultBnt8;

  @NonNull
  public final RadioButton resultBnt9;

  @NonNull
  public final RadioGroup resultGroup;

  @NonNull
  public final RadioGroup resultGroupType;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultType;

  /**
   * Only stores references and checks nothing, so the non-null promise on every field depends on
   * bind having rejected each null first.
   */
  private CustomerSearchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull RadioButton resultBnt1, @NonNull RadioButton resultBnt2,
      @NonNull RadioButton resultBnt3, @NonNull RadioButton resultBnt4,
      @NonNull RadioButton resultBnt5, @NonNull RadioButton resultBnt6,
      @NonNull RadioButton resultBnt7, @NonNull RadioButton resultBnt8,
      @NonNull RadioButton resultBnt9, @NonNull RadioGroup resultGroup,
      @NonNull RadioGroup resultGroupType, @NonNull TextView resultTitle,
      @NonNull TextView resultType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.resultBnt1 = resultBnt1;
    this.resultBnt2 = resultBnt2;
    this.resultBnt3 = resultBnt3;
    this.resultBnt4 = resultBnt4;
    this.resultBnt5 = resultBnt5;
    this.resultBnt6 = resultBnt6;
    this.resultBnt7 = resultBnt7;
    this.resultBnt8 = resultBnt8;
    this.resultBnt9 = resultBnt9;
    this.resultGroup = resultGroup;
    this.resultGroupType = resultGroupType;
    this.resultTitle = resultTitle;
    this.resultType = resultType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies no layout parameters from a container to the root and
   * attaches it nowhere, so the caller must add getRoot() itself.
   */
  @NonNull
  public static CustomerSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent supply layout parameters while
    // bind still gets the inflated root; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.customer_search_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchDialogBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that failed, and the error message below
    // relies on that.
    int id;
    // Any null lookup breaks out of this labelled block to the shared error, and only a complete
    // set reaches the return. For example, if result_bnt4 is absent, cancel through result_bnt3
    // are found, id stays at R.id.result_bnt4, and the nine lookups after it never run.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views under the root, not the root itself, and yields null
      // when no view has this ID.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.result_bnt1;
      RadioButton resultBnt1 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt1 == null) {
        break missingId;
      }

      id = R.id.result_bnt2;
      RadioButton resultBnt2 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt2 == null) {
        break missingId;
      }

      id = R.id.result_bnt3;
      RadioButton resultBnt3 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt3 == null) {
        break missingId;
      }

      id = R.id.result_bnt4;
      RadioButton resultBnt4 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt4 == null) {
        break missingId;
      }

      id = R.id.result_bnt5;
      RadioButton resultBnt5 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt5 == null) {
        break missingId;
      }

      id = R.id.result_bnt6;
      RadioButton resultBnt6 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt6 == null) {
        break missingId;
      }

      id = R.id.result_bnt7;
      RadioButton resultBnt7 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt7 == null) {
        break missingId;
      }

      id = R.id.result_bnt8;
      RadioButton resultBnt8 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt8 == null) {
        break missingId;
      }

      id = R.id.result_bnt9;
      RadioButton resultBnt9 = ViewBindings.findChildViewById(rootView, id);
      if (resultBnt9 == null) {
        break missingId;
      }

      id = R.id.result_group;
      RadioGroup resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.result_group_type;
      RadioGroup resultGroupType = ViewBindings.findChildViewById(rootView, id);
      if (resultGroupType == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_type;
      TextView resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomerSearchDialogBinding((ConstraintLayout) rootView, cancel, confirm,
          resultBnt1, resultBnt2, resultBnt3, resultBnt4, resultBnt5, resultBnt6, resultBnt7,
          resultBnt8, resultBnt9, resultGroup, resultGroupType, resultTitle, resultType);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, such as one
    // ending in id/result_type, so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
