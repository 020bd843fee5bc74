/*
 * Wraps the view tree of the fragment_learn_experience layout and exposes each of its 62 required
 * child views as a typed final field, with the ConstraintLayout root returned by getRoot. Each
 * instance is built the same way. Either inflate overload produces the root view and passes it to
 * bind. bind looks up every child by resource id in a fixed order and hands the results to the
 * private constructor. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id, so an instance exists only when every view was found.
 * Fields are assigned once and never reassigned, so every caller holding the instance sees the
 * same view objects for its lifetime.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;
import com.tw.beltaza.R;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot without knowing
 * this layout. Because the constructor is private, instances come only from the static inflate and
 * bind methods.
 */
public final class FragmentLearnExperienceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, and the views held by the public fields below were all found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its base name with attendedCourseRelative, and several other text fields have a
   * Relative or Lin partner in the same way. bind resolves each of them separately by its own id,
   * so every one must be present in the layout for binding to succeed.
   */
  @NonNull
  public final TextView attendedCourse;

  @NonNull
  public final RelativeLayout attendedCourseRelative;

  @NonNull
  public final TextView certifiedCourseSet;

  @NonNull
  public final RelativeLayout certifiedCourseSetRelative;

  @NonNull
  public final TextView courseSetGrade;

  @NonNull
  public final RelativeLayout courseSetGradeRelative;

  /**
   * The spellings differ: data_filter for this field and date_filter_value for the next. Each
   * field is tied to its own id in bind, so the two must not be swapped when editing.
   */
  @NonNull
  public final TextView dataFilter;

  @NonNull
  public final TextView dateFilterValue;

  @NonNull
  public final TextView esgPassedCourse;

  @NonNull
  public final RelativeLayout esgPassedCourseRelative;

  @NonNull
  public final ImageView ivCwPodcastLearnExperience;

  /**
   * Fields ending in Switch, such as this one and learnExperienceMyCreditSwitch, are plain
   * ImageViews here. This class sets no listeners and no state on any view, so any toggling comes
   * from code that uses the binding.
   */
  @NonNull
  public final ImageView ivCwPodcastLearnExperienceProgressSwitch;

  @NonNull
  public final ImageView ivEsgLearnExperience;

  @NonNull
  public final ImageView ivEsgLearnExperienceProgressSwitch;

  @NonNull
  public final ImageView ivOnlineCourseSwitch;

  /**
   * Filled from the view with id R.id.layout, through a constructor parameter named layout. A
   * search for layout_2 among the ids in bind will not find it.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Declared as ConstraintLayout, so the view carrying this id must be a ConstraintLayout or a
   * subclass of it, or binding fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout layoutCwPodcastLearnExperience;

  @NonNull
  public final RelativeLayout layoutCwPodcastLearnExperienceCertificateReceived;

  @NonNull
  public final LinearLayout layoutCwPodcastLearnExperienceContent;

  @NonNull
  public final RelativeLayout layoutCwPodcastLearnExperienceListened;

  @NonNull
  public final RelativeLayout layoutCwPodcastLearnExperienceProgress;

  @NonNull
  public final RelativeLayout layoutCwPodcastLearnExperienceWaitWriteQuestionnaire;

  @NonNull
  public final ConstraintLayout layoutDateFilter;

  @NonNull
  public final ConstraintLayout layoutEsgLearnExperience;

  @NonNull
  public final LinearLayout layoutEsgLearnExperienceContent;

  @NonNull
  public final RelativeLayout layoutEsgLearnExperienceListened;

  @NonNull
  public final RelativeLayout layoutEsgLearnExperienceProgress;

  /**
   * Like layoutDateFilter and the other ConstraintLayout fields, this is a child found by id. It
   * is distinct from rootView, which is the root itself and is not one of the 62 looked-up views.
   */
  @NonNull
  public final ConstraintLayout layoutLearnExperienceProgressCount;

  @NonNull
  public final RelativeLayout layoutWaitingForExamCourseCount;

  @NonNull
  public final TextView learnExperienceClassObjectTitle;

  @NonNull
  public final TextView learnExperienceLastLearnTime;

  @NonNull
  public final TextView learnExperienceLastLearnTimeTitle;

  @NonNull
  public final RelativeLayout learnExperienceMyCredit;

  @NonNull
  public final LinearLayout learnExperienceMyCreditLin;

  @NonNull
  public final ImageView learnExperienceMyCreditSwitch;

  @NonNull
  public final TextView learnExperienceProgress;

  @NonNull
  public final RelativeLayout learnExperienceProgressCountRelative;

  @NonNull
  public final LinearLayout learnExperienceProgressLin;

  @NonNull
  public final ImageView learnExperienceProgressSwitch;

  /**
   * RadarChart comes from the MPAndroidChart charting library, not the platform, so the view with
   * this id must be of that class. Binding gives no chart data or styling; callers set those.
   */
  @NonNull
  public final RadarChart learnExperienceRadar;

  @NonNull
  public final LinearLayout learnExperienceView;

  /**
   * Typed as plain View, so only View methods such as visibility or layout params are available
   * without a cast. The same holds for studentInfoView.
   */
  @NonNull
  public final View learnExperienceView1;

  @NonNull
  public final TextView learningCourseSet;

  @NonNull
  public final RelativeLayout learningCourseSetRelative;

  @NonNull
  public final TextView passInFirstTimeCourse;

  @NonNull
  public final RelativeLayout passInFirstTimeCourseRelative;

  @NonNull
  public final TextView passedCourse;

  @NonNull
  public final RelativeLayout passedCourseRelative;

  @NonNull
  public final TextView prospectiveCertifiedCourseSet;

  @NonNull
  public final RelativeLayout prospectiveCertifiedCourseSetRelative;

  /**
   * The ScrollView is one of the looked-up children and not the root. getRoot returns the
   * ConstraintLayout that bind received.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View studentInfoView;

  @NonNull
  public final TextView tvCwPodcastLearnExperience;

  @NonNull
  public final TextView tvCwPodcastLearnExperienceCertificateReceived;

  @NonNull
  public final TextView tvCwPodcastLearnExperienceListened;

  @NonNull
  public final TextView tvCwPodcastLearnExperienceProgress;

  @NonNull
  public final TextView tvCwPodcastLearnExperienceWaitWriteQuestionnaire;

  @NonNull
  public final TextView tvEsgLearnExperience;

  @NonNull
  public final TextView tvEsgLearnExperienceListened;

  @NonNull
  public final TextView tvEsgLearnExperienceProgress;

  /**
   * tvOnlineCourse and ivOnlineCourseSwitch have no Relative container field of their own in this
   * class. Any grouping of them exists only in the layout.
   */
  @NonNull
  public final TextView tvOnlineCourse;

  @NonNull
  public final TextView tvWaitingForExamCourseCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no checks of its own and relies on that. Its parameter order must match
   * the argument order of the single call at the end of bind. Many neighbouring parameters share a
   * type, so a swap would still compile but would wire views to the wrong fields.
   */
  private FragmentLearnExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attendedCourse, @NonNull RelativeLayout attendedCourseRelative,
      @NonNull TextView certifiedCourseSet, @NonNull RelativeLayout certifiedCourseSetRelative,
      @NonNull TextView courseSetGrade, @NonNull RelativeLayout courseSetGradeRelative,
      @NonNull TextView dataFilter, @NonNull TextView dateFilterValue,
      @NonNull TextView esgPassedCourse, @NonNull RelativeLayout esgPassedCourseRelative,
      @NonNull ImageView ivCwPodcastLearnExperience,
      @NonNull ImageView ivCwPodcastLearnExperienceProgressSwitch,
      @NonNull ImageView ivEsgLearnExperience,
      @NonNull ImageView ivEsgLearnExperienceProgressSwitch,
      @NonNull ImageView ivOnlineCourseSwitch, @NonNull RelativeLayout layout,
      @NonNull ConstraintLayout layoutCwPodcastLearnExperience,
      @NonNull RelativeLayout layoutCwPodcastLearnExperienceCertificateReceived,
      @NonNull LinearLayout layoutCwPodcastLearnExperienceContent,
      @NonNull RelativeLayout layoutCwPodcastLearnExperienceListened,
      @NonNull RelativeLayout layoutCwPodcastLearnExperienceProgress,
      @NonNull RelativeLayout layoutCwPodcastLearnExperienceWaitWriteQuestionnaire,
      @NonNull ConstraintLayout layoutDateFilter,
      @NonNull ConstraintLayout layoutEsgLearnExperience,
      @NonNull LinearLayout layoutEsgLearnExperienceContent,
      @NonNull RelativeLayout layoutEsgLearnExperienceListened,
      @NonNull RelativeLayout layoutEsgLearnExperienceProgress,
      @NonNull ConstraintLayout layoutLearnExperienceProgressCount,
      @NonNull RelativeLayout layoutWaitingForExamCourseCount,
      @NonNull TextView learnExperienceClassObjectTitle,
      @NonNull TextView learnExperienceLastLearnTime,
      @NonNull TextView learnExperienceLastLearnTimeTitle,
      @NonNull RelativeLayout learnExperienceMyCredit,
      @NonNull LinearLayout learnExperienceMyCreditLin,
      @NonNull ImageView learnExperienceMyCreditSwitch, @NonNull TextView learnExperienceProgress,
      @NonNull RelativeLayout learnExperienceProgressCountRelative,
      @NonNull LinearLayout learnExperienceProgressLin,
      @NonNull ImageView learnExperienceProgressSwitch, @NonNull RadarChart learnExperienceRadar,
      @NonNull LinearLayout learnExperienceView, @NonNull View learnExperienceView1,
      @NonNull TextView learningCourseSet, @NonNull RelativeLayout learningCourseSetRelative,
      @NonNull TextView passInFirstTimeCourse,
      @NonNull RelativeLayout passInFirstTimeCourseRelative, @NonNull TextView passedCourse,
      @NonNull RelativeLayout passedCourseRelative,
      @NonNull TextView prospectiveCertifiedCourseSet,
      @NonNull RelativeLayout prospectiveCertifiedCourseSetRelative,
      @NonNull ScrollView scrollView, @NonNull View studentInfoView,
      @NonNull TextView tvCwPodcastLearnExperience,
      @NonNull TextView tvCwPodcastLearnExperienceCertificateReceived,
      @NonNull TextView tvCwPodcastLearnExperienceListened,
      @NonNull TextView tvCwPodcastLearnExperienceProgress,
      @NonNull TextView tvCwPodcastLearnExperienceWaitWriteQuestionnaire,
      @NonNull TextView tvEsgLearnExperience, @NonNull TextView tvEsgLearnExperienceListened,
      @NonNull TextView tvEsgLearnExperienceProgress, @NonNull TextView tvOnlineCourse,
      @NonNull TextView tvWaitingForExamCourseCount) {
    // Plain reference assignments with no validation. Each field points at a view inside the
    // inflated hierarchy, so a change made through a field shows on screen.
    this.rootView = rootView;
    this.attendedCourse = attendedCourse;
    this.attendedCourseRelative = attendedCourseRelative;
    this.certifiedCourseSet = certifiedCourseSet;
    this.certifiedCourseSetRelative = certifiedCourseSetRelative;
    this.courseSetGrade = courseSetGrade;
    this.courseSetGradeRelative = courseSetGradeRelative;
    this.dataFilter = dataFilter;
    this.dateFilterValue = dateFilterValue;
    this.esgPassedCourse = esgPassedCourse;
    this.esgPassedCourseRelative = esgPassedCourseRelative;
    this.ivCwPodcastLearnExperience = ivCwPodcastLearnExperience;
    this.ivCwPodcastLearnExperienceProgressSwitch = ivCwPodcastLearnExperienceProgressSwitch;
    this.ivEsgLearnExperience = ivEsgLearnExperience;
    this.ivEsgLearnExperienceProgressSwitch = ivEsgLearnExperienceProgressSwitch;
    this.ivOnlineCourseSwitch = ivOnlineCourseSwitch;
    // The only assignment where the field name differs from its parameter name: parameter layout
    // fills field layout_2.
    this.layout_2 = layout;
    this.layoutCwPodcastLearnExperience = layoutCwPodcastLearnExperience;
    this.layoutCwPodcastLearnExperienceCertificateReceived = layoutCwPodcastLearnExperienceCertificateReceived;
    this.layoutCwPodcastLearnExperienceContent = layoutCwPodcastLearnExperienceContent;
    this.layoutCwPodcastLearnExperienceListened = layoutCwPodcastLearnExperienceListened;
    this.layoutCwPodcastLearnExperienceProgress = layoutCwPodcastLearnExperienceProgress;
    this.layoutCwPodcastLearnExperienceWaitWriteQuestionnaire = layoutCwPodcastLearnExperienceWaitWriteQuestionnaire;
    this.layoutDateFilter = layoutDateFilter;
    this.layoutEsgLearnExperience = layoutEsgLearnExperience;
    this.layoutEsgLearnExperienceContent = layoutEsgLearnExperienceContent;
    this.layoutEsgLearnExperienceListened = layoutEsgLearnExperienceListened;
    this.layoutEsgLearnExperienceProgress = layoutEsgLearnExperienceProgress;
    this.layoutLearnExperienceProgressCount = layoutLearnExperienceProgressCount;
    this.layoutWaitingForExamCourseCount = layoutWaitingForExamCourseCount;
    this.learnExperienceClassObjectTitle = learnExperienceClassObjectTitle;
    this.learnExperienceLastLearnTime = learnExperienceLastLearnTime;
    this.learnExperienceLastLearnTimeTitle = learnExperienceLastLearnTimeTitle;
    this.learnExperienceMyCredit = learnExperienceMyCredit;
    this.learnExperienceMyCreditLin = learnExperienceMyCreditLin;
    this.learnExperienceMyCreditSwitch = learnExperienceMyCreditSwitch;
    this.learnExperienceProgress = learnExperienceProgress;
    this.learnExperienceProgressCountRelative = learnExperienceProgressCountRelative;
    this.learnExperienceProgressLin = learnExperienceProgressLin;
    this.learnExperienceProgressSwitch = learnExperienceProgressSwitch;
    this.learnExperienceRadar = learnExperienceRadar;
    this.learnExperienceView = learnExperienceView;
    this.learnExperienceView1 = learnExperienceView1;
    this.learningCourseSet = learningCourseSet;
    this.learningCourseSetRelative = learningCourseSetRelative;
    this.passInFirstTimeCourse = passInFirstTimeCourse;
    this.passInFirstTimeCourseRelative = passInFirstTimeCourseRelative;
    this.passedCourse = passedCourse;
    this.passedCourseRelative = passedCourseRelative;
    this.prospectiveCertifiedCourseSet = prospectiveCertifiedCourseSet;
    this.prospectiveCertifiedCourseSetRelative = prospectiveCertifiedCourseSetRelative;
    this.scrollView = scrollView;
    this.studentInfoView = studentInfoView;
    this.tvCwPodcastLearnExperience = tvCwPodcastLearnExperience;
    this.tvCwPodcastLearnExperienceCertificateReceived = tvCwPodcastLearnExperienceCertificateReceived;
    this.tvCwPodcastLearnExperienceListened = tvCwPodcastLearnExperienceListened;
    this.tvCwPodcastLearnExperienceProgress = tvCwPodcastLearnExperienceProgress;
    this.tvCwPodcastLearnExperienceWaitWriteQuestionnaire = tvCwPodcastLearnExperienceWaitWriteQuestionnaire;
    this.tvEsgLearnExperience = tvEsgLearnExperience;
    this.tvEsgLearnExperienceListened = tvEsgLearnExperienceListened;
    this.tvEsgLearnExperienceProgress = tvEsgLearnExperienceProgress;
    this.tvOnlineCourse = tvOnlineCourse;
    this.tvWaitingForExamCourseCount = tvWaitingForExamCourseCount;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params built for a container and is not
   * attached. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentLearnExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentLearnExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the new root when it attaches, and bind needs the layout's own root. A
    // non-null parent still lets the inflater build layout params for that parent type, so the
    // later addView keeps the sizes declared in the XML.
    View root = inflater.inflate(R.layout.fragment_learn_experience, parent, false);
    // The root is attached after inflation, through addView with no index, which places it after
    // the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is absent, the exception is thrown when the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of fragment_learn_experience. Every listed id must be
   * found beneath it, and the root must be a ConstraintLayout for the final cast, or the method
   * throws instead of returning.
   */
  @NonNull
  public static FragmentLearnExperienceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the value it holds at a break is still in scope
    // after the block. The exception below uses it to name the view that was not found.
    int id;
    // Labelled block with a single exit. Each failed lookup breaks out, which skips the return and
    // lets control fall through to the throw below. Only a run in which all 62 lookups succeed
    // reaches the constructor.
    missingId: {
      // Order matters for error reporting. Lookups run from top to bottom and stop at the first
      // null, so when several views are absent the exception names the earliest one in this
      // sequence. For example, with both attended_course_relative and scroll_view absent, the
      // break happens while id is R.id.attended_course_relative, and that is the name reported.
      id = R.id.attended_course;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. If rootView is not a ViewGroup it returns null, so binding fails at
      // this first lookup.
      TextView attendedCourse = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view beneath the root carries this id. The same check follows every
      // lookup below.
      if (attendedCourse == null) {
        break missingId;
      }

      id = R.id.attended_course_relative;
      RelativeLayout attendedCourseRelative = ViewBindings.findChildViewById(rootView, id);
      if (attendedCourseRelative == null) {
        break missingId;
      }

      id = R.id.certified_course_set;
      TextView certifiedCourseSet = ViewBindings.findChildViewById(rootView, id);
      if (certifiedCourseSet == null) {
        break missingId;
      }

      id = R.id.certified_course_set_relative;
      RelativeLayout certifiedCourseSetRelative = ViewBindings.findChildViewById(rootView, id);
      if (certifiedCourseSetRelative == null) {
        break missingId;
      }

      id = R.id.course_set_grade;
      TextView courseSetGrade = ViewBindings.findChildViewById(rootView, id);
      if (courseSetGrade == null) {
        break missingId;
      }

      id = R.id.course_set_grade_relative;
      RelativeLayout courseSetGradeRelative = ViewBindings.findChildViewById(rootView, id);
      if (courseSetGradeRelative == null) {
        break missingId;
      }

      id = R.id.data_filter;
      TextView dataFilter = ViewBindings.findChildViewById(rootView, id);
      if (dataFilter == null) {
        break missingId;
      }

      id = R.id.date_filter_value;
      TextView dateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterValue == null) {
        break missingId;
      }

      id = R.id.esg_passed_course;
      TextView esgPassedCourse = ViewBindings.findChildViewById(rootView, id);
      if (esgPassedCourse == null) {
        break missingId;
      }

      id = R.id.esg_passed_course_relative;
      RelativeLayout esgPassedCourseRelative = ViewBindings.findChildViewById(rootView, id);
      if (esgPassedCourseRelative == null) {
        break missingId;
      }

      id = R.id.iv_cw_podcast_learn_experience;
      ImageView ivCwPodcastLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivCwPodcastLearnExperience == null) {
        break missingId;
      }

      id = R.id.iv_cw_podcast_learn_experience_progress_switch;
      ImageView ivCwPodcastLearnExperienceProgressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCwPodcastLearnExperienceProgressSwitch == null) {
        break missingId;
      }

      id = R.id.iv_esg_learn_experience;
      ImageView ivEsgLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivEsgLearnExperience == null) {
        break missingId;
      }

      id = R.id.iv_esg_learn_experience_progress_switch;
      ImageView ivEsgLearnExperienceProgressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEsgLearnExperienceProgressSwitch == null) {
        break missingId;
      }

      id = R.id.iv_online_course_switch;
      ImageView ivOnlineCourseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineCourseSwitch == null) {
        break missingId;
      }

      // Both the id and the local are named layout. The constructor stores this view in the field
      // layout_2.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience;
      // Assigning to a ConstraintLayout local casts the generic result. A view with this id but of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // exception at the end. Every typed lookup behaves the same way.
      ConstraintLayout layoutCwPodcastLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperience == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience_certificate_received;
      RelativeLayout layoutCwPodcastLearnExperienceCertificateReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperienceCertificateReceived == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience_content;
      LinearLayout layoutCwPodcastLearnExperienceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperienceContent == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience_listened;
      RelativeLayout layoutCwPodcastLearnExperienceListened = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperienceListened == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience_progress;
      RelativeLayout layoutCwPodcastLearnExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperienceProgress == null) {
        break missingId;
      }

      id = R.id.layout_cw_podcast_learn_experience_wait_write_questionnaire;
      RelativeLayout layoutCwPodcastLearnExperienceWaitWriteQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (layoutCwPodcastLearnExperienceWaitWriteQuestionnaire == null) {
        break missingId;
      }

      id = R.id.layout_date_filter;
      ConstraintLayout layoutDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.layout_esg_learn_experience;
      ConstraintLayout layoutEsgLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsgLearnExperience == null) {
        break missingId;
      }

      id = R.id.layout_esg_learn_experience_content;
      LinearLayout layoutEsgLearnExperienceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsgLearnExperienceContent == null) {
        break missingId;
      }

      id = R.id.layout_esg_learn_experience_listened;
      RelativeLayout layoutEsgLearnExperienceListened = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsgLearnExperienceListened == null) {
        break missingId;
      }

      id = R.id.layout_esg_learn_experience_progress;
      RelativeLayout layoutEsgLearnExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsgLearnExperienceProgress == null) {
        break missingId;
      }

      id = R.id.layout_learn_experience_progress_count;
      ConstraintLayout layoutLearnExperienceProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnExperienceProgressCount == null) {
        break missingId;
      }

      id = R.id.layout_waiting_for_exam_course_count;
      RelativeLayout layoutWaitingForExamCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingForExamCourseCount == null) {
        break missingId;
      }

      id = R.id.learn_experience_class_object_title;
      TextView learnExperienceClassObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceClassObjectTitle == null) {
        break missingId;
      }

      id = R.id.learn_experience_last_learn_time;
      TextView learnExperienceLastLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceLastLearnTime == null) {
        break missingId;
      }

      id = R.id.learn_experience_last_learn_time_title;
      TextView learnExperienceLastLearnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceLastLearnTimeTitle == null) {
        break missingId;
      }

      id = R.id.learn_experience_my_credit;
      RelativeLayout learnExperienceMyCredit = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceMyCredit == null) {
        break missingId;
      }

      id = R.id.learn_experience_my_credit_lin;
      LinearLayout learnExperienceMyCreditLin = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceMyCreditLin == null) {
        break missingId;
      }

      id = R.id.learn_experience_my_credit_switch;
      ImageView learnExperienceMyCreditSwitch = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceMyCreditSwitch == null) {
        break missingId;
      }

      id = R.id.learn_experience_progress;
      TextView learnExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceProgress == null) {
        break missingId;
      }

      id = R.id.learn_experience_progress_count_relative;
      RelativeLayout learnExperienceProgressCountRelative = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceProgressCountRelative == null) {
        break missingId;
      }

      id = R.id.learn_experience_progress_lin;
      LinearLayout learnExperienceProgressLin = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceProgressLin == null) {
        break missingId;
      }

      id = R.id.learn_experience_progress_switch;
      ImageView learnExperienceProgressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceProgressSwitch == null) {
        break missingId;
      }

      // The chart is found like any other view. No chart setup happens during binding, so the
      // chart keeps whatever state inflation gave it.
      id = R.id.learn_experience_radar;
      RadarChart learnExperienceRadar = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceRadar == null) {
        break missingId;
      }

      id = R.id.learn_experience_view;
      LinearLayout learnExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceView == null) {
        break missingId;
      }

      // Typed as View, so a view of any class with this id is accepted. This lookup can fail only
      // when the id is absent, never because of the view's type.
      id = R.id.learn_experience_view1;
      View learnExperienceView1 = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceView1 == null) {
        break missingId;
      }

      id = R.id.learning_course_set;
      TextView learningCourseSet = ViewBindings.findChildViewById(rootView, id);
      if (learningCourseSet == null) {
        break missingId;
      }

      id = R.id.learning_course_set_relative;
      RelativeLayout learningCourseSetRelative = ViewBindings.findChildViewById(rootView, id);
      if (learningCourseSetRelative == null) {
        break missingId;
      }

      id = R.id.pass_in_first_time_course;
      TextView passInFirstTimeCourse = ViewBindings.findChildViewById(rootView, id);
      if (passInFirstTimeCourse == null) {
        break missingId;
      }

      id = R.id.pass_in_first_time_course_relative;
      RelativeLayout passInFirstTimeCourseRelative = ViewBindings.findChildViewById(rootView, id);
      if (passInFirstTimeCourseRelative == null) {
        break missingId;
      }

      id = R.id.passed_course;
      TextView passedCourse = ViewBindings.findChildViewById(rootView, id);
      if (passedCourse == null) {
        break missingId;
      }

      id = R.id.passed_course_relative;
      RelativeLayout passedCourseRelative = ViewBindings.findChildViewById(rootView, id);
      if (passedCourseRelative == null) {
        break missingId;
      }

      id = R.id.prospective_certified_course_set;
      TextView prospectiveCertifiedCourseSet = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveCertifiedCourseSet == null) {
        break missingId;
      }

      id = R.id.prospective_certified_course_set_relative;
      RelativeLayout prospectiveCertifiedCourseSetRelative = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveCertifiedCourseSetRelative == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // As with learn_experience_view1, any view class carrying this id is accepted.
      id = R.id.student_info_view;
      View studentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoView == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_experience;
      TextView tvCwPodcastLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnExperience == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_experience_certificate_received;
      TextView tvCwPodcastLearnExperienceCertificateReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnExperienceCertificateReceived == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_experience_listened;
      TextView tvCwPodcastLearnExperienceListened = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnExperienceListened == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_experience_progress;
      TextView tvCwPodcastLearnExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnExperienceProgress == null) {
        break missingId;
      }

      id = R.id.tv_cw_podcast_learn_experience_wait_write_questionnaire;
      TextView tvCwPodcastLearnExperienceWaitWriteQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvCwPodcastLearnExperienceWaitWriteQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tv_esg_learn_experience;
      TextView tvEsgLearnExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvEsgLearnExperience == null) {
        break missingId;
      }

      id = R.id.tv_esg_learn_experience_listened;
      TextView tvEsgLearnExperienceListened = ViewBindings.findChildViewById(rootView, id);
      if (tvEsgLearnExperienceListened == null) {
        break missingId;
      }

      id = R.id.tv_esg_learn_experience_progress;
      TextView tvEsgLearnExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEsgLearnExperienceProgress == null) {
        break missingId;
      }

      id = R.id.tv_online_course;
      TextView tvOnlineCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCourse == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, id is never read again, because the return below leaves the
      // method.
      id = R.id.tv_waiting_for_exam_course_count;
      TextView tvWaitingForExamCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingForExamCourseCount == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The root is cast to
      // ConstraintLayout only here, so a root of another class throws ClassCastException after all
      // 62 child lookups have already succeeded.
      return new FragmentLearnExperienceBinding((ConstraintLayout) rootView, attendedCourse,
          attendedCourseRelative, certifiedCourseSet, certifiedCourseSetRelative, courseSetGrade,
          courseSetGradeRelative, dataFilter, dateFilterValue, esgPassedCourse,
          esgPassedCourseRelative, ivCwPodcastLearnExperience,
          ivCwPodcastLearnExperienceProgressSwitch, ivEsgLearnExperience,
          ivEsgLearnExperienceProgressSwitch, ivOnlineCourseSwitch, layout,
          layoutCwPodcastLearnExperience, layoutCwPodcastLearnExperienceCertificateReceived,
          layoutCwPodcastLearnExperienceContent, layoutCwPodcastLearnExperienceListened,
          layoutCwPodcastLearnExperienceProgress,
          layoutCwPodcastLearnExperienceWaitWriteQuestionnaire, layoutDateFilter,
          layoutEsgLearnExperience, layoutEsgLearnExperienceContent,
          layoutEsgLearnExperienceListened, layoutEsgLearnExperienceProgress,
          layoutLearnExperienceProgressCount, layoutWaitingForExamCourseCount,
          learnExperienceClassObjectTitle, learnExperienceLastLearnTime,
          learnExperienceLastLearnTimeTitle, learnExperienceMyCredit, learnExperienceMyCreditLin,
          learnExperienceMyCreditSwitch, learnExperienceProgress,
          learnExperienceProgressCountRelative, learnExperienceProgressLin,
          learnExperienceProgressSwitch, learnExperienceRadar, learnExperienceView,
          learnExperienceView1, learningCourseSet, learningCourseSetRelative,
          passInFirstTimeCourse, passInFirstTimeCourseRelative, passedCourse, passedCourseRelative,
          prospectiveCertifiedCourseSet, prospectiveCertifiedCourseSetRelative, scrollView,
          studentInfoView, tvCwPodcastLearnExperience, tvCwPodcastLearnExperienceCertificateReceived,
          tvCwPodcastLearnExperienceListened, tvCwPodcastLearnExperienceProgress,
          tvCwPodcastLearnExperienceWaitWriteQuestionnaire, tvEsgLearnExperience,
          tvEsgLearnExperienceListened, tvEsgLearnExperienceProgress, tvOnlineCourse,
          tvWaitingForExamCourseCount);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the package:type/entry form, for example ending in
    // id/scroll_view, so the message shows the layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown explicitly, not caused by dereferencing anything, so callers see one
    // exception type for any absent view. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
