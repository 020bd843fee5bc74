/*
 * Gives typed access to main_banner: a ConstraintLayout root holding a FrameLayout, a
 * CircleIndicator and a ViewPager. The inflate overloads inflate without attaching, add the root
 * to the parent when asked and call bind. bind resolves the three children by id, throws naming
 * the first missing one, and is the only place a binding is constructed, so every field is
 * non-null.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tw.beltaza.R;

import me.relex.circleindicator.CircleIndicator;

public final class MainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerViewpager;

  private MainBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerFrame,
      @NonNull CircleIndicator bannerIndicator, @NonNull ViewPager bannerViewpager) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewpager = bannerViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root instead of the parent, which bind needs;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_banner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the failing one; a missing banner_frame
      // stops the check before the indicator and the pager are looked up.
      id = R.id.banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      // findChildViewById is generic, so the found view is cast to CircleIndicator from the
      // circleindicator library; a view of another type under this id throws ClassCastException.
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_viewpager;
      ViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new MainBannerBinding((ConstraintLayout) rootView, bannerFrame, bannerIndicator,
          bannerViewpager);
    }
    // Reached only through a break; getResourceName gives the readable name of the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
