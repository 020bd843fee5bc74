/*
 * Binds a ConstraintLayout-rooted layout containing four ImageViews and two TextViews, exposed as
 * public fields. inflate inflates the layout detached, optionally attaches it to the parent, then
 * passes the root to bind. bind resolves each child in turn and builds the binding only when all
 * six are present. On the first miss it throws NullPointerException carrying that child's resource
 * name.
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

public final class SearchResultTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * article, audio and video are separate ImageViews, so each can be shown, hidden or restyled
   * independently through its own field.
   */
  @NonNull
  public final ImageView article;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchResultClassTime;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final ImageView video;

  /**
   * Private: instances come only from bind, which guarantees that every field passed in is
   * non-null.
   */
  private SearchResultTempBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView article,
      @NonNull ImageView audio, @NonNull ImageView searchImg,
      @NonNull TextView searchResultClassTime, @NonNull TextView searchResultTitle,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.article = article;
    this.audio = audio;
    this.searchImg = searchImg;
    this.searchResultClassTime = searchResultClassTime;
    this.searchResultTitle = searchResultTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a free-standing view the
    // caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.search_result_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultTempBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    // Six lookups share one exit path; the first missing child, checked top to bottom, decides
    // which id the message reports.
    missingId: {
      // For example, if only search_img is absent, article and audio succeed, id becomes
      // R.id.search_img, the lookup returns null, and the error names search_img.
      id = R.id.article;
      ImageView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_result_class_time;
      TextView searchResultClassTime = ViewBindings.findChildViewById(rootView, id);
      if (searchResultClassTime == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails the assignment cast with
      // ClassCastException instead of reaching the missing-view message.
      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new SearchResultTempBinding((ConstraintLayout) rootView, article, audio, searchImg,
          searchResultClassTime, searchResultTitle, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
