/*
 * Wraps one inflated class_object_temp layout and holds references to its four text views and its
 * newCourse image view, so callers read fields instead of searching the view tree. Both inflate
 * overloads end in bind, which looks up each child by id in field order and either builds the
 * binding or throws naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it, and every field is final once the binding is built.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class ClassObjectTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classObjectAdd;

  @NonNull
  public final TextView classObjectName;

  @NonNull
  public final TextView classObjectView;

  @NonNull
  public final TextView classObjectView2;

  @NonNull
  public final ImageView newCourse;

  private ClassObjectTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classObjectAdd, @NonNull TextView classObjectName,
      @NonNull TextView classObjectView, @NonNull TextView classObjectView2,
      @NonNull ImageView newCourse) {
    this.rootView = rootView;
    this.classObjectAdd = classObjectAdd;
    this.classObjectName = classObjectName;
    this.classObjectView = classObjectView;
    this.classObjectView2 = classObjectView2;
    this.newCourse = newCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassObjectTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassObjectTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step; inflating with attach set to true would return the parent instead of
    // the root, and bind needs the root.
    View root = inflater.inflate(R.layout.class_object_temp, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassObjectTempBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The lookups stop at the first miss: if class_object_name is absent, id still holds
    // R.id.class_object_name at the break, so the message names it and the three later views are
    // never searched.
    missingId: {
      id = R.id.class_object_add;
      TextView classObjectAdd = ViewBindings.findChildViewById(rootView, id);
      if (classObjectAdd == null) {
        break missingId;
      }

      id = R.id.class_object_name;
      TextView classObjectName = ViewBindings.findChildViewById(rootView, id);
      if (classObjectName == null) {
        break missingId;
      }

      id = R.id.class_object_view;
      TextView classObjectView = ViewBindings.findChildViewById(rootView, id);
      if (classObjectView == null) {
        break missingId;
      }

      id = R.id.class_object_view2;
      TextView classObjectView2 = ViewBindings.findChildViewById(rootView, id);
      if (classObjectView2 == null) {
        break missingId;
      }

      id = R.id.new_course;
      ImageView newCourse = ViewBindings.findChildViewById(rootView, id);
      if (newCourse == null) {
        break missingId;
      }

      return new ClassObjectTempBinding((ConstraintLayout) rootView, classObjectAdd,
          classObjectName, classObjectView, classObjectView2, newCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
