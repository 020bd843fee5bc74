/*
 * Binds the view tree of the fragment_course_content layout to a holder object with one typed,
 * final field per required child view, so callers reach views through fields instead of repeated
 * findViewById calls. Control flows from inflate to bind to the private constructor. inflate
 * builds the tree from the layout resource, optionally attaches it to a parent, then hands the
 * root to bind. bind looks up each required ID beneath the root in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID. Only when every
 * lookup succeeds does it build the holder.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normetor.player.playback.presentation.UniView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.CustomActionWebView;
import com.tw.beltaza.R;
import com.tw.beltaza.util.FlowLayout;
import com.tw.beltaza.util.MyScroollView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds references, not copies: every field points at a live view inside the tree rooted at
 * rootView, so changes made through a field show in that tree. The references stay meaningful only
 * as long as the tree does. Instances come only from bind, because the constructor is private.
 */
public final class FragmentCourseContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it through getRoot. bind casts the view it is given
   * to CoordinatorLayout before storing it, so this is always a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Stored as a nested binding rather than a raw view: bind finds the view with ID audio and
   * passes it to CustomerLayoutview2Binding.bind, so that view's own children are reached through
   * this object. The nested bind runs before the remaining lookups in bind, so anything it throws
   * surfaces before any later missing-ID error.
   */
  @NonNull
  public final CustomerLayoutview2Binding audio;

  @NonNull
  public final ConstraintLayout btnAudio;

  @NonNull
  public final LinearLayout btnCourse;

  @NonNull
  public final LinearLayout btnCourseFocus;

  @NonNull
  public final ImageView btnDrawerAudioImg;

  @NonNull
  public final TextView btnDrawerAudioText;

  @NonNull
  public final TextView btnDrawerAudioText2;

  @NonNull
  public final ProgressBar btnDrawerProgress;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final TextView contentAuthor;

  @NonNull
  public final TextView contentPlanning;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View contentViewLine;

  @NonNull
  public final View contentViewLine2;

  @NonNull
  public final View contentViewLine3;

  @NonNull
  public final View contentViewLine4;

  /**
   * Declared as CustomActionWebView, so the view under content_web_view must be that class or a
   * subclass. A plain WebView there would fail the typed assignment in bind with a
   * ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final CustomActionWebView contentWebView;

  /**
   * Separate from rootView even though both are CoordinatorLayouts. It is found by searching
   * beneath the root for the coordinator ID, so it is a nested view and never the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout courseContentAudio;

  @NonNull
  public final ImageView courseContentAudioImg;

  @NonNull
  public final ImageView courseContentAudioPlayAnim;

  @NonNull
  public final ProgressBar courseContentAudioProgress;

  @NonNull
  public final TextView courseContentAudioText;

  @NonNull
  public final TextView courseContentAudioText2;

  /**
   * Typed as the platform WebView, unlike contentWebView, so any WebView subclass declared at
   * course_content_author_info satisfies the assignment in bind.
   */
  @NonNull
  public final WebView courseContentAuthorInfo;

  @NonNull
  public final TextView courseContentAuthorName;

  @NonNull
  public final ImageView courseContentAuthorPhoto;

  @NonNull
  public final ConstraintLayout courseContentBar;

  @NonNull
  public final TextView courseContentBarStatus;

  @NonNull
  public final ImageView courseContentBarStatusImg;

  @NonNull
  public final LinearLayout courseContentBarStatusLin;

  @NonNull
  public final ConstraintLayout courseContentBottomBar;

  @NonNull
  public final ConstraintLayout courseContentBottomBar2;

  @NonNull
  public final TextView courseContentBottomBarStatus;

  @NonNull
  public final ImageView courseContentBottomBarStatusImg;

  @NonNull
  public final LinearLayout courseContentBottomBarStatusLin;

  @NonNull
  public final LinearLayout courseContentCourse;

  @NonNull
  public final ConstraintLayout courseContentExtendedLayout;

  @NonNull
  public final RecyclerView courseContentExtendedRecycleView;

  @NonNull
  public final TextView courseContentExtendedTitle;

  @NonNull
  public final View courseContentExtendedView;

  @NonNull
  public final LinearLayout courseContentGoHome;

  @NonNull
  public final ConstraintLayout courseContentLin;

  @NonNull
  public final LinearLayout courseContentList;

  @NonNull
  public final View courseContentView;

  @NonNull
  public final View courseContentView2;

  /**
   * Typed as RelativeLayout although its neighbours courseContentView and courseContentView2 are
   * plain Views. The declared type decides which methods are reachable without a cast, and it must
   * match the class the layout declares at that ID.
   */
  @NonNull
  public final RelativeLayout courseContentView3;

  @NonNull
  public final TextView courseFocus;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FrameLayout frameTime;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final FrameLayout layoutAudioNoteAdd;

  @NonNull
  public final RelativeLayout layoutCourseContent;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final FrameLayout layoutNoteCustomAdd;

  @NonNull
  public final FrameLayout layoutNoteEmpty;

  @NonNull
  public final View lockView;

  @NonNull
  public final ConstraintLayout mediaCon;

  @NonNull
  public final ImageView note;

  @NonNull
  public final ImageView playAnim;

  /**
   * Declared as UniView, so the layout must place a UniView or subclass at playerView. As with
   * flowLayout and scrollView, a different class there makes bind throw ClassCastException at the
   * typed assignment.
   */
  @NonNull
  public final UniView playerView;

  @NonNull
  public final ConstraintLayout playerViewConstraint;

  /**
   * Declared with the SwipeRecyclerView type rather than the androidx RecyclerView used for
   * courseContentExtendedRecycleView, so that class's own methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final SwipeRecyclerView recyclerNote;

  @NonNull
  public final RelativeLayout relativeConten;

  @NonNull
  public final NestedScrollView scrollCourseContent;

  @NonNull
  public final MyScroollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCwPodcastContentTime;

  /**
   * view1 to view6 are typed as plain View, so only base View methods apply without a cast. bind
   * still requires each of them to exist beneath the root.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Called only from bind after all lookups succeed, so it stores its arguments without checks.
   * Parameters follow the field declaration order. Adding or removing a view means changing the
   * field, this parameter list, the assignments and the call in bind together. Keep the positions
   * aligned: many neighbouring parameters share a type such as View or TextView, so a swap would
   * still compile but bind the wrong views.
   */
  private FragmentCourseContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomerLayoutview2Binding audio, @NonNull ConstraintLayout btnAudio,
      @NonNull LinearLayout btnCourse, @NonNull LinearLayout btnCourseFocus,
      @NonNull ImageView btnDrawerAudioImg, @NonNull TextView btnDrawerAudioText,
      @NonNull TextView btnDrawerAudioText2, @NonNull ProgressBar btnDrawerProgress,
      @NonNull LinearLayout btnHome, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constrainLayout, @NonNull TextView contentAuthor,
      @NonNull TextView contentPlanning, @NonNull TextView contentTime,
      @NonNull TextView contentTitle, @NonNull View contentViewLine, @NonNull View contentViewLine2,
      @NonNull View contentViewLine3, @NonNull View contentViewLine4,
      @NonNull CustomActionWebView contentWebView, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout courseContentAudio, @NonNull ImageView courseContentAudioImg,
      @NonNull ImageView courseContentAudioPlayAnim,
      @NonNull ProgressBar courseContentAudioProgress, @NonNull TextView courseContentAudioText,
      @NonNull TextView courseContentAudioText2, @NonNull WebView courseContentAuthorInfo,
      @NonNull TextView courseContentAuthorName, @NonNull ImageView courseContentAuthorPhoto,
      @NonNull ConstraintLayout courseContentBar, @NonNull TextView courseContentBarStatus,
      @NonNull ImageView courseContentBarStatusImg,
      @NonNull LinearLayout courseContentBarStatusLin,
      @NonNull ConstraintLayout courseContentBottomBar,
      @NonNull ConstraintLayout courseContentBottomBar2,
      @NonNull TextView courseContentBottomBarStatus,
      @NonNull ImageView courseContentBottomBarStatusImg,
      @NonNull LinearLayout courseContentBottomBarStatusLin,
      @NonNull LinearLayout courseContentCourse,
      @NonNull ConstraintLayout courseContentExtendedLayout,
      @NonNull RecyclerView courseContentExtendedRecycleView,
      @NonNull TextView courseContentExtendedTitle, @NonNull View courseContentExtendedView,
      @NonNull LinearLayout courseContentGoHome, @NonNull ConstraintLayout courseContentLin,
      @NonNull LinearLayout courseContentList, @NonNull View courseContentView,
      @NonNull View courseContentView2, @NonNull RelativeLayout courseContentView3,
      @NonNull TextView courseFocus, @NonNull FlowLayout flowLayout,
      @NonNull FrameLayout frameTime, @NonNull AppBarLayout layoutAppbar,
      @NonNull FrameLayout layoutAudioNoteAdd, @NonNull RelativeLayout layoutCourseContent,
      @NonNull LinearLayout layoutNote, @NonNull FrameLayout layoutNoteCustomAdd,
      @NonNull FrameLayout layoutNoteEmpty, @NonNull View lockView,
      @NonNull ConstraintLayout mediaCon, @NonNull ImageView note, @NonNull ImageView playAnim,
      @NonNull UniView playerView, @NonNull ConstraintLayout playerViewConstraint,
      @NonNull SwipeRecyclerView recyclerNote, @NonNull RelativeLayout relativeConten,
      @NonNull NestedScrollView scrollCourseContent, @NonNull MyScroollView scrollView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View tabDivider,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCwPodcastContentTime, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6) {
    // The @NonNull annotations are not enforced at runtime, so non-null fields depend entirely on
    // the checks bind makes before calling here.
    this.rootView = rootView;
    this.audio = audio;
    this.btnAudio = btnAudio;
    this.btnCourse = btnCourse;
    this.btnCourseFocus = btnCourseFocus;
    this.btnDrawerAudioImg = btnDrawerAudioImg;
    this.btnDrawerAudioText = btnDrawerAudioText;
    this.btnDrawerAudioText2 = btnDrawerAudioText2;
    this.btnDrawerProgress = btnDrawerProgress;
    this.btnHome = btnHome;
    this.collapsingToolbar = collapsingToolbar;
    this.constrainLayout = constrainLayout;
    this.contentAuthor = contentAuthor;
    this.contentPlanning = contentPlanning;
    this.contentTime = contentTime;
    this.contentTitle = contentTitle;
    this.contentViewLine = contentViewLine;
    this.contentViewLine2 = contentViewLine2;
    this.contentViewLine3 = contentViewLine3;
    this.contentViewLine4 = contentViewLine4;
    this.contentWebView = contentWebView;
    this.coordinator = coordinator;
    this.courseContentAudio = courseContentAudio;
    this.courseContentAudioImg = courseContentAudioImg;
    this.courseContentAudioPlayAnim = courseContentAudioPlayAnim;
    this.courseContentAudioProgress = courseContentAudioProgress;
    this.courseContentAudioText = courseContentAudioText;
    this.courseContentAudioText2 = courseContentAudioText2;
    this.courseContentAuthorInfo = courseContentAuthorInfo;
    this.courseContentAuthorName = courseContentAuthorName;
    this.courseContentAuthorPhoto = courseContentAuthorPhoto;
    this.courseContentBar = courseContentBar;
    this.courseContentBarStatus = courseContentBarStatus;
    this.courseContentBarStatusImg = courseContentBarStatusImg;
    this.courseContentBarStatusLin = courseContentBarStatusLin;
    this.courseContentBottomBar = courseContentBottomBar;
    this.courseContentBottomBar2 = courseContentBottomBar2;
    this.courseContentBottomBarStatus = courseContentBottomBarStatus;
    this.courseContentBottomBarStatusImg = courseContentBottomBarStatusImg;
    this.courseContentBottomBarStatusLin = courseContentBottomBarStatusLin;
    this.courseContentCourse = courseContentCourse;
    this.courseContentExtendedLayout = courseContentExtendedLayout;
    this.courseContentExtendedRecycleView = courseContentExtendedRecycleView;
    this.courseContentExtendedTitle = courseContentExtendedTitle;
    this.courseContentExtendedView = courseContentExtendedView;
    this.courseContentGoHome = courseContentGoHome;
    this.courseContentLin = courseContentLin;
    this.courseContentList = courseContentList;
    this.courseContentView = courseContentView;
    this.courseContentView2 = courseContentView2;
    this.courseContentView3 = courseContentView3;
    this.courseFocus = courseFocus;
    this.flowLayout = flowLayout;
    this.frameTime = frameTime;
    this.layoutAppbar = layoutAppbar;
    this.layoutAudioNoteAdd = layoutAudioNoteAdd;
    this.layoutCourseContent = layoutCourseContent;
    this.layoutNote = layoutNote;
    this.layoutNoteCustomAdd = layoutNoteCustomAdd;
    this.layoutNoteEmpty = layoutNoteEmpty;
    this.lockView = lockView;
    this.mediaCon = mediaCon;
    this.note = note;
    this.playAnim = playAnim;
    this.playerView = playerView;
    this.playerViewConstraint = playerViewConstraint;
    this.recyclerNote = recyclerNote;
    this.relativeConten = relativeConten;
    this.scrollCourseContent = scrollCourseContent;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.tvCwPodcastContentTime = tvCwPodcastContentTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant CoordinatorLayout return type, so callers get
   * the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so a caller that later
   * adds the root to a container must supply layout parameters itself.
   */
  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced by the addView
    // branch.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when attaching, so parent is used only to generate LayoutParams
    // for the root, and the attach happens separately below. With false, inflate returns the
    // layout's own root rather than the parent, and bind needs that root as rootView.
    View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams produced by the inflate call above and appends the root as
      // parent's last child.
      parent.addView(root);
    }
    // The tree is already built, and possibly attached to parent, when bind runs. A missing ID
    // therefore throws after the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. rootView must contain every required
   * ID beneath it and must be a CoordinatorLayout, because it is cast when the holder is built.
   */
  @NonNull
  public static FragmentCourseContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // The labeled block is a single exit for every failure: each null check breaks out of it,
    // skipping the return and falling through to the error code below. The label shares its name
    // with the String declared after the block, but Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    missingId: {
      // Each step sets id first and then searches; that order matters because id must equal the
      // failing ID when a break happens. Example: if audio and btn_audio are found but btn_course
      // is not, id holds R.id.btn_course at the break, and the thrown message names btn_course.
      id = R.id.audio;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first view it finds with that ID. If rootView is not a ViewGroup, it returns null, and
      // the first check breaks.
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup and before any later ID is checked. If
      // a later lookup fails, this object is simply dropped when the exception is thrown.
      CustomerLayoutview2Binding binding_audio = CustomerLayoutview2Binding.bind(audio);

      id = R.id.btn_audio;
      ConstraintLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_course;
      LinearLayout btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.btn_course_focus;
      LinearLayout btnCourseFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseFocus == null) {
        break missingId;
      }

      id = R.id.btn_drawer_audio_img;
      ImageView btnDrawerAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerAudioImg == null) {
        break missingId;
      }

      id = R.id.btn_drawer_audio_text;
      TextView btnDrawerAudioText = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerAudioText == null) {
        break missingId;
      }

      id = R.id.btn_drawer_audio_text2;
      TextView btnDrawerAudioText2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerAudioText2 == null) {
        break missingId;
      }

      id = R.id.btn_drawer_progress;
      ProgressBar btnDrawerProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerProgress == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constrain_layout;
      ConstraintLayout constrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayout == null) {
        break missingId;
      }

      id = R.id.content_author;
      TextView contentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (contentAuthor == null) {
        break missingId;
      }

      id = R.id.content_planning;
      TextView contentPlanning = ViewBindings.findChildViewById(rootView, id);
      if (contentPlanning == null) {
        break missingId;
      }

      id = R.id.content_time;
      TextView contentTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_view_line;
      View contentViewLine = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLine == null) {
        break missingId;
      }

      id = R.id.content_view_line2;
      View contentViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLine2 == null) {
        break missingId;
      }

      id = R.id.content_view_line3;
      View contentViewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLine3 == null) {
        break missingId;
      }

      id = R.id.content_view_line4;
      View contentViewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLine4 == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      CustomActionWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // Because the search skips rootView, this finds a CoordinatorLayout nested below the root.
      // Giving the root itself the coordinator ID would not satisfy this lookup.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.course_content_audio;
      ConstraintLayout courseContentAudio = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudio == null) {
        break missingId;
      }

      id = R.id.course_content_audio_img;
      ImageView courseContentAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudioImg == null) {
        break missingId;
      }

      id = R.id.course_content_audio_play_anim;
      ImageView courseContentAudioPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudioPlayAnim == null) {
        break missingId;
      }

      id = R.id.course_content_audio_progress;
      ProgressBar courseContentAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudioProgress == null) {
        break missingId;
      }

      id = R.id.course_content_audio_text;
      TextView courseContentAudioText = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudioText == null) {
        break missingId;
      }

      id = R.id.course_content_audio_text2;
      TextView courseContentAudioText2 = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAudioText2 == null) {
        break missingId;
      }

      id = R.id.course_content_author_info;
      WebView courseContentAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAuthorInfo == null) {
        break missingId;
      }

      id = R.id.course_content_author_name;
      TextView courseContentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAuthorName == null) {
        break missingId;
      }

      id = R.id.course_content_author_photo;
      ImageView courseContentAuthorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (courseContentAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.course_content_bar;
      ConstraintLayout courseContentBar = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBar == null) {
        break missingId;
      }

      id = R.id.course_content_bar_status;
      TextView courseContentBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBarStatus == null) {
        break missingId;
      }

      id = R.id.course_content_bar_status_img;
      ImageView courseContentBarStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBarStatusImg == null) {
        break missingId;
      }

      id = R.id.course_content_bar_status_lin;
      LinearLayout courseContentBarStatusLin = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBarStatusLin == null) {
        break missingId;
      }

      id = R.id.course_content_bottom_bar;
      ConstraintLayout courseContentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBottomBar == null) {
        break missingId;
      }

      id = R.id.course_content_bottom_bar2;
      ConstraintLayout courseContentBottomBar2 = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBottomBar2 == null) {
        break missingId;
      }

      id = R.id.course_content_bottom_bar_status;
      TextView courseContentBottomBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBottomBarStatus == null) {
        break missingId;
      }

      id = R.id.course_content_bottom_bar_status_img;
      ImageView courseContentBottomBarStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBottomBarStatusImg == null) {
        break missingId;
      }

      id = R.id.course_content_bottom_bar_status_lin;
      LinearLayout courseContentBottomBarStatusLin = ViewBindings.findChildViewById(rootView, id);
      if (courseContentBottomBarStatusLin == null) {
        break missingId;
      }

      id = R.id.course_content_course;
      LinearLayout courseContentCourse = ViewBindings.findChildViewById(rootView, id);
      if (courseContentCourse == null) {
        break missingId;
      }

      id = R.id.course_content_extended_layout;
      ConstraintLayout courseContentExtendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseContentExtendedLayout == null) {
        break missingId;
      }

      id = R.id.course_content_extended_recycle_view;
      RecyclerView courseContentExtendedRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentExtendedRecycleView == null) {
        break missingId;
      }

      id = R.id.course_content_extended_title;
      TextView courseContentExtendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseContentExtendedTitle == null) {
        break missingId;
      }

      id = R.id.course_content_extended_view;
      View courseContentExtendedView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentExtendedView == null) {
        break missingId;
      }

      id = R.id.course_content_go_home;
      LinearLayout courseContentGoHome = ViewBindings.findChildViewById(rootView, id);
      if (courseContentGoHome == null) {
        break missingId;
      }

      id = R.id.course_content_lin;
      ConstraintLayout courseContentLin = ViewBindings.findChildViewById(rootView, id);
      if (courseContentLin == null) {
        break missingId;
      }

      id = R.id.course_content_list;
      LinearLayout courseContentList = ViewBindings.findChildViewById(rootView, id);
      if (courseContentList == null) {
        break missingId;
      }

      id = R.id.course_content_view;
      View courseContentView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentView == null) {
        break missingId;
      }

      id = R.id.course_content_view2;
      View courseContentView2 = ViewBindings.findChildViewById(rootView, id);
      if (courseContentView2 == null) {
        break missingId;
      }

      id = R.id.course_content_view3;
      RelativeLayout courseContentView3 = ViewBindings.findChildViewById(rootView, id);
      if (courseContentView3 == null) {
        break missingId;
      }

      id = R.id.course_focus;
      TextView courseFocus = ViewBindings.findChildViewById(rootView, id);
      if (courseFocus == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.frame_time;
      FrameLayout frameTime = ViewBindings.findChildViewById(rootView, id);
      if (frameTime == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_audio_note_add;
      FrameLayout layoutAudioNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioNoteAdd == null) {
        break missingId;
      }

      id = R.id.layout_course_content;
      RelativeLayout layoutCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseContent == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_note_custom_add;
      FrameLayout layoutNoteCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteCustomAdd == null) {
        break missingId;
      }

      id = R.id.layout_note_empty;
      FrameLayout layoutNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteEmpty == null) {
        break missingId;
      }

      id = R.id.lock_view;
      View lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.media_con;
      ConstraintLayout mediaCon = ViewBindings.findChildViewById(rootView, id);
      if (mediaCon == null) {
        break missingId;
      }

      id = R.id.note;
      ImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      // playerView, playerView_constraint and scrollView keep mixed-case resource names. The R.id
      // constants mirror the layout's ID strings exactly, so renaming an ID in the layout means
      // updating the matching reference here.
      id = R.id.playerView;
      UniView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerView_constraint;
      ConstraintLayout playerViewConstraint = ViewBindings.findChildViewById(rootView, id);
      if (playerViewConstraint == null) {
        break missingId;
      }

      id = R.id.recycler_note;
      SwipeRecyclerView recyclerNote = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      id = R.id.relative_conten;
      RelativeLayout relativeConten = ViewBindings.findChildViewById(rootView, id);
      if (relativeConten == null) {
        break missingId;
      }

      id = R.id.scroll_course_content;
      NestedScrollView scrollCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollCourseContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScroollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_content_time;
      TextView tvCwPodcastContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastContentTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below proves that every ID above was found, and
      // that is what backs the @NonNull fields.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another class that holds every ID
      // therefore fails with ClassCastException rather than the missing-ID error. Argument order
      // must match the constructor's parameter list exactly.
      return new FragmentCourseContentBinding((CoordinatorLayout) rootView, binding_audio,
          btnAudio, btnCourse, btnCourseFocus, btnDrawerAudioImg, btnDrawerAudioText,
          btnDrawerAudioText2, btnDrawerProgress, btnHome, collapsingToolbar, constrainLayout,
          contentAuthor, contentPlanning, contentTime, contentTitle, contentViewLine,
          contentViewLine2, contentViewLine3, contentViewLine4, contentWebView, coordinator,
          courseContentAudio, courseContentAudioImg, courseContentAudioPlayAnim,
          courseContentAudioProgress, courseContentAudioText, courseContentAudioText2,
          courseContentAuthorInfo, courseContentAuthorName, courseContentAuthorPhoto,
          courseContentBar, courseContentBarStatus, courseContentBarStatusImg,
          courseContentBarStatusLin, courseContentBottomBar, courseContentBottomBar2,
          courseContentBottomBarStatus, courseContentBottomBarStatusImg,
          courseContentBottomBarStatusLin, courseContentCourse, courseContentExtendedLayout,
          courseContentExtendedRecycleView, courseContentExtendedTitle, courseContentExtendedView,
          courseContentGoHome, courseContentLin, courseContentList, courseContentView,
          courseContentView2, courseContentView3, courseFocus, flowLayout, frameTime, layoutAppbar,
          layoutAudioNoteAdd, layoutCourseContent, layoutNote, layoutNoteCustomAdd, layoutNoteEmpty,
          lockView, mediaCon, note, playAnim, playerView, playerViewConstraint, recyclerNote,
          relativeConten, scrollCourseContent, scrollView, shimmerViewContainer, tabDivider,
          tabLayout, tvCwPodcastContentTime, view1, view2, view3, view4, view5, view6);
    }
    // Reached only through a break. getResourceName turns the integer ID back into its full name,
    // of the form package:id/entry, so the message names the layout ID rather than a number. It
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time, not later when a null
    // field would be dereferenced. concat always receives a string here, because getResourceName
    // either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
