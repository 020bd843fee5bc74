/*
 * Shows a learner's progress summary: a radar chart comparing the user's averages with the
 * company's on an eight-label axis, plus collapsible counters for online courses, podcasts and ESG
 * courses. onViewCreated sets up the chart and seeds the date range from the stored user start
 * time and today. It then binds the views and wires the listeners. onResume fetches learning info
 * for that default range and hides sections the user has no permission for. Each server response
 * fills the counters and rebuilds both chart series through setData. The range label, in the form
 * start～end, is shared state: the counter rows and goLearningCoursePage read their dates from it,
 * and the date picker rewrites it and queries again.
 */
package com.tw.beltaza.student.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.responses.StudentLearnProcessResponses;
import com.tw.beltaza.responses.data.RadarCompanyAverage;
import com.tw.beltaza.responses.data.RadarUserAverage;
import com.tw.beltaza.responses.data.StudentLearnProcessItem;
import com.tw.beltaza.student.StudentLearnCourseActivity;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DoubleDatePickerDialog;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Arguments carry only the isGoingLearning flag. Views and managers are bound in onViewCreated, so
 * every view field below stays null until then; any public method called earlier has to guard
 * against that.
 */
public class LearnExperienceFragment extends BaseFragment {
    public static final String TAG = LearnExperienceFragment.class.getSimpleName();

    private RadarChart student_info_radar;
    private RelativeLayout learn_experience_progress_count_relative;
    /**
     * Clickable counter rows of the online-course section; each is routed by id through
     * clickListener.
     */
    private RelativeLayout learning_course_set_relative, attended_course_relative, prospective_certified_course_set_relative, certified_course_set_relative, passed_course_relative, pass_in_first_time_course_relative, course_set_grade_relative;
    /**
     * Arrow images that flip between the open and close drawables as their sections toggle.
     */
    private ImageView learn_experience_progress_switch, learn_experience_my_credit_switch, ivOnlineCourseSwitch, ivCwPodcastLearnExperience, ivCwPodcastLearnExperienceProgressSwitch;
    private LinearLayout learn_experience_progress_lin, learn_experience_my_credit_lin, layoutCwPodcastLearnExperienceContent;
    private RelativeLayout learn_experience_my_credit;
    /**
     * Remember whether the progress and credit lists were expanded. Collapsing and reopening the
     * outer online-course header then restores them. Only the two lists' own header handlers
     * change these flags.
     */
    private boolean learn_experience_progress_isopen = false;
    private boolean learn_experience_my_credit_isopen = false;

    /**
     * Both managers are fetched in onViewCreated; localDataManager supplies the user id, start
     * time, api url type and permissions used on every request.
     */
    private FirebaseManager firebaseManager;
    private LocalDataManager localDataManager;

    private TextView learning_course_set, attended_course, prospective_certified_course_set, certified_course_set, passed_course, pass_in_first_time_course, course_set_grade, learn_experience_last_learn_time, data_filter, date_filter_value, tvWaitingForExamCourseCount;
    private RelativeLayout layoutCwPodcastLearnExperienceProgress, layoutWaitingForExamCourseCount, layoutCwPodcastLearnExperienceListened ,layoutCwPodcastLearnExperienceWaitWriteQuestionnaire ,layoutCwPodcastLearnExperienceCertificateReceived ,layoutEsgLearnExperienceProgress;
    private RelativeLayout esg_passed_course_relative;
    private TextView tvCwPodcastLearnExperienceListened, tvCwPodcastLearnExperienceWaitWriteQuestionnaire, tvCwPodcastLearnExperienceCertificateReceived, tvEsgLearnExperienceListened;
    private TextView esg_passed_course;
    private ConstraintLayout layoutLearnExperienceProgressCount, layoutCwPodcastLearnExperience,layoutEsgLearnExperience;

    /**
     * Radar series: yVals1 holds the user's averages and yVals2 the company's. Each response
     * replaces both lists before setData wraps them, so setData always draws the latest lists.
     */
    private ArrayList<RadarEntry> yVals1, yVals2;
    /**
     * Kept from onViewCreated, where it is hidden and its minimum pinned to 0.
     */
    private YAxis yAxis;
    private String totalCount = "";
    /**
     * Remember whether the podcast and ESG content rows were expanded. Reopening their outer
     * header shows the content again only when the flag is true.
     */
    boolean isCwPodcastLearnExperienceProgressOpen = false;
    boolean isEsgLearnExperienceProgressOpen = false;
    private ImageView ivEsgLearnExperience;
    private LinearLayout layoutEsgLearnExperienceContent;
    private ImageView ivEsgLearnExperienceProgressSwitch;
    private ScrollView scrollView;
    /**
     * Rebuilt on every tap of the filter; the show listener reads this field to recolour the
     * dialog buttons.
     */
    private DoubleDatePickerDialog pickerDialog;
    private SimpleDateFormat simpleDateFormat;
    private String startDate;
    /**
     * Year, month and day as strings, with the month 1-based. They are seeded by splitting the
     * start date and today on "-". Each picker choice overwrites them, so the dialog reopens at
     * the last picked range even after onResume resets the label.
     */
    private String[] startTime;
    private String endDate;
    private String[] endTime;
    /**
     * Set once in onViewCreated. onResume formats this same instant, so the default end date is
     * the day the view was created, not the day the fragment resumes.
     */
    private Date date;

    /**
     * Read from the arguments. When true, the first fully applied response opens the
     * learning-course list.
     */
    private boolean isGoingLearning = false;

    public LearnExperienceFragment() {
    }

    /**
     * Each call creates a new fragment with the isGoingLearning argument passed in.
     */
    public static LearnExperienceFragment instance(boolean isGoingLearning) {
        LearnExperienceFragment learnExperience = new LearnExperienceFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onViewCreated and the one cleared after the first
        // navigation.
        bundle.putBoolean("isGoingLearning", isGoingLearning);
        learnExperience.setArguments(bundle);
        return learnExperience;
    }

    /**
     * Runs after onViewCreated, which sets localDataManager, simpleDateFormat, date and every view
     * used here. Each resume re-requests the default range, from the stored start time to the date
     * held in date. It also resets the label to that range, so a range picked earlier lasts only
     * until the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        getStudentLearnInfo(localDataManager.getUserStartTime(), simpleDateFormat.format(date));
        // Written before the response arrives, so the click handlers can split it on "～" at any
        // time after this.
        date_filter_value.setText(localDataManager.getUserStartTime() + "～" + simpleDateFormat.format(date));
        // Without podcast permission the header and both inner layouts are hidden. With it, only
        // the header is made visible and the inner rows keep whatever state their toggles last
        // set.
        if (!LocalDataManager.getInstance(requireContext()).getCwAudioPermission()){
            layoutCwPodcastLearnExperience.setVisibility(View.GONE);
            layoutCwPodcastLearnExperienceProgress.setVisibility(View.GONE);
            layoutCwPodcastLearnExperienceContent.setVisibility(View.GONE);
        }else {
            layoutCwPodcastLearnExperience.setVisibility(View.VISIBLE);
        }
        // Same rule for the ESG section, keyed on the ESG permission.
        if (!localDataManager.getEsgPermission() ){
            layoutEsgLearnExperience.setVisibility(View.GONE);
            layoutEsgLearnExperienceProgress.setVisibility(View.GONE);
            layoutEsgLearnExperienceContent.setVisibility(View.GONE);
        }else {
            layoutEsgLearnExperience.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only inflates the layout; all binding and listener setup happens in onViewCreated.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_experience, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the flag stored by instance(); when the key is absent it defaults to false.
        isGoingLearning = getArguments().getBoolean("isGoingLearning", false);
        firebaseManager = FirebaseManager.getInstance(context);
        localDataManager = LocalDataManager.getInstance(getContext());

        student_info_radar = view.findViewById(R.id.learn_experience_radar);
        // The description text is turned off, and taps draw no highlight on the chart.
        student_info_radar.getDescription().setEnabled(false);

        student_info_radar.setHighlightPerTapEnabled(false);

        // Outer and inner web lines both have width 1, with alpha 50 out of 255, giving a faint
        // grid.
        student_info_radar.setWebLineWidth(1f);
        student_info_radar.setWebAlpha(50);
        student_info_radar.setWebLineWidthInner(1f);

        // The same YAxis object that is stored in yAxis below; its grid lines are turned off.
        YAxis right = student_info_radar.getYAxis();
        right.setDrawGridLines(false);

        XAxis xAxis = student_info_radar.getXAxis();
        xAxis.setTextSize(15f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b));

        // Labels are indexed by entry position, so the i-th average of each series is drawn under
        // the i-th label in the server's list order.
        final String[] mActivities = new String[]{"創新力", "數位力", "問題解決力", "領導力", "商業力", "ESG永續力", "身心平衡力", "溝通力"};

        xAxis.setValueFormatter(new IndexAxisValueFormatter(mActivities)
        );

        // The axis is hidden. Pinning its minimum at 0 keeps the chart centre at zero whatever
        // values arrive.
        yAxis = student_info_radar.getYAxis();
        yAxis.setLabelCount(3, true);

        yAxis.setEnabled(false);

        yAxis.setAxisMinimum(0f);

        // Legend entries are packed with 1-unit spacing in both directions.
        Legend legend = student_info_radar.getLegend();
        legend.setXEntrySpace(1f);
        legend.setYEntrySpace(1f);

        // Placeholder series: one entry with value 1, added six times. Both series therefore start
        // as the same regular hexagon until data arrives.
        yVals1 = new ArrayList<>();

        RadarEntry radarEntry1 = new RadarEntry(1f);

        yVals1.add(radarEntry1);
        yVals1.add(radarEntry1);
        yVals1.add(radarEntry1);
        yVals1.add(radarEntry1);
        yVals1.add(radarEntry1);
        yVals1.add(radarEntry1);


        // The company series gets the same six-entry placeholder, built from its own entry.
        yVals2 = new ArrayList<>();

        RadarEntry radarEntry2 = new RadarEntry(1f);

        yVals2.add(radarEntry2);
        yVals2.add(radarEntry2);
        yVals2.add(radarEntry2);
        yVals2.add(radarEntry2);
        yVals2.add(radarEntry2);
        yVals2.add(radarEntry2);


        // The range starts at the stored user start time and ends today, formatted as yyyy-MM-dd.
        // initView splits both values, so they must be set before it runs.
        date = new Date(System.currentTimeMillis());
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDate = localDataManager.getUserStartTime();
        endDate = simpleDateFormat.format(date);

        initView(view);

        // show placeholder values until the server data arrives
        setData();
    }
    /**
     * Binds every view, seeds the picker arrays and installs all click handlers. It depends on
     * startDate and endDate already being set.
     */
    private void initView(View view) {
        learn_experience_last_learn_time = view.findViewById(R.id.learn_experience_last_learn_time);
        data_filter = view.findViewById(R.id.data_filter);
        date_filter_value = view.findViewById(R.id.date_filter_value);
        learn_experience_progress_count_relative = view.findViewById(R.id.learn_experience_progress_count_relative);
        learn_experience_progress_switch = view.findViewById(R.id.learn_experience_progress_switch);
        learn_experience_progress_lin = view.findViewById(R.id.learn_experience_progress_lin);
        learning_course_set_relative = view.findViewById(R.id.learning_course_set_relative);
        learning_course_set = view.findViewById(R.id.learning_course_set);
        attended_course_relative = view.findViewById(R.id.attended_course_relative);
        attended_course = view.findViewById(R.id.attended_course);
        prospective_certified_course_set_relative = view.findViewById(R.id.prospective_certified_course_set_relative);
        prospective_certified_course_set = view.findViewById(R.id.prospective_certified_course_set);
        certified_course_set_relative = view.findViewById(R.id.certified_course_set_relative);
        certified_course_set = view.findViewById(R.id.certified_course_set);
        passed_course_relative = view.findViewById(R.id.passed_course_relative);
        passed_course = view.findViewById(R.id.passed_course);
        learn_experience_my_credit = view.findViewById(R.id.learn_experience_my_credit);
        learn_experience_my_credit_switch = view.findViewById(R.id.learn_experience_my_credit_switch);
        learn_experience_my_credit_lin = view.findViewById(R.id.learn_experience_my_credit_lin);
        pass_in_first_time_course_relative = view.findViewById(R.id.pass_in_first_time_course_relative);
        pass_in_first_time_course = view.findViewById(R.id.pass_in_first_time_course);
        course_set_grade_relative = view.findViewById(R.id.course_set_grade_relative);
        course_set_grade = view.findViewById(R.id.course_set_grade);
        tvWaitingForExamCourseCount = view.findViewById(R.id.tv_waiting_for_exam_course_count);
        layoutWaitingForExamCourseCount = view.findViewById(R.id.layout_waiting_for_exam_course_count);
        layoutLearnExperienceProgressCount = view.findViewById(R.id.layout_learn_experience_progress_count);
        ivOnlineCourseSwitch = view.findViewById(R.id.iv_online_course_switch);

        layoutCwPodcastLearnExperience = view.findViewById(R.id.layout_cw_podcast_learn_experience);
        ivCwPodcastLearnExperience = view.findViewById(R.id.iv_cw_podcast_learn_experience);
        layoutCwPodcastLearnExperienceProgress = view.findViewById(R.id.layout_cw_podcast_learn_experience_progress);
        ivCwPodcastLearnExperienceProgressSwitch = view.findViewById(R.id.iv_cw_podcast_learn_experience_progress_switch);
        layoutCwPodcastLearnExperienceContent = view.findViewById(R.id.layout_cw_podcast_learn_experience_content);
        layoutCwPodcastLearnExperienceListened = view.findViewById(R.id.layout_cw_podcast_learn_experience_listened);
        layoutCwPodcastLearnExperienceWaitWriteQuestionnaire = view.findViewById(R.id.layout_cw_podcast_learn_experience_wait_write_questionnaire);
        layoutCwPodcastLearnExperienceCertificateReceived = view.findViewById(R.id.layout_cw_podcast_learn_experience_certificate_received);

        scrollView = view.findViewById(R.id.scroll_view);
        tvCwPodcastLearnExperienceListened = view.findViewById(R.id.tv_cw_podcast_learn_experience_listened);
        tvCwPodcastLearnExperienceWaitWriteQuestionnaire = view.findViewById(R.id.tv_cw_podcast_learn_experience_wait_write_questionnaire);
        tvCwPodcastLearnExperienceCertificateReceived = view.findViewById(R.id.tv_cw_podcast_learn_experience_certificate_received);

        esg_passed_course_relative = view.findViewById(R.id.esg_passed_course_relative);
        esg_passed_course = view.findViewById(R.id.esg_passed_course);
        layoutEsgLearnExperience = view.findViewById(R.id.layout_esg_learn_experience);
        layoutEsgLearnExperienceProgress = view.findViewById(R.id.layout_esg_learn_experience_progress);
        layoutEsgLearnExperienceContent = view.findViewById(R.id.layout_esg_learn_experience_content);
        ivEsgLearnExperience = view.findViewById(R.id.iv_esg_learn_experience);
        ivEsgLearnExperienceProgressSwitch = view.findViewById(R.id.iv_esg_learn_experience_progress_switch);
        tvEsgLearnExperienceListened = view.findViewById(R.id.tv_esg_learn_experience_listened);

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splitting a yyyy-MM-dd string on "-" gives year, month and day strings. The dialog below
        // parses them with Integer.valueOf and subtracts 1 from the month, because DatePicker
        // months are 0-based.
        endTime = endDate.split("-");
        startTime = startDate.split("-");

        // 資料篩選
        data_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, seeded from the current startTime and endTime
                // arrays, so it opens at the last chosen range.
                pickerDialog = new DoubleDatePickerDialog(getContext(), 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonth, int startDay, DatePicker endDatePicker, int endYear, int endMonth, int endDay) {
                        // Months come back 0-based, hence the +1, and %d adds no zero padding. For
                        // example, month index 2 and day 5 produce "year-3-5". The row click
                        // handlers later split this same text on "～".
                        String begin = String.format("%d-%d-%d～%d-%d-%d", startYear, startMonth + 1, startDay, endYear, endMonth + 1, endDay);

                        // Stored back so the next dialog opens at this range; the order year,
                        // month, day matches the split used when seeding.
                        startTime[0] = String.valueOf(startYear);
                        startTime[1] = String.valueOf(startMonth + 1);
                        startTime[2] = String.valueOf(startDay);

                        endTime[0] = String.valueOf(endYear);
                        endTime[1] = String.valueOf(endMonth + 1);
                        endTime[2] = String.valueOf(endDay);

                        date_filter_value.setText(begin);
                        // Splitting on "～" yields the two unpadded dates the request sends as
                        // start and end.
                        String[] dates = begin.split("～");
                        getStudentLearnInfo(dates[0], dates[1]);
                    }
                }, "", "", Integer.valueOf(startTime[0]), Integer.valueOf(startTime[1]) - 1, Integer.valueOf(startTime[2]), Integer.valueOf(endTime[0]), Integer.valueOf(endTime[1]) - 1, Integer.valueOf(endTime[2]), true);
                // getButton is read in onShow, after the dialog has created its buttons.
                pickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        pickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b));
                        pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_c42e00));
                    }
                });
                pickerDialog.show();
            }
        });

        layoutLearnExperienceProgressCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The outer header uses the progress row's visibility as its state. Opening shows
                // both sub-headers and re-expands each list whose flag is set. Closing hides them
                // and leaves the flags intact for the next opening.
                if (learn_experience_progress_count_relative.getVisibility() == View.GONE){
                    ivOnlineCourseSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_open));
                    learn_experience_progress_count_relative.setVisibility(View.VISIBLE);
                    learn_experience_my_credit.setVisibility(View.VISIBLE);
                    if (learn_experience_progress_isopen) {
                        learn_experience_progress_lin.setVisibility(View.VISIBLE);
                    }
                    if (learn_experience_my_credit_isopen) {
                        learn_experience_my_credit_lin.setVisibility(View.VISIBLE);
                    }

                    // Scrolls down so the newly shown rows come into view.
                    scrollSome();
                }else {
                    ivOnlineCourseSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_close));
                    learn_experience_progress_count_relative.setVisibility(View.GONE);
                    learn_experience_my_credit.setVisibility(View.GONE);
                    if (learn_experience_progress_isopen){
                        learn_experience_progress_lin.setVisibility(View.GONE);
                    }
                    if (learn_experience_my_credit_isopen){
                        learn_experience_my_credit_lin.setVisibility(View.GONE);
                    }
                }
            }
        });

        learn_experience_progress_count_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag, not the list's visibility, decides this toggle, so the flag, the arrow
                // image and the visibility must change together.
                if (learn_experience_progress_isopen == false) {
                    learn_experience_progress_isopen = true;
                    learn_experience_progress_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_open));
                    learn_experience_progress_lin.setVisibility(View.VISIBLE);

                    scrollSome();
                } else {
                    learn_experience_progress_isopen = false;
                    learn_experience_progress_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_close));
                    learn_experience_progress_lin.setVisibility(View.GONE);
                }
            }
        });

        learn_experience_my_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the progress list, driven by learn_experience_my_credit_isopen.
                if (learn_experience_my_credit_isopen == false) {
                    learn_experience_my_credit_isopen = true;
                    learn_experience_my_credit_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_open));
                    learn_experience_my_credit_lin.setVisibility(View.VISIBLE);

                    scrollSome();
                } else {
                    learn_experience_my_credit_isopen = false;
                    learn_experience_my_credit_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_close));
                    learn_experience_my_credit_lin.setVisibility(View.GONE);
                }
            }
        });

        // CW POD

        layoutCwPodcastLearnExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The podcast outer header is keyed on the progress row's visibility. On opening,
                // the content is shown again only if isCwPodcastLearnExperienceProgressOpen is
                // set.
                if (layoutCwPodcastLearnExperienceProgress.getVisibility() == View.GONE){
                    ivCwPodcastLearnExperience.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_open));
                    layoutCwPodcastLearnExperienceProgress.setVisibility(View.VISIBLE);
                    if (isCwPodcastLearnExperienceProgressOpen){
                        layoutCwPodcastLearnExperienceContent.setVisibility(View.VISIBLE);
                    }
                    scrollToBottom();
                }else {
                    ivCwPodcastLearnExperience.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_close));
                    layoutCwPodcastLearnExperienceProgress.setVisibility(View.GONE);
                    if (isCwPodcastLearnExperienceProgressOpen){
                        layoutCwPodcastLearnExperienceContent.setVisibility(View.GONE);
                    }
                }
            }
        });

        layoutCwPodcastLearnExperienceProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "layoutCwPodcastLearnExperienceProgress onclick+");
                // The inner podcast toggle is keyed on the content's visibility; the flag only
                // records the state for the outer header.
                if (layoutCwPodcastLearnExperienceContent.getVisibility()== View.GONE){
                    ivCwPodcastLearnExperienceProgressSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_open));
                    layoutCwPodcastLearnExperienceContent.setVisibility(View.VISIBLE);
                    isCwPodcastLearnExperienceProgressOpen = true;
                    scrollToBottom();
                }else {
                    ivCwPodcastLearnExperienceProgressSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_close));
                    layoutCwPodcastLearnExperienceContent.setVisibility(View.GONE);
                    isCwPodcastLearnExperienceProgressOpen = false;
                }
            }
        });

        //esg
        layoutEsgLearnExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the content whatever the flag says. The flag keeps its value, so
                // the next opening restores the content if it had been expanded.
                if (layoutEsgLearnExperienceProgress.getVisibility() == View.GONE){
                    ivEsgLearnExperience.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_open));
                    layoutEsgLearnExperienceProgress.setVisibility(View.VISIBLE);
                    if (isEsgLearnExperienceProgressOpen){
                        layoutEsgLearnExperienceContent.setVisibility(View.VISIBLE);
                    }
                    scrollToBottom();
                }else {
                    ivEsgLearnExperience.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_close));
                    layoutEsgLearnExperienceProgress.setVisibility(View.GONE);
                    layoutEsgLearnExperienceContent.setVisibility(View.GONE);
                }
            }
        });

        layoutEsgLearnExperienceProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner ESG toggle mirrors the podcast one: it is keyed on visibility, and it
                // records the state in isEsgLearnExperienceProgressOpen.
                if (layoutEsgLearnExperienceContent.getVisibility()== View.GONE){
                    ivEsgLearnExperienceProgressSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_open));
                    layoutEsgLearnExperienceContent.setVisibility(View.VISIBLE);
                    isEsgLearnExperienceProgressOpen = true;
                    scrollToBottom();
                }else {
                    ivEsgLearnExperienceProgressSwitch.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sectionheaders_arrow_close));
                    layoutEsgLearnExperienceContent.setVisibility(View.GONE);
                    isEsgLearnExperienceProgressOpen = false;
                }
            }
        });

        // Every counter row shares clickListener, which tells the rows apart by view id.
        learning_course_set_relative.setOnClickListener(clickListener);
        attended_course_relative.setOnClickListener(clickListener);
        prospective_certified_course_set_relative.setOnClickListener(clickListener);
        certified_course_set_relative.setOnClickListener(clickListener);
        passed_course_relative.setOnClickListener(clickListener);
        pass_in_first_time_course_relative.setOnClickListener(clickListener);
        course_set_grade_relative.setOnClickListener(clickListener);
        layoutWaitingForExamCourseCount.setOnClickListener(clickListener);

        // CW POD
        layoutCwPodcastLearnExperienceListened.setOnClickListener(clickListener);
        layoutCwPodcastLearnExperienceWaitWriteQuestionnaire.setOnClickListener(clickListener);
        layoutCwPodcastLearnExperienceCertificateReceived.setOnClickListener(clickListener);

        // ESG
        layoutCwPodcastLearnExperienceCertificateReceived.setOnClickListener(clickListener);
        // The ESG content layout itself acts as the tappable optional-ESG row.
        esg_passed_course_relative.setOnClickListener(clickListener);
        layoutEsgLearnExperienceContent.setOnClickListener(clickListener);
    }

    /**
     * Waits 200 ms so the newly visible rows are laid out, then moves 400 pixels below the current
     * position. ScrollView clamps the target at its end.
     */
    private void scrollSome() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getScrollY()+ 400);
            }
        }, 200);
    }

    /**
     * Used by the podcast and ESG sections. After the same 200 ms delay, fullScroll(FOCUS_DOWN)
     * jumps to the end of the content.
     */
    private void scrollToBottom() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 200);
    }

    /**
     * Wraps the current yVals1 and yVals2 in two unfilled datasets with empty labels and separate
     * colours, then swaps them into the chart. It must run after onViewCreated has configured
     * student_info_radar.
     */
    public void setData() {
        // The user series is added first and the company series second, so the user outline is
        // drawn under the company one.
        RadarDataSet set1 = new RadarDataSet(yVals1, "");

        set1.setColor(ContextCompat.getColor(getContext(), R.color.color_ff622b));
        set1.setDrawFilled(false);
        set1.setLineWidth(1.5f);

        RadarDataSet set2 = new RadarDataSet(yVals2, "");
        set2.setColor(ContextCompat.getColor(getContext(), R.color.color_b3b5));
        set2.setDrawFilled(false);
        set2.setLineWidth(1.5f);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);
        // Value labels are turned off, so the web shows only the outlines.
        data.setDrawValues(false);

        // Replaces any earlier data; invalidate then forces the redraw with the new sets.
        student_info_radar.setData(data);

        student_info_radar.invalidate();
    }

    /**
     * Requests learning info for the current user from start_date to end_date and applies the
     * response in the listener's onNext. The dates are passed as given: yyyy-MM-dd from onResume,
     * or unpadded year-month-day from the picker.
     */
    private void getStudentLearnInfo(String start_date, String end_date) {
        Log.d(TAG, "StudentLearnProcessResponses start_date=" + start_date + ", end_date=" + end_date);
        ObserverOnNextListener<StudentLearnProcessResponses> observerOnNextListener = new ObserverOnNextListener<StudentLearnProcessResponses>() {

            @Override
            public void onNext(StudentLearnProcessResponses model) {
                try {
                    // Each item is routed by its product code. If several items update the same
                    // views, the later one wins.
                    for (StudentLearnProcessItem item : model.getItems()) {
                        Log.d(TAG, "StudentLearnProcessItem item=" + item);
                        // product "1": online courses, "3": podcast, empty: online courses without exam/optional ESG counts
                        if (item.getProduct() != null && item.getProduct().equals("1")) {
                            Log.d(TAG, "StudentLearnProcessItem item= 111");
                            // Every online-course value in this branch is read from the first item
                            // of the list.
                            learning_course_set.setText(model.getItems().get(0).getLearning_course_set());
                            attended_course.setText(model.getItems().get(0).getAttended_course());
                            prospective_certified_course_set.setText(model.getItems().get(0).getProspective_certified_course_set());
                            certified_course_set.setText(model.getItems().get(0).getCertified_course_set());
                            // Only this branch sets the waiting-for-exam count.
                            tvWaitingForExamCourseCount.setText(model.getItems().get(0).getWaiting_for_exam_course_count());
                            passed_course.setText(model.getItems().get(0).getPassed_course());
                            pass_in_first_time_course.setText(model.getItems().get(0).getPass_in_first_time_course());
                            course_set_grade.setText(model.getItems().get(0).getCourse_set_grade());
                            esg_passed_course.setText(model.getItems().get(0).getEsg_passed_course());
                            // The optional ESG count is also set only here.
                            tvEsgLearnExperienceListened.setText(model.getItems().get(0).getOptional_esg_passed_course());
                            // An empty last-learn date shows "-" instead of a blank.
                            if (model.getItems().get(0).getLearn_last_date().equals("")) {
                                learn_experience_last_learn_time.setText("-");
                            } else {

                                learn_experience_last_learn_time.setText(model.getItems().get(0).getLearn_last_date());
                            }

                            // Fresh lists, so the chart never mixes entries from two responses.
                            yVals1 = new ArrayList<>();
                            yVals2 = new ArrayList<>();


                            ArrayList<Float> user_data = new ArrayList<>();
                            ArrayList<Float> company_data = new ArrayList<>();

                            // Averages arrive as strings. Float.parseFloat throws on text that is
                            // not a number, and the outer catch then abandons the rest of the
                            // response.
                            for (RadarUserAverage radarUserAverage : model.getItems().get(0).getRadarUserAverage()) {
                                float value = Float.parseFloat(radarUserAverage.getAverage());
                                user_data.add((value));
                            }

                            for (RadarCompanyAverage radarCompanyAverage : model.getItems().get(0).getRadarCompanyAverage()) {
                                float value = Float.parseFloat(radarCompanyAverage.getAverage());
                                company_data.add((value));
                            }

                            // Collections.max throws NoSuchElementException on an empty list,
                            // which also ends in the outer catch.
                            Float maxValue_user = Collections.max(user_data);
                            Float maxValue_company = Collections.max(company_data);

                            // Both branches fill the series the same way: each user average
                            // becomes a yVals1 entry and each company average a yVals2 entry, in
                            // list order.
                            if (maxValue_user > maxValue_company) {

                                for (Float value : user_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals1.add(radarEntry);
                                }

                                for (Float value : company_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals2.add(radarEntry);
                                }
                            } else {

                                for (Float value : user_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals1.add(radarEntry);
                                }

                                for (Float value : company_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals2.add(radarEntry);
                                }
                            }

                            // Rebuilds the chart from the two new lists.
                            setData();
                        } else if (item.getProduct() != null && item.getProduct().equals("3")){
                            // Podcast counts are read from the matching item itself. A null count
                            // leaves the previous text on screen.
                            if (item.getLearning_podcast_count() != null){
                                tvCwPodcastLearnExperienceListened.setText(item.getLearning_podcast_count());
                            }
                            if (item.getWaiting_for_questionnaire_count() != null){
                                tvCwPodcastLearnExperienceWaitWriteQuestionnaire.setText(item.getWaiting_for_questionnaire_count());
                            }
                            if (item.getReceived_podcast_certificate_count() != null){
                                tvCwPodcastLearnExperienceCertificateReceived.setText(item.getReceived_podcast_certificate_count());
                            }

                        }else if (item.getProduct() == null || item.getProduct().isEmpty()){
                            // Same as the product "1" branch, except that the waiting-for-exam and
                            // optional ESG counts are left untouched.
                            learning_course_set.setText(model.getItems().get(0).getLearning_course_set());
                            attended_course.setText(model.getItems().get(0).getAttended_course());
                            prospective_certified_course_set.setText(model.getItems().get(0).getProspective_certified_course_set());
                            certified_course_set.setText(model.getItems().get(0).getCertified_course_set());
                            passed_course.setText(model.getItems().get(0).getPassed_course());
                            pass_in_first_time_course.setText(model.getItems().get(0).getPass_in_first_time_course());
                            course_set_grade.setText(model.getItems().get(0).getCourse_set_grade());
                            esg_passed_course.setText(model.getItems().get(0).getEsg_passed_course());
                            if (model.getItems().get(0).getLearn_last_date().equals("")) {
                                learn_experience_last_learn_time.setText("-");
                            } else {

                                learn_experience_last_learn_time.setText(model.getItems().get(0).getLearn_last_date());
                            }

                            yVals1 = new ArrayList<>();
                            yVals2 = new ArrayList<>();


                            ArrayList<Float> user_data = new ArrayList<>();
                            ArrayList<Float> company_data = new ArrayList<>();

                            for (RadarUserAverage radarUserAverage : model.getItems().get(0).getRadarUserAverage()) {
                                float value = Float.parseFloat(radarUserAverage.getAverage());
                                user_data.add((value));
                            }

                            for (RadarCompanyAverage radarCompanyAverage : model.getItems().get(0).getRadarCompanyAverage()) {
                                float value = Float.parseFloat(radarCompanyAverage.getAverage());
                                company_data.add((value));
                            }

                            // The same empty-list and parse rules as the product "1" branch apply
                            // here.
                            Float maxValue_user = Collections.max(user_data);
                            Float maxValue_company = Collections.max(company_data);

                            if (maxValue_user > maxValue_company) {

                                for (Float value : user_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals1.add(radarEntry);
                                }

                                for (Float value : company_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals2.add(radarEntry);
                                }
                            } else {

                                for (Float value : user_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals1.add(radarEntry);
                                }

                                for (Float value : company_data) {
                                    RadarEntry radarEntry = new RadarEntry(value);
                                    yVals2.add(radarEntry);
                                }
                            }

                            setData();
                        }

                    }
                    // Navigates once. The field and the stored argument are both cleared, so later
                    // resumes, and a recreated fragment that restores its arguments, do not open
                    // the list again. This runs after the loop, so learning_course_set already
                    // holds the server value.
                    if (isGoingLearning) {
                        isGoingLearning = false;
                        getArguments().putBoolean("isGoingLearning", false);
                        goLearningCoursePage();
                    }
                } catch (Exception e) {
                    // Any failure while parsing or updating views is logged and swallowed, which
                    // also skips the navigation above.
                    Log.e("SingleError", "SingleError");
                }
            }
        };

        Log.d(TAG, "StudentLearnProcessResponses userId=" + localDataManager.getUserId());
        // With no user id no request is made, and the views keep whatever they showed.
        if (localDataManager.getUserId().equals("")) return;
        // The listener above is handed to ProgressObserver, together with the api url type, the
        // user id and the two dates.
        ApiMethods.getStudentLearnInfoResponses(new ProgressObserver<>(getContext(), observerOnNextListener, true), localDataManager.getApiUrlType(), localDataManager.getUserId(), start_date, end_date);
    }

    /**
     * Opens StudentLearnCourseActivity for the tapped row, passing the row type, the range and the
     * row's displayed count. The dates are read back from the label, so they are whatever onResume
     * or the picker last wrote there.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), StudentLearnCourseActivity.class);
            // A label without "～" would leave only one part and make dates[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] dates = date_filter_value.getText().toString().split("～");

            String start_date = dates[0];
            String end_date = dates[1];

            int id = view.getId();
            // Only the online-course rows log an analytics event; the podcast and ESG rows open
            // the list without one.
            if (id == R.id.learning_course_set_relative) {
                intent.putExtra("type", "learning_course_set");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", learning_course_set.getText().toString());
                startActivity(intent);

                sendFireBaseEvent("learning_course_set");
            } else if (id == R.id.attended_course_relative) {
                intent.putExtra("type", "attended_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", attended_course.getText().toString());
                startActivity(intent);
                sendFireBaseEvent("attended_course");
            }else if (id == R.id.layout_waiting_for_exam_course_count) {
                // The type string sent for this row is "waiting_for_exam_course", which differs
                // from the view id's wording.
                intent.putExtra("type", "waiting_for_exam_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", tvWaitingForExamCourseCount.getText().toString());
                startActivity(intent);
                sendFireBaseEvent("waiting_for_exam_course");
            } else if (id == R.id.prospective_certified_course_set_relative) {
                intent.putExtra("type", "prospective_certified_course_set");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", prospective_certified_course_set.getText().toString());
                startActivity(intent);
                sendFireBaseEvent("prospective_certified_course_set");
            } else if (id == R.id.certified_course_set_relative) {
                intent.putExtra("type", "certified_course_set");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", certified_course_set.getText().toString());
                startActivity(intent);
                sendFireBaseEvent("certified_course_set");
            } else if (id == R.id.passed_course_relative) {
                intent.putExtra("type", "passed_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", passed_course.getText().toString());
                startActivity(intent);

                sendFireBaseEvent("passed_course");
            } else if (id == R.id.pass_in_first_time_course_relative) {
                intent.putExtra("type", "pass_in_first_time_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", pass_in_first_time_course.getText().toString());
                startActivity(intent);


                sendFireBaseEvent("pass_in_first_time_course");
            } else if (id == R.id.course_set_grade_relative) {
                intent.putExtra("type", "course_set_grade");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", course_set_grade.getText().toString());
                startActivity(intent);

                sendFireBaseEvent("course_set_grade");
            } else if (id == R.id.layout_cw_podcast_learn_experience_listened) {
                // The podcast rows send their own type strings and their displayed counts.
                intent.putExtra("type", "listened");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", tvCwPodcastLearnExperienceListened.getText().toString());
                startActivity(intent);
            } else if (id == R.id.layout_cw_podcast_learn_experience_wait_write_questionnaire) {
                intent.putExtra("type", "wait_write_questionnaire");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", tvCwPodcastLearnExperienceWaitWriteQuestionnaire.getText().toString());
                startActivity(intent);
            } else if (id == R.id.layout_cw_podcast_learn_experience_certificate_received) {
                intent.putExtra("type", "certificate_received");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", tvCwPodcastLearnExperienceCertificateReceived.getText().toString());
                startActivity(intent);
            }

            // ESG
            else if (id == R.id.esg_passed_course_relative) {
                // The ESG rows pass "esg_passed_course" and "option_esg_course" as their types.
                intent.putExtra("type", "esg_passed_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", esg_passed_course.getText().toString());
                startActivity(intent);
            }else if (id == R.id.layout_esg_learn_experience_content) {
                intent.putExtra("type", "option_esg_course");
                intent.putExtra("start_date", start_date);
                intent.putExtra("end_date", end_date);
                intent.putExtra("totalCount", tvEsgLearnExperienceListened.getText().toString());
                startActivity(intent);
            }
        }
    };


    /**
     * Logs learn_info_click, with the row type stored under the key "type".
     */
    private void sendFireBaseEvent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fireBaseEvent("learn_info_click", bundle);
    }

    /**
     * Passes straight through to firebaseManager, which is set in onViewCreated, so this must not
     * be called before then.
     */
    private void fireBaseEvent(String event, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(event, bundle);
    }

    /**
     * Public entry point that expands both online-course lists and sets their arrows to open. It
     * does nothing before the views are bound. It leaves the two _isopen flags as they are, and
     * the header click handlers read those flags, not the visibility, to decide the next toggle.
     */
    public void setLearnProgressOpen(){

        if (learn_experience_progress_lin != null) {
            learn_experience_progress_lin.setVisibility(View.VISIBLE);
            learn_experience_my_credit_lin.setVisibility(View.VISIBLE);
            learn_experience_my_credit_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_open));
            learn_experience_progress_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sectionheaders_arrow_open));
        }
    }

    /**
     * Opens the learning-course-set list with the label's range and the displayed learning count.
     * It matches that row's click, but sends no analytics event.
     */
    public void goLearningCoursePage() {
        Intent intent = new Intent(getContext(), StudentLearnCourseActivity.class);
        // The label holds start～end from onResume or the picker; the same split rules as
        // clickListener apply.
        String[] dates = date_filter_value.getText().toString().split("～");

        String start_date = dates[0];
        String end_date = dates[1];

        intent.putExtra("type", "learning_course_set");
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        intent.putExtra("totalCount", learning_course_set.getText().toString());
        startActivity(intent);
    }
}
