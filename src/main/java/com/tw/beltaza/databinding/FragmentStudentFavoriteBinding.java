/*
 * Holds typed references to the views of R.layout.fragment_student_favorite so callers need no
 * repeated lookups. inflate builds the view tree and hands it to bind, which finds each required
 * child under the root by ID and passes them all to the private constructor; getRoot returns the
 * top view. The fields are final and filled once, so a binding describes one inflated tree for its
 * whole life. If any of the nine required children is missing, no binding is made and bind throws
 * instead.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentStudentFavoriteBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteCourseList;

  @NonNull
  public final TextView favoriteSingle;

  @NonNull
  public final LinearLayout favoriteSingleText;

  @NonNull
  public final LinearLayout favoriteSingleText2;

  @NonNull
  public final LinearLayout favoriteSingleText3;

  @NonNull
  public final SwipeRecyclerView singleCourseRecycleView;

  @NonNull
  public final SwipeRecyclerView singleCourseSetRecycleView;

  @NonNull
  public final SwipeRecyclerView swipeRvCwPodcastFavorite;

  @NonNull
  public final TextView tvCwPodcastFavoriteCourseList;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; it only
   * stores the references it is given.
   */
  private FragmentStudentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteCourseList, @NonNull TextView favoriteSingle,
      @NonNull LinearLayout favoriteSingleText, @NonNull LinearLayout favoriteSingleText2,
      @NonNull LinearLayout favoriteSingleText3,
      @NonNull SwipeRecyclerView singleCourseRecycleView,
      @NonNull SwipeRecyclerView singleCourseSetRecycleView,
      @NonNull SwipeRecyclerView swipeRvCwPodcastFavorite,
      @NonNull TextView tvCwPodcastFavoriteCourseList) {
    this.rootView = rootView;
    this.favoriteCourseList = favoriteCourseList;
    this.favoriteSingle = favoriteSingle;
    this.favoriteSingleText = favoriteSingleText;
    this.favoriteSingleText2 = favoriteSingleText2;
    this.favoriteSingleText3 = favoriteSingleText3;
    this.singleCourseRecycleView = singleCourseRecycleView;
    this.singleCourseSetRecycleView = singleCourseSetRecycleView;
    this.swipeRvCwPodcastFavorite = swipeRvCwPodcastFavorite;
    this.tvCwPodcastFavoriteCourseList = tvCwPodcastFavoriteCourseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built with no parent to size it against
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout parameters
    // and returns the layout's own root; if it attached, the inflater would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_student_favorite, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call fails
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup leaves its ID in id and breaks out of this labelled block, skipping the
    // constructor and falling through to the error path; for example, if favorite_single is
    // absent, id still holds R.id.favorite_single when the exception is built.
    missingId: {
      id = R.id.favorite_course_list;
      TextView favoriteCourseList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCourseList == null) {
        break missingId;
      }

      id = R.id.favorite_single;
      TextView favoriteSingle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSingle == null) {
        break missingId;
      }

      id = R.id.favorite_single_text;
      LinearLayout favoriteSingleText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSingleText == null) {
        break missingId;
      }

      id = R.id.favorite_single_text2;
      LinearLayout favoriteSingleText2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSingleText2 == null) {
        break missingId;
      }

      id = R.id.favorite_single_text3;
      LinearLayout favoriteSingleText3 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSingleText3 == null) {
        break missingId;
      }

      id = R.id.single_course_recycle_view;
      SwipeRecyclerView singleCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.single_course_set_recycle_view;
      SwipeRecyclerView singleCourseSetRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseSetRecycleView == null) {
        break missingId;
      }

      id = R.id.swipe_rv_cw_podcast_favorite;
      SwipeRecyclerView swipeRvCwPodcastFavorite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRvCwPodcastFavorite == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_favorite_course_list;
      TextView tvCwPodcastFavoriteCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastFavoriteCourseList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast assumes the inflated root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentStudentFavoriteBinding((ConstraintLayout) rootView, favoriteCourseList,
          favoriteSingle, favoriteSingleText, favoriteSingleText2, favoriteSingleText3,
          singleCourseRecycleView, singleCourseSetRecycleView, swipeRvCwPodcastFavorite,
          tvCwPodcastFavoriteCourseList);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view rather
    // than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
