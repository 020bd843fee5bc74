/*
 * Binds main_class_object: its ConstraintLayout root plus nine named children that include a
 * button, a RecyclerView and three text views. inflate creates the tree and delegates to bind,
 * which resolves the children by id one after another and either returns a holder with every field
 * set or throws a NullPointerException naming the first absent id. Its shape matches the
 * main_class_object2 binding, except that this one binds mainClassObjectText and
 * mainClassObjectText2 where that one binds mainClassObjectText2 and mainClassObjectText3.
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

public final class MainClassObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout mainClassObjectLin;

  @NonNull
  public final LinearLayout mainClassObjectLinear;

  @NonNull
  public final RecyclerView mainClassObjectRecycleView;

  @NonNull
  public final RelativeLayout mainClassObjectRel;

  @NonNull
  public final TextView mainClassObjectText;

  @NonNull
  public final TextView mainClassObjectText2;

  @NonNull
  public final TextView mainClassObjectTitle;

  @NonNull
  public final View mainClassObjectView;

  /**
   * Private so that bind is the only way to obtain an instance, which means every field is
   * non-null.
   */
  private MainClassObjectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull LinearLayout mainClassObjectLin, @NonNull LinearLayout mainClassObjectLinear,
      @NonNull RecyclerView mainClassObjectRecycleView,
      @NonNull RelativeLayout mainClassObjectRel, @NonNull TextView mainClassObjectText,
      @NonNull TextView mainClassObjectText2, @NonNull TextView mainClassObjectTitle,
      @NonNull View mainClassObjectView) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.mainClassObjectLin = mainClassObjectLin;
    this.mainClassObjectLinear = mainClassObjectLinear;
    this.mainClassObjectRecycleView = mainClassObjectRecycleView;
    this.mainClassObjectRel = mainClassObjectRel;
    this.mainClassObjectText = mainClassObjectText;
    this.mainClassObjectText2 = mainClassObjectText2;
    this.mainClassObjectTitle = mainClassObjectTitle;
    this.mainClassObjectView = mainClassObjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainClassObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainClassObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, not parent; bind casts
    // that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_class_object, parent, false);
    // Attaching is done here by hand; it needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainClassObjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and the first null breaks out, so when several views are
    // absent only the earliest one is reported.
    missingId: {
      id = R.id.btn_go;
      // A view found under this id but of a different class fails with ClassCastException at this
      // assignment rather than being treated as missing.
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.main_class_object_lin;
      LinearLayout mainClassObjectLin = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectLin == null) {
        break missingId;
      }

      id = R.id.main_class_object_linear;
      LinearLayout mainClassObjectLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectLinear == null) {
        break missingId;
      }

      id = R.id.main_class_object_recycle_view;
      RecyclerView mainClassObjectRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectRecycleView == null) {
        break missingId;
      }

      id = R.id.main_class_object_rel;
      RelativeLayout mainClassObjectRel = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectRel == null) {
        break missingId;
      }

      id = R.id.main_class_object_text;
      TextView mainClassObjectText = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectText == null) {
        break missingId;
      }

      id = R.id.main_class_object_text2;
      TextView mainClassObjectText2 = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectText2 == null) {
        break missingId;
      }

      id = R.id.main_class_object_title;
      TextView mainClassObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectTitle == null) {
        break missingId;
      }

      id = R.id.main_class_object_view;
      View mainClassObjectView = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectView == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new MainClassObjectBinding((ConstraintLayout) rootView, btnGo, mainClassObjectLin,
          mainClassObjectLinear, mainClassObjectRecycleView, mainClassObjectRel, mainClassObjectText,
          mainClassObjectText2, mainClassObjectTitle, mainClassObjectView);
    }
    // getResourceName gives the package:type/name form of the failed id, for example a message
    // ending in id/btn_go when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
