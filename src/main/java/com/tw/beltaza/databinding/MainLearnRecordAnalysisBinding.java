/*
 * Finds and holds the fourteen child views of main_learn_record_analysis. The root is a
 * ConstraintLayout with a title, a plain View, a LinearLayout, two groups of read-course text and
 * image views, a divider, and two pairs of pass and certificate text views. inflate builds the
 * layout and always hands the root to bind, which looks up each id in a fixed order and constructs
 * the binding only when every one is found. One absent id makes bind throw NullPointerException
 * with that resource's name, so every public field of a returned binding is non-null.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.beltaza.R;

/**
 * View binding for main_learn_record_analysis; every listed child is required.
 */
public final class MainLearnRecordAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final View analysisView;

  @NonNull
  public final LinearLayout analysisLin;

  @NonNull
  public final TextView analysis30ReadCourseTitle;

  @NonNull
  public final TextView analysis30ReadCourse;

  @NonNull
  public final ImageView analysis30ReadCourseUpDown;

  @NonNull
  public final TextView analysis30ReadCourseTitleCompanyAverage;

  @NonNull
  public final TextView analysis30ReadCourseCompanyAverage;

  @NonNull
  public final ImageView analysis30ReadCourseUpDownCompanyAverage;

  @NonNull
  public final View analysisDivider;

  @NonNull
  public final TextView analysisAlreadyPassTitle;

  @NonNull
  public final TextView analysisAlreadyPass;

  @NonNull
  public final TextView analysisAlreadyCertificateTitle;

  @NonNull
  public final TextView analysisAlreadyCertificate;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private MainLearnRecordAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView analysisTitle, @NonNull View analysisView, @NonNull LinearLayout analysisLin, @NonNull TextView analysis30ReadCourseTitle, @NonNull TextView analysis30ReadCourse, @NonNull ImageView analysis30ReadCourseUpDown, @NonNull TextView analysis30ReadCourseTitleCompanyAverage, @NonNull TextView analysis30ReadCourseCompanyAverage, @NonNull ImageView analysis30ReadCourseUpDownCompanyAverage, @NonNull View analysisDivider, @NonNull TextView analysisAlreadyPassTitle, @NonNull TextView analysisAlreadyPass, @NonNull TextView analysisAlreadyCertificateTitle, @NonNull TextView analysisAlreadyCertificate) {
    this.rootView = rootView;
    this.analysisTitle = analysisTitle;
    this.analysisView = analysisView;
    this.analysisLin = analysisLin;
    this.analysis30ReadCourseTitle = analysis30ReadCourseTitle;
    this.analysis30ReadCourse = analysis30ReadCourse;
    this.analysis30ReadCourseUpDown = analysis30ReadCourseUpDown;
    this.analysis30ReadCourseTitleCompanyAverage = analysis30ReadCourseTitleCompanyAverage;
    this.analysis30ReadCourseCompanyAverage = analysis30ReadCourseCompanyAverage;
    this.analysis30ReadCourseUpDownCompanyAverage = analysis30ReadCourseUpDownCompanyAverage;
    this.analysisDivider = analysisDivider;
    this.analysisAlreadyPassTitle = analysisAlreadyPassTitle;
    this.analysisAlreadyPass = analysisAlreadyPass;
    this.analysisAlreadyCertificateTitle = analysisAlreadyCertificateTitle;
    this.analysisAlreadyCertificate = analysisAlreadyCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLearnRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLearnRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; the root is then
    // added by hand when asked, after parent has supplied layout parameters.
    View root = inflater.inflate(R.layout.main_learn_record_analysis, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, else addView is called on null
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLearnRecordAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id it was searching
    // for, skipping the return; the code after the block runs only on such a break.
    missingId: {
      id = R.id.analysis_title;
      TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.analysis_view;
      View analysisView = ViewBindings.findChildViewById(rootView, id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.analysis_lin;
      LinearLayout analysisLin = ViewBindings.findChildViewById(rootView, id);
      if (analysisLin == null) {
        break missingId;
      }

      // The read-course ids are looked up as title, value, then up-down image, first without and
      // then with the company_average suffix.
      id = R.id.analysis_30_read_course_title;
      TextView analysis30ReadCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourseTitle == null) {
        break missingId;
      }

      id = R.id.analysis_30_read_course;
      TextView analysis30ReadCourse = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourse == null) {
        break missingId;
      }

      id = R.id.analysis_30_read_course_up_down;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // at this assignment rather than reaching the missing-id error.
      ImageView analysis30ReadCourseUpDown = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourseUpDown == null) {
        break missingId;
      }

      id = R.id.analysis_30_read_course_title_company_average;
      TextView analysis30ReadCourseTitleCompanyAverage = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourseTitleCompanyAverage == null) {
        break missingId;
      }

      id = R.id.analysis_30_read_course_company_average;
      TextView analysis30ReadCourseCompanyAverage = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourseCompanyAverage == null) {
        break missingId;
      }

      id = R.id.analysis_30_read_course_up_down_company_average;
      ImageView analysis30ReadCourseUpDownCompanyAverage = ViewBindings.findChildViewById(rootView, id);
      if (analysis30ReadCourseUpDownCompanyAverage == null) {
        break missingId;
      }

      // Lookups stop at the first missing id. If analysis_divider were absent, the nine checks
      // before it would pass, id would hold R.id.analysis_divider, and the four later ids would
      // never be searched.
      id = R.id.analysis_divider;
      View analysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (analysisDivider == null) {
        break missingId;
      }

      id = R.id.analysis_already_pass_title;
      TextView analysisAlreadyPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisAlreadyPassTitle == null) {
        break missingId;
      }

      id = R.id.analysis_already_pass;
      TextView analysisAlreadyPass = ViewBindings.findChildViewById(rootView, id);
      if (analysisAlreadyPass == null) {
        break missingId;
      }

      id = R.id.analysis_already_certificate_title;
      TextView analysisAlreadyCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisAlreadyCertificateTitle == null) {
        break missingId;
      }

      id = R.id.analysis_already_certificate;
      TextView analysisAlreadyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (analysisAlreadyCertificate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new MainLearnRecordAnalysisBinding((ConstraintLayout) rootView, analysisTitle, analysisView, analysisLin, analysis30ReadCourseTitle, analysis30ReadCourse, analysis30ReadCourseUpDown, analysis30ReadCourseTitleCompanyAverage, analysis30ReadCourseCompanyAverage, analysis30ReadCourseUpDownCompanyAverage, analysisDivider, analysisAlreadyPassTitle, analysisAlreadyPass, analysisAlreadyCertificateTitle, analysisAlreadyCertificate);
    }
    // Turns the id left by the break into its resource name for the message, such as one ending in
    // id/analysis_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate need not check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
