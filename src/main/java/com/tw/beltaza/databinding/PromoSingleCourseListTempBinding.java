/*
 * Binds the promo_single_course_list_temp layout to typed fields, so callers can reach its
 * thirteen child views without their own id lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each child by id in a fixed order and builds an
 * instance through the private constructor only when every lookup succeeds. A missing child stops
 * the lookups and raises a NullPointerException naming that id, so a returned binding holds
 * non-null references in all fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class PromoSingleCourseListTempBinding implements ViewBinding {
/**
 * The view bind received. bind casts it to ConstraintLayout only after all thirteen lookups
 * succeed, so a root of another class fails at that point with ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView article;

@NonNull
public final ImageView audio;

@NonNull
public final ConstraintLayout promoContentConstrain;

@NonNull
public final ImageView promoFavorite;

@NonNull
public final LinearLayout promoHeaderLin;

/**
 * Typed as plain View, so bind accepts a view of any class under this id.
 */
@NonNull
public final View promoLine;

/**
 * Also a plain View, so any view class found under this id is accepted.
 */
@NonNull
public final View promoSingleCourseListClassObjectView;

@NonNull
public final TextView promoSingleCourseListHeader;

@NonNull
public final TextView promoSingleCourseListMore;

@NonNull
public final ImageView promoSingleCourseListRead;

@NonNull
public final TextView promoSingleCourseListTime;

@NonNull
public final TextView promoSingleCourseListTitle;

@NonNull
public final ImageView video;

private PromoSingleCourseListTempBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView article, @NonNull ImageView audio,
    @NonNull ConstraintLayout promoContentConstrain, @NonNull ImageView promoFavorite,
    @NonNull LinearLayout promoHeaderLin, @NonNull View promoLine,
    @NonNull View promoSingleCourseListClassObjectView,
    @NonNull TextView promoSingleCourseListHeader, @NonNull TextView promoSingleCourseListMore,
    @NonNull ImageView promoSingleCourseListRead, @NonNull TextView promoSingleCourseListTime,
    @NonNull TextView promoSingleCourseListTitle, @NonNull ImageView video) {
  this.rootView = rootView;
  this.article = article;
  this.audio = audio;
  this.promoContentConstrain = promoContentConstrain;
  this.promoFavorite = promoFavorite;
  this.promoHeaderLin = promoHeaderLin;
  this.promoLine = promoLine;
  this.promoSingleCourseListClassObjectView = promoSingleCourseListClassObjectView;
  this.promoSingleCourseListHeader = promoSingleCourseListHeader;
  this.promoSingleCourseListMore = promoSingleCourseListMore;
  this.promoSingleCourseListRead = promoSingleCourseListRead;
  this.promoSingleCourseListTime = promoSingleCourseListTime;
  this.promoSingleCourseListTitle = promoSingleCourseListTitle;
  this.video = video;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PromoSingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PromoSingleCourseListTempBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false even when attaching. With true, inflate would return the parent
  // rather than the layout's own root, and bind would then cast and search the wrong view. The
  // parent here only supplies layout params.
  View root = inflater.inflate(R.layout.promo_single_course_list_temp, parent, false);
  // When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PromoSingleCourseListTempBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is set before each lookup, so after a break it still holds the id that failed. For example,
  // if article is found and audio is not, the exception names audio, and the eleven later ids are
  // never searched.
  missingId: {
    id = R.id.article;
    // findChildViewById searches below the root, not the root itself, so each id here has to sit
    // on a view inside the layout.
    ImageView article = ViewBindings.findChildViewById(rootView, id);
    if (article == null) {
      break missingId;
    }

    id = R.id.audio;
    ImageView audio = ViewBindings.findChildViewById(rootView, id);
    if (audio == null) {
      break missingId;
    }

    id = R.id.promo_content_constrain;
    ConstraintLayout promoContentConstrain = ViewBindings.findChildViewById(rootView, id);
    if (promoContentConstrain == null) {
      break missingId;
    }

    id = R.id.promo_favorite;
    ImageView promoFavorite = ViewBindings.findChildViewById(rootView, id);
    if (promoFavorite == null) {
      break missingId;
    }

    id = R.id.promo_header_lin;
    LinearLayout promoHeaderLin = ViewBindings.findChildViewById(rootView, id);
    if (promoHeaderLin == null) {
      break missingId;
    }

    id = R.id.promo_line;
    View promoLine = ViewBindings.findChildViewById(rootView, id);
    if (promoLine == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_class_object_view;
    View promoSingleCourseListClassObjectView = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListClassObjectView == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_header;
    TextView promoSingleCourseListHeader = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListHeader == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_more;
    TextView promoSingleCourseListMore = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListMore == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_read;
    ImageView promoSingleCourseListRead = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListRead == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_time;
    TextView promoSingleCourseListTime = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListTime == null) {
      break missingId;
    }

    id = R.id.promo_single_course_list_title;
    TextView promoSingleCourseListTitle = ViewBindings.findChildViewById(rootView, id);
    if (promoSingleCourseListTitle == null) {
      break missingId;
    }

    id = R.id.video;
    ImageView video = ViewBindings.findChildViewById(rootView, id);
    if (video == null) {
      break missingId;
    }

    // Reached only when all thirteen lookups returned non-null.
    return new PromoSingleCourseListTempBinding((ConstraintLayout) rootView, article, audio,
        promoContentConstrain, promoFavorite, promoHeaderLin, promoLine,
        promoSingleCourseListClassObjectView, promoSingleCourseListHeader,
        promoSingleCourseListMore, promoSingleCourseListRead, promoSingleCourseListTime,
        promoSingleCourseListTitle, video);
  }
  // getResourceName turns the numeric id back into its package:type/entry name for the message. It
  // throws Resources.NotFoundException if these resources do not know the id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
