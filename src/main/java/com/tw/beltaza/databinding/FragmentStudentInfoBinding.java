/*
 * Binds the nine required child views of R.layout.fragment_student_info, among them a Button and a
 * Toolbar, into final public fields. inflate builds the tree and passes its root to bind, which
 * resolves each child by ID and calls the private constructor; getRoot hands back the
 * ConstraintLayout top view. A missing child stops the binding and raises an exception naming that
 * view.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FragmentStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCloseTime;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountStartTime;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView goStudentCenter;

  @NonNull
  public final Button logOut;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCloseTime, @NonNull TextView accountId,
      @NonNull TextView accountStartTime, @NonNull TextView companyName, @NonNull TextView email,
      @NonNull TextView goStudentCenter, @NonNull Button logOut, @NonNull TextView name,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountCloseTime = accountCloseTime;
    this.accountId = accountId;
    this.accountStartTime = accountStartTime;
    this.companyName = companyName;
    this.email = email;
    this.goStudentCenter = goStudentCenter;
    this.logOut = logOut;
    this.name = name;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes have no parent to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; attaching is done below so that
    // bind never receives the parent instead.
    View root = inflater.inflate(R.layout.fragment_student_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A lookup that returns null breaks out here with its ID still in id, so only the first
    // missing view of the nine is reported, even if several are absent.
    missingId: {
      id = R.id.account_close_time;
      TextView accountCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (accountCloseTime == null) {
        break missingId;
      }

      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_start_time;
      TextView accountStartTime = ViewBindings.findChildViewById(rootView, id);
      if (accountStartTime == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.go_student_center;
      TextView goStudentCenter = ViewBindings.findChildViewById(rootView, id);
      if (goStudentCenter == null) {
        break missingId;
      }

      id = R.id.log_out;
      Button logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to the platform android.widget.Toolbar type, so a view of another
      // class under this ID makes the assignment throw ClassCastException before the null check is
      // reached.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different top view type fails here
      // with ClassCastException.
      return new FragmentStudentInfoBinding((ConstraintLayout) rootView, accountCloseTime,
          accountId, accountStartTime, companyName, email, goStudentCenter, logOut, name, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
