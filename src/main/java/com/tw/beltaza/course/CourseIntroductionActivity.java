/*
 * Shows the introduction page for one course set. In normal mode, onResume fetches the course
 * info, which fills the header views, the favorite and opinion menu items, the license button and
 * a tabbed ViewPager; in "promote" mode a promo course list is fetched once in onCreate instead.
 * The String status fields written by getInfoData are shared with the license click handler, the
 * page-scroll listener, needGetCertification and SamplePagerAdapter; all of them treat the string
 * "1" as set. A course may be claimed by tapping the license button or automatically after
 * loading. Any response with code "0096" starts the logout flow.
 */
package com.tw.beltaza.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.syleza.sdk.QG;
import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.OpinionActivity;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.CourseListInforFragment;
import com.tw.beltaza.course.fragment.RecommendFragment;
import com.tw.beltaza.course.fragment.SingleCourseListFragment;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.GetCourseSetResponse;
import com.tw.beltaza.responses.GetCourseSetResponseItem;
import com.tw.beltaza.responses.PromoCourseListResponses;
import com.tw.beltaza.responses.data.PromoteCourseItem;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order of setup matters: onCreate reads the extras and calls initView, which inflates the
 * toolbar menu, before onResume's getInfoData looks up menu items by id.
 */
public class CourseIntroductionActivity extends BaseActivity {

    private Toolbar toolbar;
    private ConstraintLayout layoutGuide;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private TextView information_learn_status;
    private TextView information_learn_people;
    private TextView license;
    private LottieAnimationView licenseLottie;
    private TextView license_people;
    private TextView information_title;
    private TextView information_class_object1;
    private TextView information_class_object2;
    private TextView information_class_object3;
    private ProgressBar progress_bar;
    private FirebaseManager firebaseManager;
    /**
     * "promote" selects promo mode, and "course" is one of the conditions for a third tab in
     * SamplePagerAdapter.getCount. onCreate and initView call equals on it directly, so the intent
     * must supply this extra.
     */
    private String courseOrPromote = "";
    /**
     * Course set id from the intent. It is sent with every request here and with the analytics
     * events.
     */
    private String id = "";
    private TextView information_open_class_time;
    private RelativeLayout information_relate;
    private RelativeLayout information_progress;
    private String startTime = "";
    private String endTime = "";
    /**
     * Like the other status strings below, this starts as "", so every equals("1") check fails
     * until the first info load has filled it.
     */
    private String examStatus = "";
    private ImageView purchase_img;
    /**
     * "" means not favorited, and the menu handler then adds a favorite. Any other value, which in
     * practice is "1", makes the next tap delete it.
     */
    private String favoriteStatus = "";
    private RelativeLayout grade_lin;
    private String totalTime = "";
    private String nums = "";
    /**
     * Used here only as the title of the special_view event in promo mode.
     */
    private String title = "";
    private String completePercentage = "";
    private String certificateStatus = "";
    private String finishStatus = "";
    private LocalDataManager localDataManager;
    /**
     * Comma-joined class objects built in getInfoData. It is sent as core_competency with the view
     * and collect events.
     */
    private String classObject = "";
    /**
     * Text for the second tab. In normal mode it comes from the course info; in promo mode it
     * comes from the learning topic.
     */
    private String infoData;
    private String subchannel = "";
    private TextView tvscore;
    private TextView tvScoreLevel;
    private TextView tvKeywords;
    private ImageView ivScoreChat;
    private CardView getCertificationLayout;

  public static final String TAG = "CourseIntroductionActivity";
    private String sales_type = "";
    private String purchase_status = "";
    private View close_info;
    /**
     * True from the moment an automatic claim starts until the user taps the check button on the
     * certification card. While it is true, taps on the license button are ignored, and a
     * successful claim shows the card instead of the lottie view.
     */
    private boolean isAutoGetCertificationDoing = false;

    /**
     * Returns the additional-purchase status from the last info load, or "" if no load has
     * happened yet.
     */
    public String getPurchase_status() {
        return purchase_status;
    }

    /**
     * This runs after onCreate and again each time the activity returns to the foreground, so the
     * course info and certificate state are reloaded each time. With no network, it shows a dialog
     * whose confirm button closes the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Utility.checkNetworkStatus(CourseIntroductionActivity.this)) {
            showOpenNetWorkDialog();
        } else {
            Log.d(TAG,"courseOrPromote="+courseOrPromote);
            // In promo mode the data comes from getPromoCourseList in onCreate only, so nothing is
            // refetched here.
            if (!courseOrPromote.equals("promote")){
               getInfoData(id,localDataManager.getUserId());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utility.setStatusBarColor(this, ContextCompat.getColor(CourseIntroductionActivity.this,R.color.color_8C3517));
        setContentView(R.layout.activity_course_introduction);
        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(this);

        id = getIntent().getStringExtra("id");

        // The other timing extras are read only when startTime is present. If it is absent, they
        // keep their "" defaults.
        if (getIntent().getStringExtra("startTime") != null) {
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            totalTime = getIntent().getStringExtra("total_time");
            nums = getIntent().getStringExtra("nums");
            title = getIntent().getStringExtra("title");
        }

        courseOrPromote = getIntent().getStringExtra("courseOrPromote");

        initView();

        // The promo request is made only once, here. Normal mode loads its data in onResume
        // instead.
        if (courseOrPromote.equals("promote")) {
            getPromoCourseList(id, this.localDataManager.getUserId());
        }

    }

    /**
     * Adds the course set to the user's favorites with the type "course_set". On success it swaps
     * in the bookmarked icon, sets favoriteStatus to "1", shows a toast and logs a
     * course_set_collect event with collect "add". Code "0096" hands over to the logout flow. Any
     * other failure leaves the icon and the state unchanged.
     */
    private void addFavoriteResponses(String id) {
        ObserverOnNextListener<BaseResponses> listener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    // If an exception is thrown while updating the menu or building the JSON, the
                    // catch below ends the callback, so later steps such as the event may not run.
                    if (baseResponses.getSuccess()) {
                        toolbar.getMenu().findItem(R.id.course_introduction_favorite).setIcon(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.btn_nav_bookmark_white));
                        favoriteStatus = "1";
                        Toast.makeText(CourseIntroductionActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        QG qg = QG.getInstance(getApplicationContext());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", CourseIntroductionActivity.this.id);
                        jsonObject.put("title", information_title.getText().toString());
                        jsonObject.put("subchannel", subchannel);
                        jsonObject.put("core_competency", classObject);
                        jsonObject.put("collect", "add");
                        qg.logEvent("course_set_collect", jsonObject);


                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };
        ProgressObserver<BaseResponses> progressObserver = new ProgressObserver<BaseResponses>(this, listener, false);
        ApiMethods.addFavoriteResponses(progressObserver, localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course_set");
    }

    /**
     * Calls the logout endpoint with a JSON content type and the stored access token as a Bearer
     * header. The msg argument comes from the response that returned code "0096", and it is shown
     * in the logout dialog once this request answers.
     */
    private void getLogoutResponses(String msg) {
        Log.d(TAG, "getLogoutResponses");
        ObserverOnNextListener<BaseResponses> listener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                Log.d(TAG,"getLogoutResponses baseResponses="+baseResponses);
                try {
                    Log.d(TAG, "logout clear all");
                    localDataManager.logOutclearAll();
                    FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                    Utility.showLxpLogoutDialog(CourseIntroductionActivity.this, msg);
                } catch (Exception e) {
                }
            }
        };
        try {
            ProgressObserver<BaseResponses> progressObserver = new ProgressObserver<BaseResponses>(this, listener, false);
            ApiMethods.getLogoutResponses(progressObserver, localDataManager.getApiUrlType(), "application/json", "Bearer " + localDataManager.getAccessToken(), localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of addFavoriteResponses. On success it restores the unbookmarked icon, resets
     * favoriteStatus to "" so the next tap adds again, and logs course_set_collect with collect
     * "cancel".
     */
    private void deleteFavoriteResponses(String id) {
        ObserverOnNextListener<BaseResponses> listener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        toolbar.getMenu().findItem(R.id.course_introduction_favorite).setIcon(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.btn_nav_unbookmark_white));
                        favoriteStatus = "";
                        Toast.makeText(CourseIntroductionActivity.this, "已取消", Toast.LENGTH_SHORT).show();
                        QG qg = QG.getInstance(getApplicationContext());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", CourseIntroductionActivity.this.id);
                        jsonObject.put("title", information_title.getText().toString());
                        jsonObject.put("subchannel", subchannel);
                        jsonObject.put("core_competency", classObject);
                        jsonObject.put("collect", "cancel");
                        qg.logEvent("course_set_collect", jsonObject);
                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };
        ProgressObserver<BaseResponses> progressObserver = new ProgressObserver<BaseResponses>(this, listener, false);
        ApiMethods.deleteFavoriteResponses(progressObserver, localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course_set");
    }

    /**
     * Binds the views and wires the click handlers, then picks the toolbar menu and adds the page
     * listener. The handlers read status fields that stay "" until a load completes, so taps made
     * before then fall into the not-ready branches.
     */
    private void initView() {

        layoutGuide = findViewById(R.id.layout_class_guide);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The choice between add and delete is made from the local favoriteStatus alone.
                // That field is refreshed by each info load and by each successful add or delete.
                if (item.getItemId() == R.id.course_introduction_favorite) {
                    if (favoriteStatus.equals("")) {
                        addFavoriteResponses(id);
                    } else {
                        deleteFavoriteResponses(id);
                    }
                }

                if (item.getItemId() == R.id.course_introduction_opinion) {
                    OpinionActivity.Companion.launch(CourseIntroductionActivity.this, id);
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.view_page);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        information_title = (TextView) findViewById(R.id.information_title);

        information_class_object1 = (TextView) findViewById(R.id.information_class_object1);
        information_class_object2 = (TextView) findViewById(R.id.information_class_object2);
        information_class_object3 = (TextView) findViewById(R.id.information_class_object3);

        license = (TextView) findViewById(R.id.license);
        licenseLottie = findViewById(R.id.license_lottie);
        information_learn_status = (TextView) findViewById(R.id.information_learn_status);
        information_learn_people = (TextView) findViewById(R.id.information_learn_people);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        license_people = (TextView) findViewById(R.id.license_people);
        information_open_class_time = (TextView) findViewById(R.id.information_open_class_time);
        information_relate = (RelativeLayout) findViewById(R.id.information_relate);
        information_progress = (RelativeLayout) findViewById(R.id.information_progress);
        purchase_img = (ImageView) findViewById(R.id.purchase_status);
        grade_lin = (RelativeLayout) findViewById(R.id.grade_lin);
        getCertificationLayout = (CardView) findViewById(R.id.layout_get_certification);
        close_info = findViewById(R.id.close_info);
        tvscore = (TextView) findViewById(R.id.tv_score);
        tvScoreLevel = (TextView) findViewById(R.id.tv_score_level);
        tvKeywords = (TextView) findViewById(R.id.tv_keywords);
        ivScoreChat = (ImageView) findViewById(R.id.iv_score_chat);

        close_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfoShow();
            }
        });
        purchase_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfoShow();
            }
        });

        // Claims the certificate by hand. Courses with sales_type "1" skip the purchase check; all
        // others first need purchase_status "1". After that, both paths need finishStatus "1" and
        // examStatus "1", and they do nothing if certificateStatus is already "1". For example,
        // sales_type "2" with purchase "1", finish "1" and exam "0" only shows the toast about
        // finishing all tests.
        license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This prevents a second certificate request while the automatic claim started in
                // getInfoData is still being shown.
                if (isAutoGetCertificationDoing) {
                    return;
                }
                if (localDataManager.getUserIsLogin()) {
                    // The claim logic runs only while the button text equals "領證". For any other
                    // text, a logged-in tap does nothing.
                    if (license.getText().equals("領證")) {
                        if (sales_type.equals("1")) {
                            if (finishStatus.equals("1")) {
                                if (examStatus.equals("1")) {
                                    if (!certificateStatus.equals("1")) {
                                      Log.d(TAG, "point 1");
                                        getCertificate(id);
                                    }
                                } else {
                                    Toast.makeText(CourseIntroductionActivity.this, "完成所有測驗後即可領證", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CourseIntroductionActivity.this, "新課程待上線", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (purchase_status.equals("1")) {
                                if (finishStatus.equals("1")) {
                                    if (examStatus.equals("1")) {
                                        if (!certificateStatus.equals("1")) {
                                            Log.d(TAG, "point 2");
                                            getCertificate(id);
                                        }
                                    } else {
                                        Toast.makeText(CourseIntroductionActivity.this, "完成所有測驗後即可領證", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(CourseIntroductionActivity.this, "新課程待上線", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast toast = Toast.makeText(CourseIntroductionActivity.this, "貴公司尚未加購此課程，暫無閱讀權益", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(CourseIntroductionActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // In promo mode the progress block is hidden, the open-class time is shown, and a
        // different menu is inflated. getInfoData, which runs only outside promo mode, is where
        // the favorite and opinion items are looked up.
        if (courseOrPromote.equals("promote")) {
            information_open_class_time.setVisibility(View.VISIBLE);
            information_relate.setVisibility(View.GONE);
            information_progress.setVisibility(View.GONE);
            toolbar.inflateMenu(R.menu.promo_no_menu);
        } else {

            toolbar.inflateMenu(R.menu.course_introduction_menu);

        }

        // onPageScrolled fires repeatedly during a drag and when the pager settles. Its first
        // argument is the leftmost visible page, so the purchase label is still updated for page 0
        // while the user swipes from page 0 toward page 1.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (!courseOrPromote.equals("promote")) {
                    if (i == 0) {
                        if (localDataManager.getUserIsLogin()) {

                            // Courses with sales_type "1" never show the label. For other courses,
                            // a logged-in user sees the "yes" or "no" artwork, chosen by
                            // purchase_status.
                            if (sales_type.equals("1")) {
                                purchase_img.setVisibility(View.GONE);
                            } else {
                                purchase_img.setVisibility(View.VISIBLE);
                                if (purchase_status.equals("1")) {
                                    purchase_img.setImageDrawable(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.label_additional_purchase_yes));
                                } else {
                                    purchase_img.setImageDrawable(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.label_additional_purchase_no));
                                }
                            }

                        } else {
                            purchase_img.setVisibility(View.GONE);
                        }
                    } else if (i == 1) {
                        purchase_img.setVisibility(View.GONE);
                    } else if (i == 2) {
                        purchase_img.setVisibility(View.GONE);
                    }
                }
            }

            @Override

            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Fetches the course set and reads only the first item. It stores that item's status strings
     * in the fields, fills the header, rebuilds the pager, logs course_set_view, and then may show
     * the guide and start an automatic certificate claim. An empty item list throws at the first
     * get(0), and the catch at the end then skips every update.
     */
    private void getInfoData(String id, String user_id) {

        ObserverOnNextListener<GetCourseSetResponse> listener = new ObserverOnNextListener<GetCourseSetResponse>() {
            @Override
            public void onNext(GetCourseSetResponse getCourseSetResponse) {

                try {
                    Log.d("lottie", "--> courseInfoResponses = " + getCourseSetResponse);
                    favoriteStatus = getCourseSetResponse.getItems().get(0).getFavorite_status();
                    completePercentage = getCourseSetResponse.getItems().get(0).getComplete_percentage();
                    infoData = getCourseSetResponse.getItems().get(0).getInfo();
                    examStatus = getCourseSetResponse.getItems().get(0).getExam_status();
                    certificateStatus = getCourseSetResponse.getItems().get(0).getCertificate_status();
                    finishStatus = getCourseSetResponse.getItems().get(0).getFinish_status();
                    sales_type = getCourseSetResponse.getItems().get(0).getSales_type();
                    purchase_status = getCourseSetResponse.getItems().get(0).getAdditional_purchase_status();

                    tvscore.setText(getCourseSetResponse.getItems().get(0).getScore());
                    tvScoreLevel.setText(getCourseSetResponse.getItems().get(0).getDifficulty_name());


                    // Keywords are joined with "、" and no trailing separator: ["a","b","c"]
                    // becomes "a、b、c". With no keywords, both the text and its icon are hidden.
                    if (getCourseSetResponse.getItems() != null && getCourseSetResponse.getItems().get(0).getKeywords() != null && getCourseSetResponse.getItems().get(0).getKeywords().size() > 0) {
                        ivScoreChat.setVisibility(View.VISIBLE);
                        tvKeywords.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < getCourseSetResponse.getItems().get(0).getKeywords().size(); i++) {
                            if (i == getCourseSetResponse.getItems().get(0).getKeywords().size() - 1) {
                                sb.append(getCourseSetResponse.getItems().get(0).getKeywords().get(i));
                            } else {
                                sb.append(getCourseSetResponse.getItems().get(0).getKeywords().get(i));
                                sb.append("、");
                            }
                        }
                        tvKeywords.setText(sb.toString());
                    } else {
                        ivScoreChat.setVisibility(View.GONE);
                        tvKeywords.setVisibility(View.GONE);
                    }

                    // rebuilt on every load so repeated resumes do not append duplicates
                    classObject = "";
                    // The first entry is always taken. Later entries are appended with "," unless
                    // they equal "last", so ["A","last","B"] becomes "A,B".
                    for (int i = 0; i < getCourseSetResponse.getItems().get(0).getClass_object().size(); i++) {
                        if (classObject.equals("")) {
                            classObject = getCourseSetResponse.getItems().get(0).getClass_object().get(i);
                        } else if (!getCourseSetResponse.getItems().get(0).getClass_object().get(i).equals("last")) {
                            classObject = classObject + "," + getCourseSetResponse.getItems().get(0).getClass_object().get(i);
                        }
                    }

                    subchannel = getCourseSetResponse.getItems().get(0).getMaster_channel_title();

                    // A logged-out user always gets the disabled bookmark icon, whatever
                    // favoriteStatus says.
                    if (localDataManager.getUserIsLogin()) {

                        if (favoriteStatus.equals("1")) {
                            toolbar.getMenu().findItem(R.id.course_introduction_favorite).setIcon(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.btn_nav_bookmark_white));
                        } else {
                            toolbar.getMenu().findItem(R.id.course_introduction_favorite).setIcon(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.btn_nav_unbookmark_white));
                        }

                    } else {
                        toolbar.getMenu().findItem(R.id.course_introduction_favorite).setIcon(ContextCompat.getDrawable(CourseIntroductionActivity.this, R.drawable.btn_list_unbookmark_disable));

                    }

                    information_title.setText(getCourseSetResponse.getItems().get(0).getTitle());
                    // Only sizes 1 to 3 are handled. For a size of 0 or more than 3, the three
                    // views keep whatever they showed before.
                    if (getCourseSetResponse.getItems().get(0).getClass_object().size() == 1) {
                        information_class_object1.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(0));
                        information_class_object2.setVisibility(View.GONE);
                        information_class_object3.setVisibility(View.GONE);
                    } else if (getCourseSetResponse.getItems().get(0).getClass_object().size() == 2) {
                        information_class_object1.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(0));
                        information_class_object2.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(1));
                        information_class_object3.setVisibility(View.GONE);
                    } else if (getCourseSetResponse.getItems().get(0).getClass_object().size() == 3) {
                        information_class_object1.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(0));
                        information_class_object2.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(1));
                        information_class_object3.setText(getCourseSetResponse.getItems().get(0).getClass_object().get(2));
                    }

                    // The lottie view replaces the license button only for a logged-in user whose
                    // certificate status is "1". The opinion item is shown only in that case, and
                    // only while opinion_status is not "1".
                    if (localDataManager.getUserIsLogin()) {

                        if (certificateStatus.equals("1")) {
                            licenseLottie.setVisibility(View.VISIBLE);
                            license.setVisibility(View.GONE);
                            if (!getCourseSetResponse.getItems().get(0).getOpinion_status().equals("1")) {
                                toolbar.getMenu().findItem(R.id.course_introduction_opinion).setVisible(true);
                            } else {
                                toolbar.getMenu().findItem(R.id.course_introduction_opinion).setVisible(false);
                            }
                        } else {
                            licenseLottie.setVisibility(View.GONE);
                            license.setVisibility(View.VISIBLE);
                            toolbar.getMenu().findItem(R.id.course_introduction_opinion).setVisible(false);
                        }
                    } else {
                        licenseLottie.setVisibility(View.GONE);
                        license.setVisibility(View.VISIBLE);
                        toolbar.getMenu().findItem(R.id.course_introduction_opinion).setVisible(false);
                    }

                    if (!getCourseSetResponse.getItems().get(0).getComplete_percentage().equals("")) {
                        information_learn_status.setText("課程已閱讀" + getCourseSetResponse.getItems().get(0).getComplete_percentage() + "%");
                    }
                    information_learn_people.setText(getCourseSetResponse.getItems().get(0).getView_count() + "人學習中");

                    // "" gives a progress of 0, and otherwise the string is parsed, so "45" gives
                    // 45. A value that is not an integer throws here and ends the callback before
                    // the pager is built.
                    if (getCourseSetResponse.getItems().get(0).getComplete_percentage().equals("")) {
                        progress_bar.setProgress(0);
                    } else {
                        progress_bar.setProgress(Integer.parseInt(getCourseSetResponse.getItems().get(0).getComplete_percentage()));
                    }

                    // A new adapter is made on every load, so the fragments are created again with
                    // the status values that have just been stored.
                    final SamplePagerAdapter adapter = new SamplePagerAdapter(getSupportFragmentManager(), CourseIntroductionActivity.this);
                    adapter.notifyDataSetChanged();
                    mViewPager.setAdapter(adapter);

                    // Only the exact string "0" opens on tab 1. Every other value, including "",
                    // opens on tab 0.
                    if (completePercentage.equals("0")) {
                        mViewPager.setCurrentItem(1);
                    } else {
                        mViewPager.setCurrentItem(0);
                    }

                    // This runs after setAdapter, so the tabs take their titles from the new
                    // adapter's getPageTitle.
                    tabLayout.setupWithViewPager(mViewPager);

                    QG qg = QG.getInstance(getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", getCourseSetResponse.getItems().get(0).getId());
                    jsonObject.put("title", getCourseSetResponse.getItems().get(0).getTitle());
                    jsonObject.put("subchannel", getCourseSetResponse.getItems().get(0).getMaster_channel_title());
                    jsonObject.put("core_competency", classObject);
                    qg.logEvent("course_set_view", jsonObject);

                  Log.d("lottie", "--> completePercentage=" + completePercentage + ", examStatus=" + examStatus + ", certificateStatus=" + certificateStatus);
                    boolean isNeedGetCertification = needGetCertification(completePercentage, finishStatus, examStatus, certificateStatus, sales_type);
                    Log.d("lottie", "--> isNeedGetCertification = " + isNeedGetCertification);
                    boolean hasExam = LocalDataManager.getInstance(CourseIntroductionActivity.this).getHasExam();
                    boolean showedIntroGuide = LocalDataManager.getInstance(CourseIntroductionActivity.this).getShowedIntroGuide();
                    // The guide is shown at most once per install state. showGuide records that it
                    // was shown as soon as it opens.
                    if (hasExam && !showedIntroGuide) {
                        showGuide();
                    }
                    // The flag is set before the request, so the success callback in
                    // getCertificate shows the certification card rather than going straight to
                    // the lottie view.
                    if (isNeedGetCertification) {
                        isAutoGetCertificationDoing = true;
                        Log.d(TAG, "point 3");
                        getCertificate(CourseIntroductionActivity.this.id);
                    }

                } catch (Exception e) {

                }
            }
        };

        // A logged-out user requests the course info with a null user id, so the user-specific
        // statuses come back from the server without a user.
        if (localDataManager.getUserIsLogin()) {
            ProgressObserver<GetCourseSetResponse> progressObserver = new ProgressObserver<GetCourseSetResponse>(this, listener, false);
            ApiMethods.getCourseInfoResponses(progressObserver, localDataManager.getApiUrlType(), id, user_id);
        } else {
            ProgressObserver<GetCourseSetResponse> progressObserver = new ProgressObserver<GetCourseSetResponse>(this, listener, false);
            ApiMethods.getCourseInfoResponses(progressObserver, localDataManager.getApiUrlType(), id, null);
        }
    }

    /**
     * The overlay's empty click listener consumes taps so they do not reach the views underneath.
     * Only the guide button hides the overlay.
     */
    private void showGuide() {
        layoutGuide.setVisibility(View.VISIBLE);
        layoutGuide.setOnClickListener(view -> {
        });
        findViewById(R.id.bt_class_guid).setOnClickListener(view -> layoutGuide.setVisibility(View.GONE));
        LocalDataManager.getInstance(this).setShowedIntroGuide(true);
    }

    /**
     * Stricter than the manual path in the license handler: it also needs the user to be logged
     * in, completePercentage to be exactly "100", and salesType to be "1". For example,
     * "100","1","1","0","1" returns true, but the same values with completePercentage "99" or
     * salesType "2" return false.
     */
    private boolean needGetCertification(
            String completePercentage, String finishStatus, String examStatus, String certificateStatus, String salesType) {
        return localDataManager.getUserIsLogin()
                && completePercentage.equals("100")
                && salesType.equals("1")
                && finishStatus.equals("1")
                && examStatus.equals("1")
                && !certificateStatus.equals("1");
    }

    /**
     * Shows the certification card. Its check button hides the card, ends the automatic-claim
     * state so the license button responds again, and then reveals the lottie view.
     */
    private void showGetCertificationDialog() {
        getCertificationLayout.setVisibility(View.VISIBLE);
        AppCompatButton checkButton = getCertificationLayout.findViewById(R.id.check);
        checkButton.setOnClickListener(view -> {
            getCertificationLayout.setVisibility(View.GONE);
            isAutoGetCertificationDoing = false;
            showCertificationWithLottie();
        });
    }

    /**
     * Builds the tab fragments from the activity's fields at the moment each fragment is created,
     * not when the adapter is constructed.
     */
    private class SamplePagerAdapter extends FragmentStatePagerAdapter {

        private Context context;

        public SamplePagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;

        }

        @NonNull
        @Override

        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The unit list gets the sales and purchase status, so this fragment receives
                    // whatever values the latest load stored.
                    return SingleCourseListFragment.instance(sales_type, purchase_status, id, courseOrPromote, finishStatus);
                case 1:
                    return CourseListInforFragment.instance(infoData);

                case 2:
                    return RecommendFragment.instance(id, localDataManager.getApiUrlType());
                default:

                    // getCount returns at most 3, so this branch is reached only if a position
                    // outside 0 to 2 is asked for.
                    return SingleCourseListFragment.instance(sales_type, purchase_status, id, courseOrPromote, finishStatus);
            }
        }

        @Override
        public int getCount() {
            // The recommended tab is added only in "course" mode and only when the stored
            // permission flag is set. Promo mode always has 2 tabs.
            if (courseOrPromote.equals("course") && localDataManager.getBeltaZaPermission()) {
                return 3;
            } else {
                return 2;
            }
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "單元列表";


                case 1:
                    return "學習主題";

                case 2:
                    return "推薦課程";

                default:

                    return null;
            }


        }
    }

    /**
     * Loads the promo course and reads only its first item. On success it fills the title and
     * open-class period, logs special_view, and builds the pager starting on tab 0. A response
     * with success false is reported to Firebase with its code and message.
     */
    private void getPromoCourseList(String id, String user_id) {

        ObserverOnNextListener<PromoCourseListResponses> listener = new ObserverOnNextListener<PromoCourseListResponses>() {
            @Override
            public void onNext(PromoCourseListResponses promoCourseListResponses) {

                try {


                    if (promoCourseListResponses.getSuccess()) {
                        information_title.setText(promoCourseListResponses.getItems().get(0).getTitle());
                        // The text is "開課期間：" followed by the start and end times, each formatted
                        // by Utility.parsePublishTime and joined with "~".
                        information_open_class_time.setText("開課期間：" + Utility.parsePublishTime(promoCourseListResponses.getItems().get(0).getStartTime()) + "~" + Utility.parsePublishTime(promoCourseListResponses.getItems().get(0).getEndTime()));

                        QG qg = QG.getInstance(getApplicationContext());
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", CourseIntroductionActivity.this.id);
                            // The title comes from the intent extras, not from the response, so it
                            // stays "" when the intent had no startTime.
                            jsonObject.put("title", title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        qg.logEvent("special_view", jsonObject);

                        infoData = promoCourseListResponses.getItems().get(0).getLearningTopic();

                        final SamplePagerAdapter adapter = new SamplePagerAdapter(getSupportFragmentManager(), CourseIntroductionActivity.this);
                        adapter.notifyDataSetChanged();
                        mViewPager.setAdapter(adapter);
                        mViewPager.setCurrentItem(0);
                        tabLayout.setupWithViewPager(mViewPager);


                    } else {
                        sendPromoCourseListError(id, promoCourseListResponses.getCode(), promoCourseListResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        if (localDataManager.getUserIsLogin()) {
            ProgressObserver<PromoCourseListResponses> progressObserver = new ProgressObserver<PromoCourseListResponses>(this, listener, true);
            ApiMethods.getPromoCourseListResponses(progressObserver, id, user_id);
        } else {
            ProgressObserver<PromoCourseListResponses> progressObserver = new ProgressObserver<PromoCourseListResponses>(this, listener, true);
            ApiMethods.getPromoCourseListResponses(progressObserver, id, null);
        }
    }

    /**
     * Requests the certificate for a course set. On code "0000" it shows either the card
     * (automatic claim) or the lottie view (manual claim); on "0096" it starts the logout flow.
     * certificateStatus is not changed here. It is updated only when getInfoData runs again, for
     * example on the next resume.
     */
    private void getCertificate(String courseSetId) {
      Log.d("lottie", "--> getCertificate");

        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses resp) {
                Log.d("lottie", "--> resp=" + resp.toString()+"isAutoGetCertificationDoing="+isAutoGetCertificationDoing);
                if (resp.getCode().equals("0000")) {
                    if (isAutoGetCertificationDoing) {
                        showGetCertificationDialog();
                    } else{
                        showCertificationWithLottie();
                    }
                } else if (resp.getCode().equals("0096")) {
                    getLogoutResponses(resp.getMsg());
                }
            }
        };
        ApiMethods.getCertificate(
                new ProgressObserver<>(this, observer, true),
            localDataManager.getApiUrlType(), courseSetId, localDataManager.getUserId());
    }

    /**
     * Shows the hint layout and makes it open a confirm-only dialog about the purchase
     * requirement. The dialog cannot be dismissed by back or by an outside tap; only the button
     * closes it.
     */
    public void showBuyHint() {

        View layoutHint = findViewById(R.id.layout_hint);
        layoutHint.setVisibility(View.VISIBLE);

        layoutHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(CourseIntroductionActivity.this).title("【加購專屬課程】\n" +
                        "此課程為需額外購買的課程,若您無法閱讀,需由貴公司購買,方能獲得上課權益。建議您向公司提議採購此課程,謝謝!").positiveText("確認").cancelable(false).canceledOnTouchOutside(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Sends a named event with its parameter bundle through FirebaseManager.
     */
    private void fireBaseEvent(String event, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(event, bundle);
    }

    /**
     * Produces the same view state that getInfoData sets for a claimed certificate: the license
     * button is hidden and the lottie view is shown.
     */
    private void showCertificationWithLottie() {
        license.setVisibility(View.GONE);
        licenseLottie.setVisibility(View.VISIBLE);
    }

  /**
   * A null view is ignored. The view scales from start to end over the full duration. Meanwhile it
   * rotates between -angle and angle around its center, one swing per duration/10 (integer
   * division), reversing each time. With repeatCount 10 there are 11 swings, so a duration of 1000
   * gives 100 ms swings lasting 1100 ms in total.
   */
  private void startShakeByViewAnim(View view, float start, float end, float angle, long duration) {
    if (view == null) {
      return;
    }
    // 晃動動畫
    ScaleAnimation scaleAnimation = new ScaleAnimation(start, end, start, end);
    RotateAnimation rotateAnimation = new RotateAnimation(-angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(duration);
    rotateAnimation.setDuration(duration / 10);
    rotateAnimation.setRepeatMode(Animation.REVERSE);
    rotateAnimation.setRepeatCount(10);
    // false means each child animation keeps its own interpolator and timing instead of sharing
    // the set's.
    AnimationSet animationSet = new AnimationSet(false);
    animationSet.addAnimation(scaleAnimation);
    animationSet.addAnimation(rotateAnimation);
    view.startAnimation(animationSet);
  }

    /**
     * Both close_info and the purchase label call this, so either one opens or closes the grade
     * panel.
     */
    private void setInfoShow() {

        if (grade_lin.getVisibility() == View.VISIBLE) {
            grade_lin.setVisibility(View.GONE);
        } else {
            grade_lin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is confirm, which also closes the
     * activity. This stops the page from staying open with nothing loaded.
     */
    private void showOpenNetWorkDialog() {

        new MaterialDialog.Builder(this).title("請開啟網路").positiveText("確認").cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                finish();
            }
        }).build().show();
    }

    /**
     * Reports a failed promo list response to Firebase with the platform, user id, promo id, error
     * code and error message as string parameters.
     */
    private void sendPromoCourseListError(String promoCourseId,String code,String msg){

        Bundle params = new Bundle();
        params.putString("platform", "Android");
        params.putString("user_id", localDataManager.getUserId());
        params.putString("promo_course_id", promoCourseId);
        params.putString("error_code", code);
        params.putString("error_msg", msg);
        fireBaseEvent("promo_course_course_list_error", params);
    }
}
