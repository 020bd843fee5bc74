/*
 * Gives typed, non-null access to the views of the activity_edit_class_object layout. The layout
 * has a ConstraintLayout root, two buttons, a title, a description, a toolbar, and eight TextView
 * and ImageView pairs. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up each of the twenty-one children by resource ID in a fixed order and stops
 * at the first one that is absent. Only when every lookup succeeds does bind reach the private
 * constructor, so every field of a returned instance is set. An instance keeps no other state;
 * callers reach the whole tree through getRoot.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class ActivityEditClassObjectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it was given, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView digit;

  /**
   * Each of the eight option TextViews has a matching ImageView with the same base name and a
   * Select suffix. bind looks up each pair one after the other.
   */
  @NonNull
  public final ImageView digitSelect;

  @NonNull
  public final TextView innovation;

  @NonNull
  public final ImageView innovationSelect;

  @NonNull
  public final TextView international;

  @NonNull
  public final ImageView internationalSelect;

  @NonNull
  public final TextView leadership;

  @NonNull
  public final ImageView leadershipSelect;

  @NonNull
  public final TextView manage;

  @NonNull
  public final ImageView manageSelect;

  @NonNull
  public final TextView market;

  @NonNull
  public final ImageView marketSelect;

  @NonNull
  public final TextView operational;

  @NonNull
  public final ImageView operationalSelect;

  @NonNull
  public final TextView strategy;

  @NonNull
  public final ImageView strategySelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditClassObjectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSub, @NonNull TextView description, @NonNull TextView digit,
      @NonNull ImageView digitSelect, @NonNull TextView innovation,
      @NonNull ImageView innovationSelect, @NonNull TextView international,
      @NonNull ImageView internationalSelect, @NonNull TextView leadership,
      @NonNull ImageView leadershipSelect, @NonNull TextView manage, @NonNull ImageView manageSelect,
      @NonNull TextView market, @NonNull ImageView marketSelect, @NonNull TextView operational,
      @NonNull ImageView operationalSelect, @NonNull TextView strategy,
      @NonNull ImageView strategySelect, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSub = btnSub;
    this.description = description;
    this.digit = digit;
    this.digitSelect = digitSelect;
    this.innovation = innovation;
    this.innovationSelect = innovationSelect;
    this.international = international;
    this.internationalSelect = internationalSelect;
    this.leadership = leadership;
    this.leadershipSelect = leadershipSelect;
    this.manage = manage;
    this.manageSelect = manageSelect;
    this.market = market;
    this.marketSelect = marketSelect;
    this.operational = operational;
    this.operationalSelect = operationalSelect;
    this.strategy = strategy;
    this.strategySelect = strategySelect;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. With no parent, the root's
   * layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivityEditClassObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClassObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params for the
    // root, and the inflater then returns the layout's own root rather than the parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.activity_edit_class_object, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClassObjectBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the message below can name the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw. The block ends in a return,
    // so a successful run never reaches the throw.
    missingId: {
      id = R.id.btn_skip;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // ID. The result is assigned straight to the Button type.
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.digit;
      TextView digit = ViewBindings.findChildViewById(rootView, id);
      if (digit == null) {
        break missingId;
      }

      id = R.id.digit_select;
      ImageView digitSelect = ViewBindings.findChildViewById(rootView, id);
      if (digitSelect == null) {
        break missingId;
      }

      id = R.id.innovation;
      TextView innovation = ViewBindings.findChildViewById(rootView, id);
      if (innovation == null) {
        break missingId;
      }

      id = R.id.innovation_select;
      ImageView innovationSelect = ViewBindings.findChildViewById(rootView, id);
      if (innovationSelect == null) {
        break missingId;
      }

      id = R.id.international;
      TextView international = ViewBindings.findChildViewById(rootView, id);
      if (international == null) {
        break missingId;
      }

      id = R.id.international_select;
      ImageView internationalSelect = ViewBindings.findChildViewById(rootView, id);
      if (internationalSelect == null) {
        break missingId;
      }

      id = R.id.leadership;
      TextView leadership = ViewBindings.findChildViewById(rootView, id);
      if (leadership == null) {
        break missingId;
      }

      id = R.id.leadership_select;
      ImageView leadershipSelect = ViewBindings.findChildViewById(rootView, id);
      if (leadershipSelect == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.manage_select;
      ImageView manageSelect = ViewBindings.findChildViewById(rootView, id);
      if (manageSelect == null) {
        break missingId;
      }

      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.market_select;
      ImageView marketSelect = ViewBindings.findChildViewById(rootView, id);
      if (marketSelect == null) {
        break missingId;
      }

      id = R.id.operational;
      TextView operational = ViewBindings.findChildViewById(rootView, id);
      if (operational == null) {
        break missingId;
      }

      id = R.id.operational_select;
      ImageView operationalSelect = ViewBindings.findChildViewById(rootView, id);
      if (operationalSelect == null) {
        break missingId;
      }

      id = R.id.strategy;
      TextView strategy = ViewBindings.findChildViewById(rootView, id);
      if (strategy == null) {
        break missingId;
      }

      id = R.id.strategy_select;
      ImageView strategySelect = ViewBindings.findChildViewById(rootView, id);
      if (strategySelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children were found, so a wrong root type shows
      // up as ClassCastException and not as a missing-ID error.
      return new ActivityEditClassObjectBinding((ConstraintLayout) rootView, btnSkip, btnSub,
          description, digit, digitSelect, innovation, innovationSelect, international,
          internationalSelect, leadership, leadershipSelect, manage, manageSelect, market,
          marketSelect, operational, operationalSelect, strategy, strategySelect, title, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // skip button gives a name ending in id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never have to null-check the result of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
