/*
 * Holds typed references to the nine child views of main_class_object2 and its ConstraintLayout
 * root. Either inflate overload builds the tree and hands it to bind, which looks up each child by
 * id in a fixed order and constructs the holder only when all are found; otherwise it throws,
 * naming the first id that was absent. The references are set once at construction, so they
 * describe the tree as it was when bound.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class MainClassObject2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo2;

  @NonNull
  public final LinearLayout mainClassObjectLin2;

  @NonNull
  public final LinearLayout mainClassObjectLinear2;

  @NonNull
  public final RecyclerView mainClassObjectRecycleView2;

  @NonNull
  public final RelativeLayout mainClassObjectRel2;

  @NonNull
  public final TextView mainClassObjectText2;

  @NonNull
  public final TextView mainClassObjectText3;

  @NonNull
  public final TextView mainClassObjectTitle2;

  @NonNull
  public final View mainClassObjectView2;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private MainClassObject2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo2,
      @NonNull LinearLayout mainClassObjectLin2, @NonNull LinearLayout mainClassObjectLinear2,
      @NonNull RecyclerView mainClassObjectRecycleView2,
      @NonNull RelativeLayout mainClassObjectRel2, @NonNull TextView mainClassObjectText2,
      @NonNull TextView mainClassObjectText3, @NonNull TextView mainClassObjectTitle2,
      @NonNull View mainClassObjectView2) {
    this.rootView = rootView;
    this.btnGo2 = btnGo2;
    this.mainClassObjectLin2 = mainClassObjectLin2;
    this.mainClassObjectLinear2 = mainClassObjectLinear2;
    this.mainClassObjectRecycleView2 = mainClassObjectRecycleView2;
    this.mainClassObjectRel2 = mainClassObjectRel2;
    this.mainClassObjectText2 = mainClassObjectText2;
    this.mainClassObjectText3 = mainClassObjectText3;
    this.mainClassObjectTitle2 = mainClassObjectTitle2;
    this.mainClassObjectView2 = mainClassObjectView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainClassObject2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainClassObject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself rather than parent,
    // which bind needs for its ConstraintLayout cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_class_object2, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainClassObject2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below, so only a complete set of
    // nine views reaches the return inside it.
    missingId: {
      id = R.id.btn_go2;
      // The view type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      Button btnGo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGo2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_lin2;
      LinearLayout mainClassObjectLin2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectLin2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_linear2;
      LinearLayout mainClassObjectLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectLinear2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_recycle_view2;
      RecyclerView mainClassObjectRecycleView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectRecycleView2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_rel2;
      RelativeLayout mainClassObjectRel2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectRel2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_text2;
      TextView mainClassObjectText2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectText2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_text3;
      TextView mainClassObjectText3 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectText3 == null) {
        break missingId;
      }

      id = R.id.main_class_object_title2;
      TextView mainClassObjectTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectTitle2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_view2;
      View mainClassObjectView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectView2 == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MainClassObject2Binding((ConstraintLayout) rootView, btnGo2, mainClassObjectLin2,
          mainClassObjectLinear2, mainClassObjectRecycleView2, mainClassObjectRel2,
          mainClassObjectText2, mainClassObjectText3, mainClassObjectTitle2, mainClassObjectView2);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName turns it into package:type/name, so a missing button gives a message ending
    // in id/btn_go2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
