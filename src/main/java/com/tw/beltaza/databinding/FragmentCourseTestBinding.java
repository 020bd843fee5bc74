/*
 * Binds the fragment_course_test layout, a LinearLayout root holding a title, a content text and
 * four option rows named one to four. Each row is a LinearLayout paired with its own content
 * TextView and select ImageView, giving three public fields per row plus the two texts. inflate
 * builds the tree and forwards it to bind. bind looks up all fourteen children and either returns
 * them together or throws naming the first one missing.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FragmentCourseTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testContent;

  @NonNull
  public final LinearLayout testFour;

  @NonNull
  public final TextView testFourContent;

  @NonNull
  public final ImageView testFourSelect;

  @NonNull
  public final LinearLayout testOne;

  @NonNull
  public final TextView testOneContent;

  @NonNull
  public final ImageView testOneSelect;

  @NonNull
  public final LinearLayout testThree;

  @NonNull
  public final TextView testThreeContent;

  @NonNull
  public final ImageView testThreeSelect;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final LinearLayout testTwo;

  @NonNull
  public final TextView testTwoContent;

  @NonNull
  public final ImageView testTwoSelect;

  /**
   * Arguments follow the alphabetical order of the field names, not row order. Neighbouring
   * arguments often share a type, so swapping two TextViews still compiles but binds the wrong
   * views; a new view must go at the matching position here and in the call inside bind.
   */
  private FragmentCourseTestBinding(@NonNull LinearLayout rootView, @NonNull TextView testContent,
      @NonNull LinearLayout testFour, @NonNull TextView testFourContent,
      @NonNull ImageView testFourSelect, @NonNull LinearLayout testOne,
      @NonNull TextView testOneContent, @NonNull ImageView testOneSelect,
      @NonNull LinearLayout testThree, @NonNull TextView testThreeContent,
      @NonNull ImageView testThreeSelect, @NonNull TextView testTitle, @NonNull LinearLayout testTwo,
      @NonNull TextView testTwoContent, @NonNull ImageView testTwoSelect) {
    this.rootView = rootView;
    this.testContent = testContent;
    this.testFour = testFour;
    this.testFourContent = testFourContent;
    this.testFourSelect = testFourSelect;
    this.testOne = testOne;
    this.testOneContent = testOneContent;
    this.testOneSelect = testOneSelect;
    this.testThree = testThree;
    this.testThreeContent = testThreeContent;
    this.testThreeSelect = testThreeSelect;
    this.testTitle = testTitle;
    this.testTwo = testTwo;
    this.testTwoContent = testTwoContent;
    this.testTwoSelect = testTwoSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below so that bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_course_test, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the same alphabetical order, so when several views are absent the message
    // names the earliest; for example, missing test_one and test_two reports test_one.
    missingId: {
      id = R.id.test_content;
      TextView testContent = ViewBindings.findChildViewById(rootView, id);
      if (testContent == null) {
        break missingId;
      }

      id = R.id.test_four;
      // Row containers are typed as LinearLayout. If the layout declares another view type under
      // this id, the assignment from the generic lookup throws ClassCastException.
      LinearLayout testFour = ViewBindings.findChildViewById(rootView, id);
      if (testFour == null) {
        break missingId;
      }

      id = R.id.test_four_content;
      TextView testFourContent = ViewBindings.findChildViewById(rootView, id);
      if (testFourContent == null) {
        break missingId;
      }

      id = R.id.test_four_select;
      // Each select view is an ImageView, separate from the row's content TextView, so a row needs
      // both children present to bind.
      ImageView testFourSelect = ViewBindings.findChildViewById(rootView, id);
      if (testFourSelect == null) {
        break missingId;
      }

      id = R.id.test_one;
      LinearLayout testOne = ViewBindings.findChildViewById(rootView, id);
      if (testOne == null) {
        break missingId;
      }

      id = R.id.test_one_content;
      TextView testOneContent = ViewBindings.findChildViewById(rootView, id);
      if (testOneContent == null) {
        break missingId;
      }

      id = R.id.test_one_select;
      ImageView testOneSelect = ViewBindings.findChildViewById(rootView, id);
      if (testOneSelect == null) {
        break missingId;
      }

      id = R.id.test_three;
      LinearLayout testThree = ViewBindings.findChildViewById(rootView, id);
      if (testThree == null) {
        break missingId;
      }

      id = R.id.test_three_content;
      TextView testThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (testThreeContent == null) {
        break missingId;
      }

      id = R.id.test_three_select;
      ImageView testThreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (testThreeSelect == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.test_two;
      LinearLayout testTwo = ViewBindings.findChildViewById(rootView, id);
      if (testTwo == null) {
        break missingId;
      }

      id = R.id.test_two_content;
      TextView testTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (testTwoContent == null) {
        break missingId;
      }

      id = R.id.test_two_select;
      ImageView testTwoSelect = ViewBindings.findChildViewById(rootView, id);
      if (testTwoSelect == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      // Nothing is returned until all fourteen lookups succeed.
      return new FragmentCourseTestBinding((LinearLayout) rootView, testContent, testFour,
          testFourContent, testFourSelect, testOne, testOneContent, testOneSelect, testThree,
          testThreeContent, testThreeSelect, testTitle, testTwo, testTwoContent, testTwoSelect);
    }
    // id still holds the value set just before the failed lookup, which is why every check assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
