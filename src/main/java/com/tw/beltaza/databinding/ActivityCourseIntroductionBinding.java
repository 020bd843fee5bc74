/*
 * Holds typed references to the views of the course introduction layout, so callers get each
 * widget without repeated lookups and casts. Callers get an instance from one of the inflate
 * methods, which inflate R.layout.activity_course_introduction and pass the result to bind, or
 * they call bind directly on a view that is already inflated. bind looks up forty required
 * children by resource ID. It stops at the first one it does not find and throws a
 * NullPointerException naming it; otherwise it passes every reference to the private constructor.
 * After that the instance only hands out the stored references, and getRoot returns the outer
 * FrameLayout.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;

/**
 * Only bind can create an instance, because the constructor is private, so every public field
 * refers to a view that was found under the root when binding ran; the fields are final and never
 * change afterwards.
 */
public final class ActivityCourseIntroductionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to FrameLayout, so a
   * layout with a different top-level element fails during binding and never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as a plain View, so binding accepts any kind of view under this ID; a caller that
   * needs a subtype has to cast it.
   */
  @NonNull
  public final View btClassGuid;

  @NonNull
  public final AppCompatButton check;

  @NonNull
  public final TextView closeInfo;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout gradeLin;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView informationClassObject1;

  @NonNull
  public final TextView informationClassObject2;

  @NonNull
  public final TextView informationClassObject3;

  @NonNull
  public final TextView informationLearnPeople;

  @NonNull
  public final TextView informationLearnStatus;

  @NonNull
  public final TextView informationOpenClassTime;

  @NonNull
  public final RelativeLayout informationProgress;

  @NonNull
  public final RelativeLayout informationRelate;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final AppCompatImageView ivClassGuide;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivScoreChat;

  @NonNull
  public final ImageView ivScoreLevel;

  @NonNull
  public final ImageView ivScoreStar;

  @NonNull
  public final ConstraintLayout layoutClassGuide;

  @NonNull
  public final CardView layoutGetCertification;

  @NonNull
  public final ConstraintLayout layoutHint;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final TextView license;

  @NonNull
  public final LottieAnimationView licenseLottie;

  @NonNull
  public final TextView licensePeople;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLin;

  @NonNull
  public final ImageView purchaseStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLevel;

  @NonNull
  public final ViewPager viewPage;

  private ActivityCourseIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View btClassGuid, @NonNull AppCompatButton check,
      @NonNull TextView closeInfo, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout gradeLin, @NonNull TextView infoContent, @NonNull TextView infoTitle,
      @NonNull TextView informationClassObject1, @NonNull TextView informationClassObject2,
      @NonNull TextView informationClassObject3, @NonNull TextView informationLearnPeople,
      @NonNull TextView informationLearnStatus, @NonNull TextView informationOpenClassTime,
      @NonNull RelativeLayout informationProgress, @NonNull RelativeLayout informationRelate,
      @NonNull TextView informationTitle, @NonNull AppCompatImageView ivClassGuide,
      @NonNull ImageView ivHint, @NonNull ImageView ivScoreChat, @NonNull ImageView ivScoreLevel,
      @NonNull ImageView ivScoreStar, @NonNull ConstraintLayout layoutClassGuide,
      @NonNull CardView layoutGetCertification, @NonNull ConstraintLayout layoutHint,
      @NonNull ConstraintLayout layoutScore, @NonNull TextView license,
      @NonNull LottieAnimationView licenseLottie, @NonNull TextView licensePeople,
      @NonNull RelativeLayout lin, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarLin, @NonNull ImageView purchaseStatus,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHint,
      @NonNull TextView tvKeywords, @NonNull TextView tvScore, @NonNull TextView tvScoreLevel,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btClassGuid = btClassGuid;
    this.check = check;
    this.closeInfo = closeInfo;
    this.coordinator = coordinator;
    this.gradeLin = gradeLin;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.informationClassObject1 = informationClassObject1;
    this.informationClassObject2 = informationClassObject2;
    this.informationClassObject3 = informationClassObject3;
    this.informationLearnPeople = informationLearnPeople;
    this.informationLearnStatus = informationLearnStatus;
    this.informationOpenClassTime = informationOpenClassTime;
    this.informationProgress = informationProgress;
    this.informationRelate = informationRelate;
    this.informationTitle = informationTitle;
    this.ivClassGuide = ivClassGuide;
    this.ivHint = ivHint;
    this.ivScoreChat = ivScoreChat;
    this.ivScoreLevel = ivScoreLevel;
    this.ivScoreStar = ivScoreStar;
    this.layoutClassGuide = layoutClassGuide;
    this.layoutGetCertification = layoutGetCertification;
    this.layoutHint = layoutHint;
    this.layoutScore = layoutScore;
    this.license = license;
    this.licenseLottie = licenseLottie;
    this.licensePeople = licensePeople;
    this.lin = lin;
    this.progressBar = progressBar;
    this.progressBarLin = progressBarLin;
    this.purchaseStatus = purchaseStatus;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvKeywords = tvKeywords;
    this.tvScore = tvScore;
    this.tvScoreLevel = tvScoreLevel;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind received, narrowed from View to FrameLayout by the
    // covariant return type.
    return rootView;
  }

  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the XML root's layout parameters should be built for parent; with
   * attachToParent false the view comes back unattached and the caller adds it.
   */
  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than parent, while parent is still used to build layout parameters; bind needs that
    // root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_course_introduction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child throws only after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a FrameLayout that contains every
   * required ID; lookups run in field order, from appbar to viewPage.
   */
  @NonNull
  public static ActivityCourseIntroductionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource ID.
    int id;
    // Any failed check breaks out of this labeled block, which skips the return and lands on the
    // exception below; reaching the return means all forty lookups succeeded.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView for the ID and returns the view typed by the
      // assignment target, so a view with this ID but an unrelated class fails with
      // ClassCastException here instead of taking the null path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_class_guid;
      // Because the target type is View, this check only confirms that some view with
      // bt_class_guid exists.
      View btClassGuid = ViewBindings.findChildViewById(rootView, id);
      if (btClassGuid == null) {
        break missingId;
      }

      // Only the first missing view is reported; for example, if both check and license are
      // absent, the block exits with id still equal to R.id.check, and license is never looked up.
      id = R.id.check;
      AppCompatButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.close_info;
      TextView closeInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeInfo == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.grade_lin;
      RelativeLayout gradeLin = ViewBindings.findChildViewById(rootView, id);
      if (gradeLin == null) {
        break missingId;
      }

      id = R.id.info_content;
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The three information_class_object views have separate IDs, and each one is checked on its
      // own, in numeric order.
      id = R.id.information_class_object1;
      TextView informationClassObject1 = ViewBindings.findChildViewById(rootView, id);
      if (informationClassObject1 == null) {
        break missingId;
      }

      id = R.id.information_class_object2;
      TextView informationClassObject2 = ViewBindings.findChildViewById(rootView, id);
      if (informationClassObject2 == null) {
        break missingId;
      }

      id = R.id.information_class_object3;
      TextView informationClassObject3 = ViewBindings.findChildViewById(rootView, id);
      if (informationClassObject3 == null) {
        break missingId;
      }

      id = R.id.information_learn_people;
      TextView informationLearnPeople = ViewBindings.findChildViewById(rootView, id);
      if (informationLearnPeople == null) {
        break missingId;
      }

      id = R.id.information_learn_status;
      TextView informationLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (informationLearnStatus == null) {
        break missingId;
      }

      id = R.id.information_open_class_time;
      TextView informationOpenClassTime = ViewBindings.findChildViewById(rootView, id);
      if (informationOpenClassTime == null) {
        break missingId;
      }

      id = R.id.information_progress;
      RelativeLayout informationProgress = ViewBindings.findChildViewById(rootView, id);
      if (informationProgress == null) {
        break missingId;
      }

      id = R.id.information_relate;
      RelativeLayout informationRelate = ViewBindings.findChildViewById(rootView, id);
      if (informationRelate == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.iv_class_guide;
      AppCompatImageView ivClassGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivClassGuide == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_score_chat;
      ImageView ivScoreChat = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreChat == null) {
        break missingId;
      }

      id = R.id.iv_score_level;
      ImageView ivScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreLevel == null) {
        break missingId;
      }

      id = R.id.iv_score_star;
      ImageView ivScoreStar = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStar == null) {
        break missingId;
      }

      id = R.id.layout_class_guide;
      ConstraintLayout layoutClassGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassGuide == null) {
        break missingId;
      }

      id = R.id.layout_get_certification;
      CardView layoutGetCertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetCertification == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      ConstraintLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_score;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.license_lottie;
      LottieAnimationView licenseLottie = ViewBindings.findChildViewById(rootView, id);
      if (licenseLottie == null) {
        break missingId;
      }

      id = R.id.license_people;
      TextView licensePeople = ViewBindings.findChildViewById(rootView, id);
      if (licensePeople == null) {
        break missingId;
      }

      // The test layout also uses R.id.lin, but as a LinearLayout; each binding searches only its
      // own root, so the same ID can map to a different view type there.
      id = R.id.lin;
      RelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_lin;
      LinearLayout progressBarLin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLin == null) {
        break missingId;
      }

      id = R.id.purchase_status;
      ImageView purchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_keywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_level;
      TextView tvScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLevel == null) {
        break missingId;
      }

      // This is the last lookup; id only matters when this check or an earlier one fails.
      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the top-level element to be a FrameLayout; a root of any other type that
      // still contains all forty children throws ClassCastException here.
      return new ActivityCourseIntroductionBinding((FrameLayout) rootView, appbar, btClassGuid,
          check, closeInfo, coordinator, gradeLin, infoContent, infoTitle, informationClassObject1,
          informationClassObject2, informationClassObject3, informationLearnPeople,
          informationLearnStatus, informationOpenClassTime, informationProgress, informationRelate,
          informationTitle, ivClassGuide, ivHint, ivScoreChat, ivScoreLevel, ivScoreStar,
          layoutClassGuide, layoutGetCertification, layoutHint, layoutScore, license, licenseLottie,
          licensePeople, lin, progressBar, progressBarLin, purchaseStatus, tabLayout, toolbar,
          tvHint, tvKeywords, tvScore, tvScoreLevel, viewPage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing toolbar
    // produces a message ending in com.tw.beltaza:id/toolbar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
