/*
 * Binds the fragment_class_object layout, whose ConstraintLayout root must hold eight LinearLayout
 * children found by ID in a fixed order. The inflate overloads create the tree and hand the root
 * to bind. bind either finds all eight and builds a binding with final public fields, or throws a
 * NullPointerException naming the first missing ID. All eight fields share one type, so only the
 * constructor's argument order ties each field to its view.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FragmentClassObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout digitLin;

  @NonNull
  public final LinearLayout innovationLin;

  @NonNull
  public final LinearLayout internationalLin;

  @NonNull
  public final LinearLayout leadershipLin;

  @NonNull
  public final LinearLayout manageLin;

  @NonNull
  public final LinearLayout marketLin;

  @NonNull
  public final LinearLayout operationalLin;

  @NonNull
  public final LinearLayout strategyLin;

  /**
   * Every parameter is a LinearLayout, so a swapped pair in the call from bind compiles and binds
   * fields to the wrong views; keep this order matched to the lookups.
   */
  private FragmentClassObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout digitLin, @NonNull LinearLayout innovationLin,
      @NonNull LinearLayout internationalLin, @NonNull LinearLayout leadershipLin,
      @NonNull LinearLayout manageLin, @NonNull LinearLayout marketLin,
      @NonNull LinearLayout operationalLin, @NonNull LinearLayout strategyLin) {
    this.rootView = rootView;
    this.digitLin = digitLin;
    this.innovationLin = innovationLin;
    this.internationalLin = internationalLin;
    this.leadershipLin = leadershipLin;
    this.manageLin = manageLin;
    this.marketLin = marketLin;
    this.operationalLin = operationalLin;
    this.strategyLin = strategyLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root and not the parent;
    // attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.fragment_class_object, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassObjectBinding bind(@NonNull View rootView) {
    int id;
    // Example: if manage_lin is missing, four lookups succeed, id stays at R.id.manage_lin, and
    // market_lin, operational_lin and strategy_lin are never searched.
    missingId: {
      id = R.id.digit_lin;
      // Searches the views under the root, not the root itself; the result is cast to
      // LinearLayout, so a view of another class with this ID throws ClassCastException.
      LinearLayout digitLin = ViewBindings.findChildViewById(rootView, id);
      if (digitLin == null) {
        break missingId;
      }

      id = R.id.innovation_lin;
      LinearLayout innovationLin = ViewBindings.findChildViewById(rootView, id);
      if (innovationLin == null) {
        break missingId;
      }

      id = R.id.international_lin;
      LinearLayout internationalLin = ViewBindings.findChildViewById(rootView, id);
      if (internationalLin == null) {
        break missingId;
      }

      id = R.id.leadership_lin;
      LinearLayout leadershipLin = ViewBindings.findChildViewById(rootView, id);
      if (leadershipLin == null) {
        break missingId;
      }

      id = R.id.manage_lin;
      LinearLayout manageLin = ViewBindings.findChildViewById(rootView, id);
      if (manageLin == null) {
        break missingId;
      }

      id = R.id.market_lin;
      LinearLayout marketLin = ViewBindings.findChildViewById(rootView, id);
      if (marketLin == null) {
        break missingId;
      }

      id = R.id.operational_lin;
      LinearLayout operationalLin = ViewBindings.findChildViewById(rootView, id);
      if (operationalLin == null) {
        break missingId;
      }

      id = R.id.strategy_lin;
      LinearLayout strategyLin = ViewBindings.findChildViewById(rootView, id);
      if (strategyLin == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentClassObjectBinding((ConstraintLayout) rootView, digitLin, innovationLin,
          internationalLin, leadershipLin, manageLin, marketLin, operationalLin, strategyLin);
    }
    // id holds the ID whose lookup broke out of the block, and getResourceName renders it as a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
