/*
 * Holds typed references to the views of the activity_student_class layout, so callers reach them
 * through fields instead of repeated ID lookups. A caller either inflates the layout through one
 * of the inflate methods, which both end in bind, or hands an already inflated root straight to
 * bind. bind looks up all 42 child views by ID in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so no instance ever has a null field. A missing view
 * stops binding with a NullPointerException naming the first absent ID. A view of the wrong class,
 * or a root that is not a ConstraintLayout, fails with a ClassCastException instead.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;
import com.tw.beltaza.util.MyScroollView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, so the only way to get a binding is through bind or inflate.
 */
public final class ActivityStudentClassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than the View declared by the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView classStatus;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final TextView classTotalTime;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView information;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final TextView llChannelTitle;

  @NonNull
  public final LinearLayout llCwPodcastChannel;

  /**
   * The field name does not follow its resource ID: bind fills it from
   * R.id.ll_leader_campus_channel, so renaming either side will not rename the other.
   */
  @NonNull
  public final LinearLayout llBeltaZaChannel;

  @NonNull
  public final LinearLayout llMasterChannel;

  @NonNull
  public final TextView mainClassObjectTitle;

  /**
   * Declared as a plain View, so bind accepts any widget class under this ID and the caller gets
   * only View methods without a cast.
   */
  @NonNull
  public final View mainClassObjectView;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView openClassTime;

  @NonNull
  public final TextView passCondition;

  @NonNull
  public final TextView passCondition1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCwPodcastChannel;

  /**
   * Filled from R.id.rv_leader_campus_channel, like the other BeltaZa-named fields, rather than
   * from an ID that matches its name.
   */
  @NonNull
  public final RecyclerView rvBeltaZaChannel;

  @NonNull
  public final RecyclerView rvMasterChannel;

  /**
   * Typed as MyScroollView, so the view inflated under R.id.scroll_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyScroollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout taskInformation;

  @NonNull
  public final TextView three;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final LinearLayout titleLin2;

  @NonNull
  public final LinearLayout titleLin3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAlreadyCount;

  @NonNull
  public final LinearLayout totalAlreadyLin;

  @NonNull
  public final TextView totalAlreadyTitle;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvCwPodcastChannelTitle;

  @NonNull
  public final TextView tvBeltaZaChannelTitle;

  @NonNull
  public final TextView tvMasterChannelTitle;

  @NonNull
  public final TextView tvMissionDescription;

  @NonNull
  public final TextView two;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Parameter order must match the argument order of the single call in bind exactly. Many
   * parameters share a type, such as TextView or LinearLayout, so swapping two of them would still
   * compile but would point fields at the wrong views.
   */
  private ActivityStudentClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView classStatus, @NonNull TextView classTitle,
      @NonNull TextView classTotalTime, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView five, @NonNull TextView four, @NonNull TextView information,
      @NonNull RelativeLayout lin, @NonNull LinearLayout llChannel,
      @NonNull TextView llChannelTitle, @NonNull LinearLayout llCwPodcastChannel,
      @NonNull LinearLayout llBeltaZaChannel, @NonNull LinearLayout llMasterChannel,
      @NonNull TextView mainClassObjectTitle, @NonNull View mainClassObjectView,
      @NonNull TextView one, @NonNull TextView openClassTime, @NonNull TextView passCondition,
      @NonNull TextView passCondition1, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCwPodcastChannel, @NonNull RecyclerView rvBeltaZaChannel,
      @NonNull RecyclerView rvMasterChannel, @NonNull MyScroollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout taskInformation,
      @NonNull TextView three, @NonNull LinearLayout titleLin, @NonNull LinearLayout titleLin2,
      @NonNull LinearLayout titleLin3, @NonNull Toolbar toolbar,
      @NonNull TextView totalAlreadyCount, @NonNull LinearLayout totalAlreadyLin,
      @NonNull TextView totalAlreadyTitle, @NonNull TextView totalCount,
      @NonNull TextView tvCwPodcastChannelTitle, @NonNull TextView tvBeltaZaChannelTitle,
      @NonNull TextView tvMasterChannelTitle, @NonNull TextView tvMissionDescription,
      @NonNull TextView two, @NonNull ViewPager viewPage) {
    // Stores the root that bind has already cast, so getRoot needs no check or cast later.
    this.rootView = rootView;
    this.appbar = appbar;
    this.classStatus = classStatus;
    this.classTitle = classTitle;
    this.classTotalTime = classTotalTime;
    this.coordinator = coordinator;
    this.five = five;
    this.four = four;
    this.information = information;
    this.lin = lin;
    this.llChannel = llChannel;
    this.llChannelTitle = llChannelTitle;
    this.llCwPodcastChannel = llCwPodcastChannel;
    this.llBeltaZaChannel = llBeltaZaChannel;
    this.llMasterChannel = llMasterChannel;
    this.mainClassObjectTitle = mainClassObjectTitle;
    this.mainClassObjectView = mainClassObjectView;
    this.one = one;
    this.openClassTime = openClassTime;
    this.passCondition = passCondition;
    this.passCondition1 = passCondition1;
    this.progressBar = progressBar;
    this.rvCwPodcastChannel = rvCwPodcastChannel;
    this.rvBeltaZaChannel = rvBeltaZaChannel;
    this.rvMasterChannel = rvMasterChannel;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.taskInformation = taskInformation;
    this.three = three;
    this.titleLin = titleLin;
    this.titleLin2 = titleLin2;
    this.titleLin3 = titleLin3;
    this.toolbar = toolbar;
    this.totalAlreadyCount = totalAlreadyCount;
    this.totalAlreadyLin = totalAlreadyLin;
    this.totalAlreadyTitle = totalAlreadyTitle;
    this.totalCount = totalCount;
    this.tvCwPodcastChannelTitle = tvCwPodcastChannelTitle;
    this.tvBeltaZaChannelTitle = tvBeltaZaChannelTitle;
    this.tvMasterChannelTitle = tvMasterChannelTitle;
    this.tvMissionDescription = tvMissionDescription;
    this.two = two;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same object that inflate produced or that was passed to bind. An activity would
   * normally hand it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen with no container: it delegates with a null parent and false, so
   * the root is never attached anywhere.
   */
  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to create layout parameters from, so the root's own
    // layout_width and layout_height are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the code calls
   * parent.addView directly. Passing a parent with false still lets the inflater build layout
   * parameters suited to that parent type while leaving the view detached.
   */
  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false. The inflater then returns the inflated
    // root itself instead of the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_student_class, parent, false);
    // Attachment is done by hand after inflation, so the root is added as the parent's last child
    // with the layout parameters the inflater gave it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child view throws only once the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, not only on one produced by inflate.
   * That means it can bind a layout inflated elsewhere, provided the root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityStudentClassBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the ID just
    // searched. Code after the block therefore always knows which view was missing, and falling
    // through to it only happens on failure because success returns from inside.
    missingId: {
      // The id variable is reassigned before every lookup. This is what lets the error path report
      // the current ID rather than the first or last one.
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. Its generic return is cast to the declared type here, so a view of another class
      // throws ClassCastException rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.class_status;
      TextView classStatus = ViewBindings.findChildViewById(rootView, id);
      if (classStatus == null) {
        break missingId;
      }

      id = R.id.class_title;
      TextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.class_total_time;
      TextView classTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (classTotalTime == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.lin;
      RelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_channel_title;
      TextView llChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChannelTitle == null) {
        break missingId;
      }

      id = R.id.ll_cw_podcast_channel;
      LinearLayout llCwPodcastChannel = ViewBindings.findChildViewById(rootView, id);
      if (llCwPodcastChannel == null) {
        break missingId;
      }

      // The order of these lookups sets which ID is reported when several are absent. For example,
      // if class_status and ll_master_channel were both missing, only class_status would appear,
      // because the block stops at the first failure.
      id = R.id.ll_leader_campus_channel;
      LinearLayout llBeltaZaChannel = ViewBindings.findChildViewById(rootView, id);
      if (llBeltaZaChannel == null) {
        break missingId;
      }

      id = R.id.ll_master_channel;
      LinearLayout llMasterChannel = ViewBindings.findChildViewById(rootView, id);
      if (llMasterChannel == null) {
        break missingId;
      }

      id = R.id.main_class_object_title;
      TextView mainClassObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectTitle == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup can only fail by absence, never by class
      // mismatch.
      id = R.id.main_class_object_view;
      View mainClassObjectView = ViewBindings.findChildViewById(rootView, id);
      if (mainClassObjectView == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.open_class_time;
      TextView openClassTime = ViewBindings.findChildViewById(rootView, id);
      if (openClassTime == null) {
        break missingId;
      }

      id = R.id.pass_condition;
      TextView passCondition = ViewBindings.findChildViewById(rootView, id);
      if (passCondition == null) {
        break missingId;
      }

      id = R.id.pass_condition1;
      TextView passCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (passCondition1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cw_podcast_channel;
      RecyclerView rvCwPodcastChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvCwPodcastChannel == null) {
        break missingId;
      }

      id = R.id.rv_leader_campus_channel;
      RecyclerView rvBeltaZaChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvBeltaZaChannel == null) {
        break missingId;
      }

      id = R.id.rv_master_channel;
      RecyclerView rvMasterChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMasterChannel == null) {
        break missingId;
      }

      // Custom view class: the layout must declare this exact class, or a subclass of it, under
      // scroll_view for the implicit cast to pass.
      id = R.id.scroll_view;
      MyScroollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_information;
      ConstraintLayout taskInformation = ViewBindings.findChildViewById(rootView, id);
      if (taskInformation == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title_lin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      id = R.id.title_lin2;
      LinearLayout titleLin2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLin2 == null) {
        break missingId;
      }

      id = R.id.title_lin3;
      LinearLayout titleLin3 = ViewBindings.findChildViewById(rootView, id);
      if (titleLin3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_already_count;
      TextView totalAlreadyCount = ViewBindings.findChildViewById(rootView, id);
      if (totalAlreadyCount == null) {
        break missingId;
      }

      id = R.id.total_already_lin;
      LinearLayout totalAlreadyLin = ViewBindings.findChildViewById(rootView, id);
      if (totalAlreadyLin == null) {
        break missingId;
      }

      id = R.id.total_already_title;
      TextView totalAlreadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAlreadyTitle == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_channel_title;
      TextView tvCwPodcastChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_campus_channel_title;
      TextView tvBeltaZaChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeltaZaChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_master_channel_title;
      TextView tvMasterChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_description;
      TextView tvMissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionDescription == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Last of the 42 lookups. Reaching the line after it means every child view exists with a
      // compatible type.
      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups. A root of
      // another class therefore fails with ClassCastException rather than the missing-view
      // message, even though its children were found.
      return new ActivityStudentClassBinding((ConstraintLayout) rootView, appbar, classStatus,
          classTitle, classTotalTime, coordinator, five, four, information, lin, llChannel,
          llChannelTitle, llCwPodcastChannel, llBeltaZaChannel, llMasterChannel,
          mainClassObjectTitle, mainClassObjectView, one, openClassTime, passCondition,
          passCondition1, progressBar, rvCwPodcastChannel, rvBeltaZaChannel, rvMasterChannel,
          scrollView, tabLayout, taskInformation, three, titleLin, titleLin2, titleLin3, toolbar,
          totalAlreadyCount, totalAlreadyLin, totalAlreadyTitle, totalCount,
          tvCwPodcastChannelTitle, tvBeltaZaChannelTitle, tvMasterChannelTitle,
          tvMissionDescription, two, viewPage);
    }
    // Reached only through a break. For example, if appbar and class_status exist but class_title
    // does not, id holds R.id.class_title and getResourceName returns a name of the form
    // package:id/class_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure type, so callers catching other exception types
    // will not intercept a layout with a missing view. The message carries the full resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
