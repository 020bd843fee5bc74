/*
 * Shows a student's progress list for one category, chosen by the "type" extra, over the date
 * range given by the "start_date" and "end_date" extras. onCreate wires the toolbar, the info
 * panel, the range picker and the list, then calls setData, which sends the first page request for
 * the type and sets the title. Each fetch callback either shows the empty-state panel or builds a
 * new adapter over the returned rows and stores that row list in a field. The load-more listener
 * later appends further pages to the stored list and tells the matching adapter. The page counter,
 * the page size of 50 and the date fields are shared by every request; picking a new range resets
 * page to 1 and sets totalReset, which changes how the callbacks write the result-count label.
 */
package com.tw.beltaza.student;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.CwPodcastStudentListenedResponse;
import com.tw.beltaza.responses.EsgCourseResponse;
import com.tw.beltaza.responses.FirstPassResponses;
import com.tw.beltaza.responses.StudentFinishSingleResponses;
import com.tw.beltaza.responses.StudentProgressCompletedResponses;
import com.tw.beltaza.responses.StudentProgressLearnResponses;
import com.tw.beltaza.responses.TestEndResponses;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.responses.data.CwPodcastStudentListenedItemObject;
import com.tw.beltaza.responses.data.NewCourseData;
import com.tw.beltaza.responses.data.TestEndData;
import com.tw.beltaza.responses.data.WaitingForExamResponse;
import com.tw.beltaza.responses.data.WaitingForExamResponseItemObject;
import com.tw.beltaza.student.adapter.CwPodcastLearnExperienceAdapter;
import com.tw.beltaza.student.adapter.StudentCertifiedAdapter;
import com.tw.beltaza.student.adapter.StudentFinishSingleAdapter;
import com.tw.beltaza.student.adapter.StudentFirstPassAdapter;
import com.tw.beltaza.student.adapter.StudentGradeAdapter;
import com.tw.beltaza.student.adapter.StudentProgressExamAdapter;
import com.tw.beltaza.student.adapter.StudentProgressLearnAdapter;
import com.tw.beltaza.student.adapter.StudentTestEndAdapter;
import com.tw.beltaza.student.adapter.WaitForTestAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.DoubleDatePickerDialog;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.WrapContentLinearLayoutManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for one progress category. The category is fixed by the type extra for the activity's
 * lifetime, and only the date range can change while it is open.
 */
public class StudentLearnCourseActivity extends BaseActivity {
    /**
     * Tag for the debug logs. The catch blocks log under their own fixed tags instead.
     */
    public static String TAG = "StudentLearnCourseActivity";

    /**
     * Category key from the intent. The info click handler, setData and the load-more listener all
     * call type.equals, so the "type" extra must be present. A value that matches no branch leaves
     * the list without an adapter and sends no request.
     */
    private String type = "";
    private ConstraintLayout data_status;
    private RelativeLayout title_content_lin, grade_lin;
    private RelativeLayout zero_value_relativ;
    private ImageView zero_value_img;
    private TextView zero_value_date;
    private TextView zero_value;
    private TextView grade;
    /**
     * One-based page number, sent as a string. For most types, setData sends page 1 and then
     * raises page to 2, and each load-more response raises it again. For the three podcast types,
     * only the response callbacks raise it. In both cases the next load-more request asks for the
     * following page.
     */
    private int page = 1;
    /**
     * Page size sent with every request as a string. Each call asks for up to 50 rows.
     */
    private String prePage = "50";
    /**
     * Range bounds as year-month-day text with hyphens and one-based months. The date picker
     * splits these on "-" to seed its initial values, so any other shape fails to parse when the
     * filter is tapped.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Result count passed in by the caller. setData shows it in the range label for several types
     * before the first response arrives, and it is never updated here.
     */
    private String totalCount = "";
    private TextView data_filter, title_content, info_title, info_content, filter_rang, learn_total_time_title, learn_total_time;
    private ImageView close_info_img, info;
    private View close_info, learn_total_time_view;
    private Date date;
    private SimpleDateFormat simpleDateFormat;
    private SwipeRecyclerView recycleView;
    private DoubleDatePickerDialog pickerDialog;
    private StudentProgressLearnAdapter adapter;
    private StudentProgressExamAdapter examAdapter;
    private StudentCertifiedAdapter certifiedAdapter;
    private StudentFinishSingleAdapter finishSingleAdapter;
    private WaitForTestAdapter waitForTestAdapter;
    private StudentTestEndAdapter testEndAdapter;
    private StudentFirstPassAdapter firstPassAdapter;
    private StudentGradeAdapter gradeAdapter;
    /**
     * Rows shown for the waiting-for-exam type, with status "I" rows already removed. Load-more
     * appends filtered rows here, so adapter positions index this list.
     */
    private List<WaitingForExamResponseItemObject> waitingForExamObjects;
    /**
     * Row list for the in-progress, waiting-certificate, certified and grade types. Each
     * first-page callback replaces it with the response list, and load-more appends to that same
     * list object before notifying the adapter built from it.
     */
    private List<NewCourseData> newCourseData;
    /**
     * Row list for the attended-course type. It is replaced on the first page and appended to by
     * load-more.
     */
    private List<CourseListObject> courseListObjects;
    /**
     * Row list shared by the passed-test, first-pass and both ESG types. Their first-page
     * callbacks replace it, and their load-more branches append to it.
     */
    private List<TestEndData> testEndData;
    /**
     * Becomes true only when the user picks a range, and is never set back to false in this class.
     * From then on, the callbacks that check it write the label with the size of the page just
     * received instead of the server total.
     */
    private boolean totalReset;

    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;
    private ArrayList<NewCourseData> dataBeanList;

    // const of type
    public static final String TYPE_LISTENED = "listened";
    public static final String TYPE_WAIT_WRITE_QUESTIONNAIRE = "wait_write_questionnaire";
    public static final String TYPE_CERTIFICATE_RECEIVED = "certificate_received";

    /**
     * Type keys for the two ESG lists. Like the podcast keys above, they are compared against the
     * "type" extra throughout the class.
     */
    public static final String TYPE_ESG_PASSED_COURSE = "esg_passed_course";
    public static final String TYPE_ESG_COURSE = "option_esg_course";

    // CwPodcast course item adapter
    private CwPodcastLearnExperienceAdapter cwPodcastLearnExperienceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Colors the status bar before the layout is inflated, then reads the shared local storage
        // and analytics helpers as singletons for this context.
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_student_learn_course);
        localDataManager = LocalDataManager.getInstance(this);
        firebaseManager = FirebaseManager.getInstance(this);
        // All four values come from the launching intent. startDate and endDate are later split on
        // "-", and totalCount may be null, which the in-progress callback checks.
        type = getIntent().getStringExtra("type");
        startDate = getIntent().getStringExtra("start_date");
        endDate = getIntent().getStringExtra("end_date");
        totalCount = getIntent().getStringExtra("totalCount");
        // The lists start empty so that the fields are never null before the first response
        // replaces them.
        newCourseData = new ArrayList<>();
        courseListObjects = new ArrayList<>();
        testEndData = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        // The back arrow closes the screen, and no result is returned to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        close_info = findViewById(R.id.close_info);
        // The close control toggles the same panel that the info button opens, so a tap hides the
        // panel when it is showing.
        close_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInfoShow();
            }
        });
        date = new Date(System.currentTimeMillis());
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        data_filter = findViewById(R.id.data_filter);
        info_title = findViewById(R.id.info_title);
        info_content = findViewById(R.id.info_content);
        close_info_img = findViewById(R.id.close_info_img);
        info = findViewById(R.id.info);
        grade_lin = findViewById(R.id.grade_lin);
        filter_rang = findViewById(R.id.filter_rang);
        learn_total_time_title = findViewById(R.id.learn_total_time_title);
        learn_total_time = findViewById(R.id.learn_total_time);
        learn_total_time_view = findViewById(R.id.learn_total_time_view);
        // Each tap builds a new range dialog seeded from the current startDate and endDate, so the
        // dialog reopens on the last chosen range.
        data_filter.setOnClickListener(new View.OnClickListener() {
            Calendar c = Calendar.getInstance();

            @Override
            public void onClick(View view) {
                pickerDialog = new DoubleDatePickerDialog(StudentLearnCourseActivity.this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                        // The picker months are zero-based, so 1 is added before formatting. For
                        // example, a month index of 2 and a day of 5 become "-3-5" after the year.
                        // Values are not zero-padded, and a fullwidth tilde joins the two ends.
                        String text = String.format("%d-%d-%d～%d-%d-%d", startYear,
                                startMonthOfYear + 1, startDayOfMonth, endYear,
                                endMonthOfYear + 1, endDayOfMonth);
                        filter_rang.setText(text);

                        // Splitting on the same fullwidth tilde gives back the two halves. These
                        // halves become the new startDate and endDate that every later request and
                        // label use.
                        String tmp[] = text.split("～");
                        startDate = tmp[0];
                        endDate = tmp[1];
                        // Restarts paging at page 1 and sets the reset flag before setData, so the
                        // request for the new range asks for page 1. Callbacks for the first page
                        // then replace the list instead of appending to it.
                        page = 1;
                        totalReset = true;

                        setData(toolbar);
                    }
                }, "",
                        "",
                        Integer.valueOf(startDate.split("-")[0]), Integer.valueOf(startDate.split("-")[1]) - 1, Integer.valueOf(startDate.split("-")[2]),
                        Integer.valueOf(endDate.split("-")[0]), Integer.valueOf(endDate.split("-")[1]) - 1, Integer.valueOf(endDate.split("-")[2]), true);
                // Button colors are applied in onShow, once the dialog's buttons exist, giving the
                // negative and positive actions different colors.
                pickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        pickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(StudentLearnCourseActivity.this, R.color.color_9b9b));
                        pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(StudentLearnCourseActivity.this, R.color.color_c42e00));
                    }
                });
                pickerDialog.show();
            }
        });
        // Fills the info panel with the title and explanation for the current type, then toggles
        // the panel. A second tap hides it again, and a type with no branch here leaves the panel
        // unchanged.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch shows the title and text views and hides the close image before
                // toggling. Only the grade type does the opposite.
                if (type.equals("learning_course_set")) {
                    info_title.setText("【進行中課程】");
                    info_content.setText("學習進行中，包含正在閱讀的單元、完成部分的測驗。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals("attended_course")) {
                    info_title.setText("【已閱讀單元】");
                    info_content.setText("已閱讀完成的單元。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals("passed_course")) {
                    info_title.setText("【已通過測驗單元】");
                    info_content.setText("已完成閱讀以及通過測驗的單元。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals("prospective_certified_course_set")) {
                    info_title.setText("【待領證課程】");
                    info_content.setText("已通過課程內所有單元測驗，您可以進入課程介紹頁，點擊「領證」取得學習證書。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals("certified_course_set")) {
                    info_title.setText("【已領證課程】");
                    info_content.setText("完成本課程內的所有學習及測驗，並已領取學習證書。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals("pass_in_first_time_course")) {
                    info_title.setText("【首次答題正確數】");
                    info_content.setText("提供第一次答題正確的單元列表。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                // For the grade type, the panel shows only the close image, with no title or text.
                // The content here is whatever the layout holds inside grade_lin.
                if (type.equals("course_set_grade")) {
                    info_title.setVisibility(View.GONE);
                    info_content.setVisibility(View.GONE);
                    close_info_img.setVisibility(View.VISIBLE);
                    setInfoShow();
                }
                if (type.equals(TYPE_LISTENED)) {
                    info_title.setText("【已聆聽單集】");
                    info_content.setText("已聆聽完成的單集。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE)) {
                    info_title.setText("【待寫問卷單集】");
                    info_content.setText("已聆聽完成但尚未填寫問卷的單集。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals(TYPE_CERTIFICATE_RECEIVED)) {
                    info_title.setText("【已領證單集】");
                    info_content.setText("完成聆聽本單集與問卷，並已頒發聲音庫證書單集。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals(TYPE_ESG_PASSED_COURSE)) {
                    info_title.setText("【已測驗ESG單元】");
                    info_content.setText("已完成閱讀以及通過測驗的ESG單元。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
                if (type.equals(TYPE_ESG_COURSE)) {
                    info_title.setText("【已測驗永續會課程單元】");
                    info_content.setText("已完成閱讀以及通過測驗的永續會課程單元。");
                    info_title.setVisibility(View.VISIBLE);
                    info_content.setVisibility(View.VISIBLE);
                    close_info_img.setVisibility(View.GONE);
                    setInfoShow();
                }
            }
        });
        title_content = findViewById(R.id.title_content);
        grade = findViewById(R.id.grade);
        title_content_lin = findViewById(R.id.title_content_lin);
        recycleView = findViewById(R.id.recycle_view);
        // A vertical layout manager from the project's utilities is set after the footer and
        // listeners are attached.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Registers the list-level tap handler. Row taps that open other screens come from the
        // listeners each adapter sets in the fetch callbacks.
        recycleView.setOnItemClickListener(mItemClickListener);
        // The same custom view serves as the list footer and as the load-more indicator. The
        // load-more listener fires when the user scrolls to it.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        recycleView.addFooterView(loadMoreView);
        recycleView.setLoadMoreView(loadMoreView);
        recycleView.setLoadMoreListener(mLoadMoreListener);
        recycleView.setLayoutManager(layoutManager);

        data_status = findViewById(R.id.data_status);
        zero_value_relativ = findViewById(R.id.zero_value_relativ);
        zero_value_img = findViewById(R.id.zero_value_img);
        zero_value_date = findViewById(R.id.zero_value_date);
        zero_value = findViewById(R.id.zero_value);

        // Only the three podcast types get an adapter up front. Their callbacks call setData,
        // addData and clear on this adapter instead of building a new one per response, so it must
        // exist before the first response.
        if (type.equals(TYPE_LISTENED) || type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE) || type.equals(TYPE_CERTIFICATE_RECEIVED)) {
            cwPodcastLearnExperienceAdapter = new CwPodcastLearnExperienceAdapter();
            recycleView.setAdapter(cwPodcastLearnExperienceAdapter);
            cwPodcastLearnExperienceAdapter.setOnItemClickListener(new CwPodcastLearnExperienceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, CwPodcastStudentListenedItemObject cwPodcastStudentListenedItemObject) {
                    // A tapped episode opens the content screen through its podcast launcher,
                    // using the episode's id.
                    CourseContentActivity.launchByCwPodcast(StudentLearnCourseActivity.this, cwPodcastStudentListenedItemObject.getId());
                }
            });
        }

        // Sends the first request for the type once all views and listeners are in place.
        setData(toolbar);
    }

    /**
     * Toggles the info panel between shown and hidden. The info button and the close control both
     * call this, so they flip the same state.
     */
    private void setInfoShow() {
        if (grade_lin.getVisibility() == View.VISIBLE) {
            grade_lin.setVisibility(View.GONE);
        } else {
            grade_lin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches on type. It sends the first-page request, sets the toolbar title and, for some
     * types, the range label from totalCount. It also signals the list that more pages may follow.
     * The date picker calls it again after a range change.
     */
    private void setData(Toolbar toolbar) {
        Log.d(TAG, "type=" + type);
        // The request reads String.valueOf(page) before the increment below runs, so it asks for
        // the current page, for example page 1. The next load-more then asks for page 2.
        if (type.equals("learning_course_set")) {
            getStudentProgressLearnResponses();
            toolbar.setTitle("進行中的課程");
            // Marks the first load as not empty with more to come, so scrolling to the footer
            // triggers load-more.
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }
        if (type.equals("attended_course")) {
            getStudentFinishSingleResponses();
            toolbar.setTitle("已閱讀單元");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }
        if (type.equals("passed_course")) {
            getStudentProgressTestedResponses();
            toolbar.setTitle("已通過測驗單元");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }
        if (type.equals("prospective_certified_course_set")) {
            getStudentProgressWaitingCertificateResponses();
            // Shows the caller's totalCount until the response arrives. This callback writes the
            // label again only when totalReset is true.
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("待領證課程");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }
        if (type.equals("certified_course_set")) {
            getStudentProgressExamResponses();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("已領證課程");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }
        // For the first-pass type, a header row titled with the tested-units text is shown and the
        // grade column is hidden.
        if (type.equals("pass_in_first_time_course")) {
            getStudentFirstPassResponses();
            toolbar.setTitle("首次答題正確數");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.VISIBLE);
            title_content.setText("已測驗單元");
            grade.setVisibility(View.GONE);
        }
        // For the grade type, the header row is shown along with the grade column, matching the
        // grade adapter's rows.
        if (type.equals("course_set_grade")) {
            getStudentGradeResponses();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("課程成績");
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.VISIBLE);
            title_content.setText("已領證課程");
            grade.setVisibility(View.VISIBLE);
        }
        // The waiting-for-exam type hides the range filter, the range label and the info button,
        // so it never changes range or shows the info panel.
        if (type.equals("waiting_for_exam_course")) {
            getWaitingForExamResponses();
            data_filter.setVisibility(View.GONE);
            filter_rang.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            toolbar.setTitle(getString(R.string.text_wait_test));
            recycleView.loadMoreFinish(false, true);
            page++;
            title_content_lin.setVisibility(View.GONE);
        }

        // The podcast types do not raise page here, because their callback raises it after each
        // response. The first request and the first response therefore both use page 1.
        if (type.equals("listened")) {
            getCwPodcastStudentGradeResponses();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("已聆聽單集");
            recycleView.loadMoreFinish(false, true);
        }
        if (type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE)) {
            getCwPodcastStudentGradeResponses();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("待填寫問卷單集");
            recycleView.loadMoreFinish(false, true);
        }
        if (type.equals(TYPE_CERTIFICATE_RECEIVED)) {
            getCwPodcastStudentGradeResponses();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("已領證單集");
            recycleView.loadMoreFinish(false, true);
        }
        // Both ESG types raise page here like the course types. Their load-more requests then
        // start at page 2.
        if (type.equals(TYPE_ESG_PASSED_COURSE)) {
            getEsgPassedCourseResponse();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("已測驗ESG單元");
            recycleView.loadMoreFinish(false, true);
            page++;
        }
        if (type.equals(TYPE_ESG_COURSE)) {
            getOptionalEsgPassedCourseResponse();
            filter_rang.setText(startDate + "～" + endDate + "，" + totalCount + "筆結果");
            toolbar.setTitle("已測驗單元");
            recycleView.loadMoreFinish(false, true);
            page++;
        }
    }

    /**
     * Requests one page of in-progress courses for the stored user and range. The callback shows
     * either the empty state or a new adapter over the returned courses.
     */
    private void getStudentProgressLearnResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressLearnResponses>() {
            @Override
            public void onNext(StudentProgressLearnResponses studentProgressLearnResponses) {
                try {
                    // Only the first item of the response wrapper is read. An empty or missing
                    // item throws, and the catch below only logs, so the screen keeps its previous
                    // state.
                    if (studentProgressLearnResponses.getItems().get(0).getObject().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        // The count in the empty-state text is always 0 here, since this branch
                        // runs only when the list is empty.
                        zero_value.setText(studentProgressLearnResponses.getItems().get(0).getObject().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_classes);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        // First writes the server total. The lines below may then overwrite it
                        // with the page size: after a range change, or when no totalCount extra
                        // was passed. For example, with a total of 120 and 50 rows returned after
                        // a range change, the label ends up showing 50.
                        filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressLearnResponses.getItems().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressLearnResponses.getItems().get(0).getObject().size() + "筆結果");
                        } else {
                            if (totalCount == null) {
                                filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressLearnResponses.getItems().get(0).getObject().size() + "筆結果");
                            }
                        }
                        // Keeps the response list in the field so that load-more can append to it
                        // and notify this adapter.
                        newCourseData = studentProgressLearnResponses.getItems().get(0).getObject();
                        adapter = new StudentProgressLearnAdapter(newCourseData);
                        adapter.setOnItemClickListener(new StudentProgressLearnAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(StudentLearnCourseActivity.this, CourseIntroductionActivity.class);
                                intent.putExtra("courseOrPromote", "course");
                                // The id comes from the response captured in this callback,
                                // indexed by the adapter position. The intent marks it as a course
                                // for the introduction screen.
                                intent.putExtra("id", studentProgressLearnResponses.getItems().get(0).getObject().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        recycleView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    // Any exception in the callback, including index errors on the response
                    // wrapper, is logged under a fixed tag and otherwise ignored.
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        // The request is skipped when the stored user id is empty. In that case nothing is fetched
        // and the list stays as it was.
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentProgressLearnResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    /**
     * Requests one page of tested units. The response also carries the total learning time, which
     * is shown above the list when rows exist.
     */
    private void getStudentProgressTestedResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<TestEndResponses>() {
            @Override
            public void onNext(TestEndResponses testEndResponses) {
                try {

                    if (testEndResponses.getObject().get(0).getObjects().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(testEndResponses.getObject().get(0).getObjects().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_class);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        filter_rang.setText(startDate + "～" + endDate + "，" + testEndResponses.getObject().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + testEndResponses.getObject().get(0).getObjects().size() + "筆結果");
                        }
                        // The total time and its title and divider are made visible only for a
                        // non-empty result. On an empty result they keep their layout default.
                        learn_total_time.setText(testEndResponses.getObject().get(0).getTotal_time());
                        learn_total_time.setVisibility(View.VISIBLE);
                        learn_total_time_title.setVisibility(View.VISIBLE);
                        learn_total_time_view.setVisibility(View.VISIBLE);
                        // Stored in the shared testEndData field, which load-more for the
                        // passed-test type appends to.
                        testEndData = testEndResponses.getObject().get(0).getObjects();
                        testEndAdapter = new StudentTestEndAdapter(testEndData);
                        testEndAdapter.setOnItemClickListener(new StudentTestEndAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Accounts flagged as overdue get a short toast and stay on this
                                // screen. Every other account opens the unit content.
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    // The content screen receives the kind "single", the unit id
                                    // as channel_id, and the row position.
                                    intent.putExtra("type", "single");
                                    intent.putExtra("channel_id", testEndResponses.getObject().get(0).getObjects().get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(testEndAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentProgressTestedResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate,
                    endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    /**
     * Requests one page of read units. The attended-course load-more branch appends later pages to
     * courseListObjects.
     */
    private void getStudentFinishSingleResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentFinishSingleResponses>() {
            @Override
            public void onNext(StudentFinishSingleResponses studentFinishSingleResponses) {
                try {
                    if (studentFinishSingleResponses.getItems().get(0).getObject().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(studentFinishSingleResponses.getItems().get(0).getObject().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_class);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        // This type writes the server total to the label and does not check
                        // totalReset.
                        filter_rang.setText(startDate + "～" + endDate + "，" + studentFinishSingleResponses.getItems().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        courseListObjects = studentFinishSingleResponses.getItems().get(0).getObject();
                        finishSingleAdapter = new StudentFinishSingleAdapter(courseListObjects);
                        finishSingleAdapter.setOnItemClickListener(new StudentFinishSingleAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    intent.putExtra("type", "single");
                                    intent.putExtra("channel_id", studentFinishSingleResponses.getItems().get(0).getObject().get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(finishSingleAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentFinishSingleResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page), prePage);
        }
    }

    /**
     * Requests units waiting for an exam. Empty is decided by the server total rather than by the
     * row count.
     */
    private void getWaitingForExamResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<WaitingForExamResponse>() {
            @Override
            public void onNext(WaitingForExamResponse waitingForExamResponse) {
                try {
                    Log.d(TAG, "resp=" + waitingForExamResponse);
                    // The total arrives as text and is parsed. A non-numeric value throws, and the
                    // catch below logs the message instead of showing the empty state.
                    if (Integer.parseInt(waitingForExamResponse.getItems().get(0).getTotal()) == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        // A literal 0 is shown, since this branch runs only when the parsed total
                        // is 0.
                        zero_value.setText(0 + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_class);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        filter_rang.setText(startDate + "～" + endDate + "，" + waitingForExamResponse.getItems().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        // A fresh filtered list is built on each first-page response, so rows from
                        // an earlier range are dropped.
                        waitingForExamObjects = new ArrayList<>();
                        for (WaitingForExamResponseItemObject waitingForExamResponseItemObject : waitingForExamResponse.getItems().get(0).getObjects()) {
                            // Rows with status "I" are left out. Adapter positions refer to this
                            // filtered list. Load-more applies the same filter.
                            if (!waitingForExamResponseItemObject.status.equals("I")) {
                                waitingForExamObjects.add(waitingForExamResponseItemObject);
                            }
                        }
                        // This adapter receives its rows through a setter rather than its
                        // constructor. The same list object is later appended to by load-more.
                        waitForTestAdapter = new WaitForTestAdapter();
                        waitForTestAdapter.setWaitingForExamResponseItemObjects(waitingForExamObjects);
                        waitForTestAdapter.setOnItemClickListener(new WaitForTestAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(WaitingForExamResponseItemObject waitingForExamResponseItemObject, int position) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    Log.d(TAG, "waitingForExamResponseItemObject=" + waitingForExamResponseItemObject);
                                    intent.putExtra("type", "single");
                                    // The tapped row object is passed straight to the listener, so
                                    // the id comes from it rather than from a position lookup.
                                    intent.putExtra("channel_id", waitingForExamResponseItemObject.getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(waitForTestAdapter);
                    }
                } catch (Exception e) {
                    // Logs the exception message, which covers both parse failures and index
                    // errors on the response.
                    Log.e("WaitingForExamError", "e=" + e.getMessage());
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getWaitingForExamResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page), prePage);
        }
    }

    /**
     * Requests one page of certified courses. The list is shown with the certificate adapter, and
     * its rows open the course introduction.
     */
    private void getStudentProgressExamResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
            @Override
            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                try {
                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_certificate);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        // The label is set from the page size, whether or not totalReset is set.
                        // The later totalReset check writes the same text.
                        filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        }
                        newCourseData = studentProgressCompletedResponses.getItems().get(0).getObject();
                        certifiedAdapter = new StudentCertifiedAdapter(newCourseData);
                        certifiedAdapter.setOnItemClickListener(new StudentCertifiedAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(StudentLearnCourseActivity.this, CourseIntroductionActivity.class);
                                intent.putExtra("courseOrPromote", "course");
                                intent.putExtra("id", studentProgressCompletedResponses.getItems().get(0).getObject().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        recycleView.setAdapter(certifiedAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentProgressExamResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    /**
     * Requests courses waiting for a certificate. It reuses the in-progress adapter type and
     * stores it in the same adapter field, which the waiting-certificate load-more branch
     * notifies.
     */
    private void getStudentProgressWaitingCertificateResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
            @Override
            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                try {
                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_certificate);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        // The label changes here only after a range change. Otherwise the
                        // totalCount text set in setData stays.
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        }
                        newCourseData = studentProgressCompletedResponses.getItems().get(0).getObject();
                        adapter = new StudentProgressLearnAdapter(newCourseData);
                        adapter.setOnItemClickListener(new StudentProgressLearnAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(StudentLearnCourseActivity.this, CourseIntroductionActivity.class);
                                intent.putExtra("courseOrPromote", "course");
                                intent.putExtra("id", studentProgressCompletedResponses.getItems().get(0).getObject().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        recycleView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentProgressWaitingCertificateResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    /**
     * Requests one page of course grades. Rows are shown with the grade adapter, which takes the
     * activity as a context, and they open unit content rather than the course introduction.
     */
    private void getStudentGradeResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
            @Override
            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                try {
                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_classes_grade);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + studentProgressCompletedResponses.getItems().get(0).getObject().size() + "筆結果");
                        }
                        newCourseData = studentProgressCompletedResponses.getItems().get(0).getObject();
                        gradeAdapter = new StudentGradeAdapter(StudentLearnCourseActivity.this, newCourseData);
                        gradeAdapter.setOnItemClickListener(new StudentGradeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    intent.putExtra("type", "single");
                                    intent.putExtra("channel_id", studentProgressCompletedResponses.getItems().get(0).getObject().get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(gradeAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentGradeResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    // get CwPodcast Course
    private void getCwPodcastStudentGradeResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<CwPodcastStudentListenedResponse>() {
            @Override
            public void onNext(CwPodcastStudentListenedResponse cwPodcastStudentListenedResponse) {
                try {
                    Log.d(TAG, "getCwPodcastStudentGradeResponses response=" + cwPodcastStudentListenedResponse);
                    // The empty state is chosen from the row count of this page, not from any
                    // server total.
                    if (cwPodcastStudentListenedResponse.getItems().get(0).getObjects().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(cwPodcastStudentListenedResponse.getItems().get(0).getObjects().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_classes_grade);
                        zero_value_img.setImageDrawable(drawable);
                        // 如果原本 course 有清單現在 response 是 empty 則清除原本 contents
                        if (page == 1) {
                            cwPodcastLearnExperienceAdapter.clear();
                        }
                    } else {
                        Log.d(TAG, "getCwPodcastStudentGradeResponses response size > 0");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + cwPodcastStudentListenedResponse.getItems().get(0).getObjects().size() + "筆結果");
                        }
                        // On page 1 the adapter's rows are replaced, which is how a range change
                        // starts over. On any later page the rows are appended.
                        if (page == 1) {
                            cwPodcastLearnExperienceAdapter.setData(cwPodcastStudentListenedResponse.getItems().get(0).getObjects());
                        } else {
                            cwPodcastLearnExperienceAdapter.addData(cwPodcastStudentListenedResponse.getItems().get(0).getObjects());
                        }
                        Log.d(TAG, "+++++");
                    }
                    // Runs for both empty and non-empty responses. For example, page goes from 1
                    // to 2 after the first response, so the next load-more asks for page 2.
                    page++;
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            // One branch per podcast type, each sending the same arguments to its own endpoint. A
            // type that matches none sends nothing.
            if (type.equals(TYPE_LISTENED)) {
                ApiMethods.getCwPodcastStudentListenedResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                        localDataManager.getApiUrlType(),
                        localDataManager.getUserId(),
                        startDate, endDate,
                        String.valueOf(page),
                        prePage);
            } else if (type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE)) {
                ApiMethods.getCwPodcastStudentWaitWriteQuestionnaireResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                        localDataManager.getApiUrlType(),
                        localDataManager.getUserId(),
                        startDate, endDate,
                        String.valueOf(page),
                        prePage);
            } else if (type.equals(TYPE_CERTIFICATE_RECEIVED)) {
                ApiMethods.getCwPodcastStudentCertificateReceivedResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                        localDataManager.getApiUrlType(),
                        localDataManager.getUserId(),
                        startDate, endDate,
                        String.valueOf(page),
                        prePage);
            }
        }
    }

    /**
     * Requests one page of units answered correctly the first time. The rows are stored in
     * testEndData and shown with the first-pass adapter.
     */
    private void getStudentFirstPassResponses() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<FirstPassResponses>() {
            @Override
            public void onNext(FirstPassResponses firstPassResponses) {
                try {
                    if (firstPassResponses.getObject().get(0).getObjects().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(firstPassResponses.getObject().get(0).getObjects().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_test_grade);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        // Server total first, then overwritten with the page size after a range
                        // change, following the same pattern as the other list callbacks.
                        filter_rang.setText(startDate + "～" + endDate + "，" + firstPassResponses.getObject().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + firstPassResponses.getObject().get(0).getObjects().size() + "筆結果");
                        }
                        testEndData = firstPassResponses.getObject().get(0).getObjects();
                        firstPassAdapter = new StudentFirstPassAdapter(testEndData);
                        firstPassAdapter.setOnItemClickListener(new StudentFirstPassAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    intent.putExtra("type", "single");
                                    intent.putExtra("channel_id", firstPassResponses.getObject().get(0).getObjects().get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(firstPassAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getStudentFirstPassResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }

    /**
     * Requests passed ESG units. Like the passed-test list, it shows the total learning time from
     * the response, and it reuses the first-pass adapter over TestEndData rows.
     */
    private void getEsgPassedCourseResponse() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<EsgCourseResponse>() {
            @Override
            public void onNext(EsgCourseResponse esgCourseResponse) {
                try {
                    if (esgCourseResponse.getItems().get(0).getObjects().size() == 0) {
                        data_status.setVisibility(View.GONE);
                        zero_value_relativ.setVisibility(View.VISIBLE);
                        zero_value_date.setText(startDate + "～" + endDate);
                        zero_value.setText(esgCourseResponse.getItems().get(0).getObjects().size() + "筆結果");
                        Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_test_grade);
                        zero_value_img.setImageDrawable(drawable);
                    } else {
                        // Total time and its title and divider appear only when rows exist.
                        learn_total_time.setText(esgCourseResponse.getItems().get(0).getTotal_time());
                        learn_total_time.setVisibility(View.VISIBLE);
                        learn_total_time_title.setVisibility(View.VISIBLE);
                        learn_total_time_view.setVisibility(View.VISIBLE);
                        filter_rang.setText(startDate + "～" + endDate + "，" + esgCourseResponse.getItems().get(0).getTotal() + "筆結果");
                        data_status.setVisibility(View.VISIBLE);
                        zero_value_relativ.setVisibility(View.GONE);
                        if (totalReset) {
                            filter_rang.setText(startDate + "～" + endDate + "，" + esgCourseResponse.getItems().get(0).getObjects().size() + "筆結果");
                        }
                        testEndData = esgCourseResponse.getItems().get(0).getObjects();
                        firstPassAdapter = new StudentFirstPassAdapter(testEndData);
                        firstPassAdapter.setOnItemClickListener(new StudentFirstPassAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                    intent.putExtra("type", "single");
                                    intent.putExtra("channel_id", esgCourseResponse.getItems().get(0).getObjects().get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }
                        });
                        recycleView.setAdapter(firstPassAdapter);
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getEsgPassedCourseResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }


    /**
     * Requests the optional ESG units. Unlike the other fetchers, it checks the response's success
     * flag first, and it does nothing at all when that flag is false.
     */
    private void getOptionalEsgPassedCourseResponse() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<EsgCourseResponse>() {
            @Override
            public void onNext(EsgCourseResponse esgCourseResponse) {
                if (esgCourseResponse.getSuccess()) {
                    try {
                        if (esgCourseResponse.getItems().get(0).getObjects().size() == 0) {
                            data_status.setVisibility(View.GONE);
                            zero_value_relativ.setVisibility(View.VISIBLE);
                            zero_value_date.setText(startDate + "～" + endDate);
                            zero_value.setText(esgCourseResponse.getItems().get(0).getObjects().size() + "筆結果");
                            Drawable drawable = ContextCompat.getDrawable(StudentLearnCourseActivity.this, R.drawable.icon_emptystatus_test_grade);
                            zero_value_img.setImageDrawable(drawable);
                        } else {
                            filter_rang.setText(startDate + "～" + endDate + "，" + esgCourseResponse.getItems().get(0).getTotal() + "筆結果");
                            data_status.setVisibility(View.VISIBLE);
                            zero_value_relativ.setVisibility(View.GONE);
                            if (totalReset) {
                                filter_rang.setText(startDate + "～" + endDate + "，" + esgCourseResponse.getItems().get(0).getObjects().size() + "筆結果");
                            }
                            testEndData = esgCourseResponse.getItems().get(0).getObjects();
                            firstPassAdapter = new StudentFirstPassAdapter(testEndData);
                            firstPassAdapter.setOnItemClickListener(new StudentFirstPassAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (localDataManager.getMemberIsOverdue()) {
                                        Toast.makeText(StudentLearnCourseActivity.this, "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(StudentLearnCourseActivity.this, CourseContentActivity.class);
                                        intent.putExtra("type", "single");
                                        intent.putExtra("channel_id", esgCourseResponse.getItems().get(0).getObjects().get(position).getId());
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }
                                }
                            });
                            recycleView.setAdapter(firstPassAdapter);
                        }
                    } catch (Exception e) {
                        Log.e("SingleError", "SingleError");
                    }
                }
            }
        };
        if (!localDataManager.getUserId().equals("")) {
            ApiMethods.getOptionalEsgPassedCourseResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                    localDataManager.getApiUrlType(),
                    localDataManager.getUserId(),
                    startDate, endDate,
                    String.valueOf(page),
                    prePage);
        }
    }


    /**
     * Called by the list when the footer is reached. After a one-second delay, it requests the
     * next page for the current type and appends the result to the list stored by that type's
     * first-page callback.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The request is posted to the list's handler with a 1000 ms delay, so it runs on the
            // UI thread a second after the footer appears.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("learning_course_set")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressLearnResponses>() {
                            @Override
                            public void onNext(StudentProgressLearnResponses studentProgressLearnResponses) {
                                try {
                                    // Raised when the response arrives. Together with the
                                    // increment in setData, each load-more asks for the page after
                                    // the last one fetched.
                                    page++;
                                    List<NewCourseData> newCourseDataList = studentProgressLearnResponses.getItems().get(0).getObject();
                                    newCourseData.addAll(newCourseDataList);
                                    // The inserted range starts where the old rows ended. For
                                    // example, 50 existing rows plus 50 new ones give a size of
                                    // 100, so 50 rows are inserted starting at position 50.
                                    adapter.notifyItemRangeInserted(newCourseData.size() - newCourseDataList.size(), newCourseDataList.size());
                                    // A non-empty page keeps load-more enabled. An empty page
                                    // reports no data and no more pages, which stops further
                                    // requests.
                                    if (studentProgressLearnResponses.getItems().get(0).getObject().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentProgressLearnResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    // Same append and notify pattern for read units, using courseListObjects and
                    // the finish-single adapter.
                    if (type.equals("attended_course")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentFinishSingleResponses>() {
                            @Override
                            public void onNext(StudentFinishSingleResponses studentFinishSingleResponses) {
                                try {
                                    page++;
                                    List<CourseListObject> courseListObjectList = studentFinishSingleResponses.getItems().get(0).getObject();
                                    courseListObjects.addAll(courseListObjectList);
                                    finishSingleAdapter.notifyItemRangeInserted(courseListObjects.size() - courseListObjectList.size(), courseListObjectList.size());
                                    if (studentFinishSingleResponses.getItems().get(0).getObject().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentFinishSingleResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("waiting_for_exam_course")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<WaitingForExamResponse>() {
                            @Override
                            public void onNext(WaitingForExamResponse waitingForExamResponse) {
                                try {
                                    page++;
                                    // Applies the same status filter as the first page, so
                                    // positions stay consistent with waitingForExamObjects.
                                    List<WaitingForExamResponseItemObject> newObject = new ArrayList<>();
                                    for (WaitingForExamResponseItemObject itemObject : waitingForExamResponse.getItems().get(0).getObjects()) {
                                        if (!itemObject.status.equals("I")) {
                                            newObject.add(itemObject);
                                        }
                                    }
                                    waitingForExamObjects.addAll(newObject);
                                    // Only the rows kept by the filter are reported. For example,
                                    // 30 existing rows plus 8 kept out of 10 received give an
                                    // insert of 8 starting at position 30.
                                    waitForTestAdapter.notifyItemRangeInserted(waitingForExamObjects.size() - newObject.size(), newObject.size());
                                    // The end test uses the unfiltered page size. A page whose
                                    // rows were all filtered out still counts as non-empty and
                                    // keeps load-more enabled.
                                    if (waitingForExamResponse.getItems().get(0).getObjects().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("WaitingForExamError", "e=" + e.getMessage());
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getWaitingForExamResponse(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("passed_course")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<TestEndResponses>() {
                            @Override
                            public void onNext(TestEndResponses testEndResponses) {
                                try {
                                    page++;
                                    List<TestEndData> newObject = testEndResponses.getObject().get(0).getObjects();
                                    testEndData.addAll(newObject);
                                    // This branch and the ones below redraw the whole list instead
                                    // of reporting an inserted range.
                                    testEndAdapter.notifyDataSetChanged();
                                    if (testEndResponses.getObject().get(0).getObjects().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentProgressTestedResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate,
                                    endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("prospective_certified_course_set")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
                            @Override
                            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                                try {
                                    page++;
                                    // The label is written before the append, so it shows the rows
                                    // already loaded. For example, it reads 50 while the second
                                    // page is being added.
                                    filter_rang.setText(startDate + "～" + endDate + "，" + newCourseData.size() + "筆結果");
                                    List<NewCourseData> newCourseDataList = studentProgressCompletedResponses.getItems().get(0).getObject();
                                    newCourseData.addAll(newCourseDataList);
                                    adapter.notifyDataSetChanged();
                                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentProgressWaitingCertificateResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("certified_course_set")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
                            @Override
                            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                                try {
                                    // Same ordering: the label counts the rows before this page,
                                    // and page is raised after the append.
                                    filter_rang.setText(startDate + "～" + endDate + "，" + newCourseData.size() + "筆結果");
                                    List<NewCourseData> newCourseDataList = studentProgressCompletedResponses.getItems().get(0).getObject();
                                    newCourseData.addAll(newCourseDataList);
                                    page++;
                                    certifiedAdapter.notifyDataSetChanged();
                                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentProgressExamResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("pass_in_first_time_course")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<FirstPassResponses>() {
                            @Override
                            public void onNext(FirstPassResponses firstPassResponses) {
                                // First-pass rows are appended to the shared testEndData list and
                                // then redrawn through the first-pass adapter.
                                try {
                                    List<TestEndData> newObject = firstPassResponses.getObject().get(0).getObjects();
                                    testEndData.addAll(newObject);
                                    page++;
                                    firstPassAdapter.notifyDataSetChanged();
                                    if (firstPassResponses.getObject().get(0).getObjects().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentFirstPassResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate,
                                    endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                    if (type.equals("course_set_grade")) {
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<StudentProgressCompletedResponses>() {
                            @Override
                            public void onNext(StudentProgressCompletedResponses studentProgressCompletedResponses) {
                                try {
                                    // The grade branch writes the pre-append count to the label,
                                    // then appends and redraws through the grade adapter.
                                    filter_rang.setText(startDate + "～" + endDate + "，" + newCourseData.size() + "筆結果");
                                    List<NewCourseData> newCourseDataList = studentProgressCompletedResponses.getItems().get(0).getObject();
                                    newCourseData.addAll(newCourseDataList);
                                    page++;
                                    gradeAdapter.notifyDataSetChanged();
                                    if (studentProgressCompletedResponses.getItems().get(0).getObject().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getStudentGradeResponses(new ProgressObserver(StudentLearnCourseActivity.this, observerOnNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }

                    // All three podcast types share this branch and the adapter created in
                    // onCreate. They differ only in which endpoint is called below.
                    if (type.equals(TYPE_LISTENED) || type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE) || type.equals(TYPE_CERTIFICATE_RECEIVED)) {
                        Log.d(TAG, "TYPE_LISTENED | TYPE_WAIT_WRITE_QUESTIONNAIRE | TYPE_CERTIFICATE_RECEIVED loadmore page=" + page);
                        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<CwPodcastStudentListenedResponse>() {
                            @Override
                            public void onNext(CwPodcastStudentListenedResponse cwPodcastStudentListenedResponse) {
                                try {
                                    // The label shows the adapter's item count before this page is
                                    // added.
                                    filter_rang.setText(startDate + "～" + endDate + "，" + cwPodcastLearnExperienceAdapter.getItemCount() + "筆結果");
                                    if (cwPodcastStudentListenedResponse.getItems().get(0).getObjects().size() != 0) {
                                        // Rows are added only when the page is non-empty. An empty
                                        // page leaves the list unchanged and ends load-more.
                                        cwPodcastLearnExperienceAdapter.addData(cwPodcastStudentListenedResponse.getItems().get(0).getObjects());
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                    // Raised even after an empty page, like in the first-page
                                    // podcast callback.
                                    page++;
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            // One observer and one set of arguments are built, and the request
                            // goes to whichever endpoint matches the type. The final else covers
                            // the certificate-received type.
                            ProgressObserver<CwPodcastStudentListenedResponse> observer = new ProgressObserver<>(StudentLearnCourseActivity.this, observerOnNextListener, true);
                            String apiUrlType = localDataManager.getApiUrlType(), userId = localDataManager.getUserId();
                            if (type.equals(TYPE_LISTENED)) {
                                ApiMethods.getCwPodcastStudentListenedResponse(observer, apiUrlType, userId, startDate, endDate, String.valueOf(page), prePage);
                            } else if (type.equals(TYPE_WAIT_WRITE_QUESTIONNAIRE)) {
                                ApiMethods.getCwPodcastStudentWaitWriteQuestionnaireResponse(observer, apiUrlType, userId, startDate, endDate, String.valueOf(page), prePage);
                            } else {
                                ApiMethods.getCwPodcastStudentCertificateReceivedResponse(observer, apiUrlType, userId, startDate, endDate, String.valueOf(page), prePage);
                            }
                        }
                    }

                    // Passed ESG units are appended to testEndData and redrawn through the
                    // first-pass adapter that the ESG first-page callback created.
                    if (type.equals(TYPE_ESG_PASSED_COURSE)) {
                        ObserverOnNextListener onNextListener = new ObserverOnNextListener<EsgCourseResponse>() {
                            @Override
                            public void onNext(EsgCourseResponse esgCourseResponse) {
                                try {
                                    page++;
                                    List<TestEndData> newObject = esgCourseResponse.getItems().get(0).getObjects();
                                    testEndData.addAll(newObject);
                                    firstPassAdapter.notifyDataSetChanged();
                                    if (esgCourseResponse.getItems().get(0).getObjects().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getEsgPassedCourseResponse(new ProgressObserver(StudentLearnCourseActivity.this, onNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }

                    // The optional ESG load-more does not check the success flag that its
                    // first-page callback checks. It appends and redraws in the same way as the
                    // branch above.
                    if (type.equals(TYPE_ESG_COURSE)) {
                        ObserverOnNextListener onNextListener = new ObserverOnNextListener<EsgCourseResponse>() {
                            @Override
                            public void onNext(EsgCourseResponse esgCourseResponse) {
                                try {
                                    page++;
                                    List<TestEndData> newObject = esgCourseResponse.getItems().get(0).getObjects();
                                    testEndData.addAll(newObject);
                                    firstPassAdapter.notifyDataSetChanged();
                                    if (esgCourseResponse.getItems().get(0).getObjects().size() != 0) {
                                        recycleView.loadMoreFinish(false, true);
                                    } else {
                                        recycleView.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.e("SingleError", "SingleError");
                                }
                            }
                        };
                        if (!localDataManager.getUserId().equals("")) {
                            ApiMethods.getOptionalEsgPassedCourseResponse(new ProgressObserver(StudentLearnCourseActivity.this, onNextListener, true),
                                    localDataManager.getApiUrlType(),
                                    localDataManager.getUserId(),
                                    startDate, endDate,
                                    String.valueOf(page),
                                    prePage);
                        }
                    }
                }
            }, 1000);
        }
    };

    /**
     * Registered on the list in onCreate with an empty body. Row taps act only through the
     * listeners each adapter sets.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
        }

    };
}
