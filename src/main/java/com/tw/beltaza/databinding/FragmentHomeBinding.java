/*
 * Holds direct references to the views and included sections of the R.layout.fragment_home layout.
 * Each inflate path inflates that layout and ends in bind. bind looks up five plain views and
 * twenty-one included sections by ID in a fixed order, and wraps the root view of each section in
 * that section's own binding type. It calls the private constructor only after every one of these
 * IDs was found. The first missing ID stops the walk and is reported by resource name in a
 * NullPointerException.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeLin;

  @NonNull
  public final TextView keepGoingRead;

  @NonNull
  public final TextView lastRead;

  @NonNull
  public final ImageButton lastReadClose;

  /**
   * This view is looked up under its own ID, separately from lastRead and lastReadClose. bind does
   * not check that those two sit inside it.
   */
  @NonNull
  public final RelativeLayout lastReadLin;

  /**
   * A field of a binding type like this one holds a wrapper around the view found under its ID,
   * not the view itself. Reach the section's children through the wrapper.
   */
  @NonNull
  public final MainBannerBinding mainBanner;

  @NonNull
  public final MainChannelsLayoutBinding mainChannelsLayout;

  @NonNull
  public final MainClassObjectBinding mainClassObject;

  @NonNull
  public final MainCwFocusBinding mainCwFocus;

  /**
   * This is one of four ItemMainMasterChannelLayoutBinding fields, along with mainEsgLayout,
   * mainMasterChannelLayout and mainPromoCourseLayout. Each comes from its own bind call on the
   * view under a different ID, so they refer to different parts of the screen.
   */
  @NonNull
  public final ItemMainMasterChannelLayoutBinding mainCwPodcastLayout;

  @NonNull
  public final LayoutCwPodcastsBinding mainCwPodcasts;

  @NonNull
  public final MainEsgCourseBinding mainEsgCourse;

  @NonNull
  public final ItemMainMasterChannelLayoutBinding mainEsgLayout;

  @NonNull
  public final MainHotTopicBinding mainHotTopic;

  @NonNull
  public final MainLearnRecordAnalysisBinding mainLearnRecordAnalysis;

  @NonNull
  public final MainLearnTaskBinding mainLearnTask;

  @NonNull
  public final MainManagerRecommendedBinding mainManagerRecommended;

  @NonNull
  public final ItemMainMasterChannelLayoutBinding mainMasterChannelLayout;

  @NonNull
  public final MainMissionLayoutBinding mainMissionLayout;

  @NonNull
  public final MainNewCourseBinding mainNewCourse;

  @NonNull
  public final MainNewsLayoutBinding mainNewsLayout;

  @NonNull
  public final MainOptionCourseBinding mainOptionCourse;

  @NonNull
  public final MainProgressListBinding mainProgressList;

  @NonNull
  public final ItemMainMasterChannelLayoutBinding mainPromoCourseLayout;

  @NonNull
  public final MainPromoCourseListBinding mainPromoCourseList;

  @NonNull
  public final MainRankCourseBinding mainRankCourse;

  /**
   * The constructor is private so that instances come only from bind, which passes each argument
   * after its lookup succeeded. The argument order must match the parameter order, because several
   * parameters share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout homeLin,
      @NonNull TextView keepGoingRead, @NonNull TextView lastRead,
      @NonNull ImageButton lastReadClose, @NonNull RelativeLayout lastReadLin,
      @NonNull MainBannerBinding mainBanner, @NonNull MainChannelsLayoutBinding mainChannelsLayout,
      @NonNull MainClassObjectBinding mainClassObject, @NonNull MainCwFocusBinding mainCwFocus,
      @NonNull ItemMainMasterChannelLayoutBinding mainCwPodcastLayout,
      @NonNull LayoutCwPodcastsBinding mainCwPodcasts, @NonNull MainEsgCourseBinding mainEsgCourse,
      @NonNull ItemMainMasterChannelLayoutBinding mainEsgLayout,
      @NonNull MainHotTopicBinding mainHotTopic,
      @NonNull MainLearnRecordAnalysisBinding mainLearnRecordAnalysis,
      @NonNull MainLearnTaskBinding mainLearnTask,
      @NonNull MainManagerRecommendedBinding mainManagerRecommended,
      @NonNull ItemMainMasterChannelLayoutBinding mainMasterChannelLayout,
      @NonNull MainMissionLayoutBinding mainMissionLayout, @NonNull MainNewCourseBinding mainNewCourse,
      @NonNull MainNewsLayoutBinding mainNewsLayout,
      @NonNull MainOptionCourseBinding mainOptionCourse,
      @NonNull MainProgressListBinding mainProgressList,
      @NonNull ItemMainMasterChannelLayoutBinding mainPromoCourseLayout,
      @NonNull MainPromoCourseListBinding mainPromoCourseList,
      @NonNull MainRankCourseBinding mainRankCourse) {
    this.rootView = rootView;
    this.homeLin = homeLin;
    this.keepGoingRead = keepGoingRead;
    this.lastRead = lastRead;
    this.lastReadClose = lastReadClose;
    this.lastReadLin = lastReadLin;
    this.mainBanner = mainBanner;
    this.mainChannelsLayout = mainChannelsLayout;
    this.mainClassObject = mainClassObject;
    this.mainCwFocus = mainCwFocus;
    this.mainCwPodcastLayout = mainCwPodcastLayout;
    this.mainCwPodcasts = mainCwPodcasts;
    this.mainEsgCourse = mainEsgCourse;
    this.mainEsgLayout = mainEsgLayout;
    this.mainHotTopic = mainHotTopic;
    this.mainLearnRecordAnalysis = mainLearnRecordAnalysis;
    this.mainLearnTask = mainLearnTask;
    this.mainManagerRecommended = mainManagerRecommended;
    this.mainMasterChannelLayout = mainMasterChannelLayout;
    this.mainMissionLayout = mainMissionLayout;
    this.mainNewCourse = mainNewCourse;
    this.mainNewsLayout = mainNewsLayout;
    this.mainOptionCourse = mainOptionCourse;
    this.mainProgressList = mainProgressList;
    this.mainPromoCourseLayout = mainPromoCourseLayout;
    this.mainPromoCourseList = mainPromoCourseList;
    this.mainRankCourse = mainRankCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachment off. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null or the call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required ID fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is reassigned just before each lookup, so when a break leaves the block it still holds
      // the ID that failed. For example, if home_lin and keep_going_read are found but last_read
      // is not, the message names last_read and no later ID is looked up.
      id = R.id.home_lin;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing has the ID. A view that is found under
      // the ID but is of another class throws ClassCastException at this assignment rather than
      // being reported as missing.
      LinearLayout homeLin = ViewBindings.findChildViewById(rootView, id);
      if (homeLin == null) {
        break missingId;
      }

      id = R.id.keep_going_read;
      TextView keepGoingRead = ViewBindings.findChildViewById(rootView, id);
      if (keepGoingRead == null) {
        break missingId;
      }

      id = R.id.last_read;
      TextView lastRead = ViewBindings.findChildViewById(rootView, id);
      if (lastRead == null) {
        break missingId;
      }

      id = R.id.last_read_close;
      ImageButton lastReadClose = ViewBindings.findChildViewById(rootView, id);
      if (lastReadClose == null) {
        break missingId;
      }

      id = R.id.last_read_lin;
      RelativeLayout lastReadLin = ViewBindings.findChildViewById(rootView, id);
      if (lastReadLin == null) {
        break missingId;
      }

      id = R.id.main_banner;
      // Each included section is first found as a plain View and checked for null. This way a
      // missing include is reported under its own ID before its binding type is involved.
      View mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }
      // Only a non-null view reaches MainBannerBinding.bind. Anything that call throws leaves this
      // method as is, before main_channels_layout is looked up.
      MainBannerBinding binding_mainBanner = MainBannerBinding.bind(mainBanner);

      id = R.id.main_channels_layout;
      View mainChannelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainChannelsLayout == null) {
        break missingId;
      }
      MainChannelsLayoutBinding binding_mainChannelsLayout = MainChannelsLayoutBinding.bind(mainChannelsLayout);

      id = R.id.main_class_object;
      View mainClassObject = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObject == null) {
        break missingId;
      }
      MainClassObjectBinding binding_mainClassObject = MainClassObjectBinding.bind(mainClassObject);

      id = R.id.main_cw_focus;
      View mainCwFocus = ViewBindings.findChildViewById(rootView, id);
      if (mainCwFocus == null) {
        break missingId;
      }
      MainCwFocusBinding binding_mainCwFocus = MainCwFocusBinding.bind(mainCwFocus);

      id = R.id.main_cw_podcast_layout;
      View mainCwPodcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCwPodcastLayout == null) {
        break missingId;
      }
      // The same binding type is used again for main_esg_layout, main_master_channel_layout and
      // main_promo_course_layout, each time on the view found under that ID.
      ItemMainMasterChannelLayoutBinding binding_mainCwPodcastLayout = ItemMainMasterChannelLayoutBinding.bind(mainCwPodcastLayout);

      id = R.id.main_cw_podcasts;
      View mainCwPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (mainCwPodcasts == null) {
        break missingId;
      }
      LayoutCwPodcastsBinding binding_mainCwPodcasts = LayoutCwPodcastsBinding.bind(mainCwPodcasts);

      id = R.id.main_esg_course;
      View mainEsgCourse = ViewBindings.findChildViewById(rootView, id);
      if (mainEsgCourse == null) {
        break missingId;
      }
      MainEsgCourseBinding binding_mainEsgCourse = MainEsgCourseBinding.bind(mainEsgCourse);

      id = R.id.main_esg_layout;
      View mainEsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEsgLayout == null) {
        break missingId;
      }
      ItemMainMasterChannelLayoutBinding binding_mainEsgLayout = ItemMainMasterChannelLayoutBinding.bind(mainEsgLayout);

      id = R.id.main_hot_topic;
      View mainHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (mainHotTopic == null) {
        break missingId;
      }
      MainHotTopicBinding binding_mainHotTopic = MainHotTopicBinding.bind(mainHotTopic);

      id = R.id.main_learn_record_analysis;
      // Every section lookup follows the same find, null-check, bind order as main_banner. The
      // sequence itself decides which ID is named when several are missing.
      View mainLearnRecordAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnRecordAnalysis == null) {
        break missingId;
      }
      MainLearnRecordAnalysisBinding binding_mainLearnRecordAnalysis = MainLearnRecordAnalysisBinding.bind(mainLearnRecordAnalysis);

      id = R.id.main_learn_task;
      View mainLearnTask = ViewBindings.findChildViewById(rootView, id);
      if (mainLearnTask == null) {
        break missingId;
      }
      MainLearnTaskBinding binding_mainLearnTask = MainLearnTaskBinding.bind(mainLearnTask);

      id = R.id.main_manager_recommended;
      View mainManagerRecommended = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerRecommended == null) {
        break missingId;
      }
      MainManagerRecommendedBinding binding_mainManagerRecommended = MainManagerRecommendedBinding.bind(mainManagerRecommended);

      id = R.id.main_master_channel_layout;
      View mainMasterChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMasterChannelLayout == null) {
        break missingId;
      }
      ItemMainMasterChannelLayoutBinding binding_mainMasterChannelLayout = ItemMainMasterChannelLayoutBinding.bind(mainMasterChannelLayout);

      id = R.id.main_mission_layout;
      View mainMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMissionLayout == null) {
        break missingId;
      }
      MainMissionLayoutBinding binding_mainMissionLayout = MainMissionLayoutBinding.bind(mainMissionLayout);

      id = R.id.main_new_course;
      View mainNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (mainNewCourse == null) {
        break missingId;
      }
      MainNewCourseBinding binding_mainNewCourse = MainNewCourseBinding.bind(mainNewCourse);

      id = R.id.main_news_layout;
      View mainNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNewsLayout == null) {
        break missingId;
      }
      MainNewsLayoutBinding binding_mainNewsLayout = MainNewsLayoutBinding.bind(mainNewsLayout);

      id = R.id.main_option_course;
      View mainOptionCourse = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionCourse == null) {
        break missingId;
      }
      MainOptionCourseBinding binding_mainOptionCourse = MainOptionCourseBinding.bind(mainOptionCourse);

      id = R.id.main_progress_list;
      View mainProgressList = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressList == null) {
        break missingId;
      }
      MainProgressListBinding binding_mainProgressList = MainProgressListBinding.bind(mainProgressList);

      id = R.id.main_promo_course_layout;
      View mainPromoCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseLayout == null) {
        break missingId;
      }
      ItemMainMasterChannelLayoutBinding binding_mainPromoCourseLayout = ItemMainMasterChannelLayoutBinding.bind(mainPromoCourseLayout);

      id = R.id.main_promo_course_list;
      View mainPromoCourseList = ViewBindings.findChildViewById(rootView, id);
      if (mainPromoCourseList == null) {
        break missingId;
      }
      MainPromoCourseListBinding binding_mainPromoCourseList = MainPromoCourseListBinding.bind(mainPromoCourseList);

      // This is the last lookup. If only main_rank_course is missing, the twenty sections before
      // it have already been bound, and those local bindings are dropped when the exception is
      // thrown.
      id = R.id.main_rank_course;
      View mainRankCourse = ViewBindings.findChildViewById(rootView, id);
      if (mainRankCourse == null) {
        break missingId;
      }
      MainRankCourseBinding binding_mainRankCourse = MainRankCourseBinding.bind(mainRankCourse);

      // This point is reached only when all 26 lookups succeeded. The cast requires the layout
      // root to be a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeLin, keepGoingRead, lastRead,
          lastReadClose, lastReadLin, binding_mainBanner, binding_mainChannelsLayout,
          binding_mainClassObject, binding_mainCwFocus, binding_mainCwPodcastLayout,
          binding_mainCwPodcasts, binding_mainEsgCourse, binding_mainEsgLayout,
          binding_mainHotTopic, binding_mainLearnRecordAnalysis, binding_mainLearnTask,
          binding_mainManagerRecommended, binding_mainMasterChannelLayout, binding_mainMissionLayout,
          binding_mainNewCourse, binding_mainNewsLayout, binding_mainOptionCourse,
          binding_mainProgressList, binding_mainPromoCourseLayout, binding_mainPromoCourseList,
          binding_mainRankCourse);
    }
    // Turns the failed integer ID into its full resource name in package:type/entry form, so the
    // message names the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
