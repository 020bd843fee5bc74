/*
 * Hosts the app's main screen: five tab fragments share one container and are switched by showing
 * one and hiding the rest, driven by the bottom navigation bar and by public methods that other
 * screens call to jump to a tab or course page. onCreate builds the fragments, header buttons and
 * bottom bar, and starts a version check. Each onResume checks the network, compares the installed
 * version with the server's, reloads the student's products into stored permission flags, restores
 * the tab left for a login, and applies the permission-based tab and header visibility. The static
 * bottomShow string holds the current tab key, and most branches read or write it.
 */
package com.tw.beltaza;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.CourseFragment;
import com.tw.beltaza.home.HomeFragment;
import com.tw.beltaza.learning.LearningFragment;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.more.MoreFragment;
import com.tw.beltaza.notification.NotificationActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.NotificationUnReadResponses;
import com.tw.beltaza.responses.StudentInfoResponses;
import com.tw.beltaza.responses.UpdateResponses;
import com.tw.beltaza.search.SearchActivity;
import com.tw.beltaza.student.StudentFragment;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.BottomNavigationViewHelper;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";
    private Toolbar toolbar;
    private BottomNavigationView bottom_navigation;
    private ImageView replan_btn;
    private ImageView notification_btn,logo,search_btn;
    private FragmentManager fm;
    private HomeFragment homeFragment;
    private CourseFragment courseFragment;
    private StudentFragment studentFragment;
    private MoreFragment moreFragment;
    private LearningFragment learningFragment;
    /**
     * Current tab key: "home", "course", "learning", "student" or "more", written by bottomBar and
     * the tab listener and read by onResume, showReplanButton and showHeaderToolsByPermission; it
     * is static, so its value outlives this activity instance.
     */
    public static String bottomShow = "";
    /**
     * Set when the notification button is tapped while logged out; the next onResume opens the
     * notification list if login succeeded and clears the flag either way.
     */
    private boolean auto_to_notification;
    /**
     * Result of the last unread-count call (true when the total is "0"), handed to
     * NotificationActivity as the "all_read" extra.
     */
    private boolean all_read;
    /**
     * False marks a tab tapped while logged out that opened LoginActivity; onResume shows that tab
     * once the user is logged in and sets the flag back to true.
     */
    private boolean studentShow = true;
    private boolean learningShow = true;
    private LocalDataManager localDataManager;
    /**
     * Hold the three dotted parts of the installed version, parsed again in getIsUpdate and in
     * onResume.
     */
    private int lfirVersion;
    private int lsecVersion;
    private int lthrVersion;
    /**
     * Hold the three dotted parts of the server's Android version; they stay 0 until getIsUpdate
     * gets a response.
     */
    private int afirVersion;
    private int asecVersion;
    private int athrVersion;
    private MaterialDialog materialDialog;

    /**
     * Double-back-to-exit state; true means one back press has happened within the last 2000 ms.
     * Being static, it is shared by every instance of this activity.
     */
    private static boolean isExit = false;
    /**
     * Delivers the delayed message that ends the two-second back-press window.
     */
    private final MyHandler mHandler = new MyHandler(this);
    private FirebaseManager firebaseManager;
    private ConstraintLayout layoutGuide;
    private boolean isReplanButtonShow = false;

    /**
     * Static, holding the activity only through a WeakReference, so a pending delayed message does
     * not keep a finished activity reachable.
     */
    private static class MyHandler extends Handler{

        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity){
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg){

            MainActivity activity = mActivity.get();
            if (activity != null){

                // Ends the exit window, so the next back press shows the toast again instead of
                // finishing; it is skipped if the activity has already been collected.
                isExit = false;

            }

        }

    }

    /**
     * Runs on every return to this screen, including right after LoginActivity closes, which is
     * how tabs tapped while logged out are completed.
     */
    @Override
    protected void onResume(){
        super.onResume();
        Log.d("appflow","appflow open app Main Page Start onResume");
        // A stored LXP-exit flag is consumed once and sends the user back to the home tab.
        if (localDataManager.getByLxpExit()) {
            localDataManager.setByLxpExit(false);
            bottomShow = "home";
        }
        // Without a network, the loads below are skipped and only the dialog is shown; the three
        // permission updates at the end still run on the stored flags.
        if (!Utility.checkNetworkStatus(this)) {
            showOpenNetWorkDialog();
        } else {
            getStudentInfoResponses();
            // A "-develop" suffix is removed before splitting, e.g. "2.3.1-develop" becomes
            // "2.3.1", giving 2, 3 and 1.
            String localVersion = Utility.getVersion(this);
            if (localVersion.contains("-develop")) {
                localVersion = localVersion.replace("-develop", "");
            }
            String[] fullVersion = localVersion.split("\\.");
            lfirVersion = Integer.parseInt(fullVersion[0]);
            lsecVersion = Integer.parseInt(fullVersion[1]);
            lthrVersion = Integer.parseInt(fullVersion[2]);
            // Same comparison as in getIsUpdate. Before that response arrives the server parts are
            // 0, so a local minor of 0 or more takes the first branch and lfirVersion < 0 never
            // holds, so no dialog appears. Once they are stored, each resume can show the dialog
            // again, e.g. local 2.3 against server 2.4 goes to the else branch and 2 <= 2 shows
            // it.
            if (lsecVersion > asecVersion || lsecVersion == asecVersion) {
                if (lfirVersion < afirVersion) {
                    showUpdateDialog();
                }
            } else {
                if (lfirVersion <= afirVersion) {
                    showUpdateDialog();
                }
            }
            Log.d(TAG, "bottomShow=" + bottomShow);
            // Logged out: a tab key that needs login cannot be shown, and the replan button flag
            // is cleared.
            if (!localDataManager.getUserIsLogin()) {
                isReplanButtonShow = false;
                if (bottomShow.equals("home")) {
                    toolbar.setTitle("");
                    logo.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(homeFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
                    bottom_navigation.setSelectedItemId(R.id.navigation_home);
                } else if (bottomShow.equals("course")) {
                    toolbar.setTitle("探索");
                    logo.setVisibility(View.GONE);
                    fm.beginTransaction().hide(homeFragment).show(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
                    bottom_navigation.setSelectedItemId(R.id.navigation_course);
                } else if(bottomShow.equals("student") || bottomShow.equals("learning")) {
                    toolbar.setTitle("");
                    logo.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(homeFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
                    bottom_navigation.setSelectedItemId(R.id.navigation_home);
                } else if (bottomShow.equals("more")) {
                    toolbar.setTitle("");
                    logo.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(moreFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).hide(homeFragment).commit();
                    bottom_navigation.setSelectedItemId(R.id.navigation_more);
                }
            } else {
                if (bottomShow.equals("home")) {
                    toolbar.setTitle("");
                    logo.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(homeFragment).hide(moreFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).commit();
                    bottom_navigation.setSelectedItemId(R.id.navigation_home);
                } else if (!bottomShow.equals("home") | !bottomShow.equals("course")) {
                    // Student is checked before learning, so if both flags are pending only the
                    // student tab is shown on this resume.
                    if (!studentShow) {
                        studentShow = true;
                        fm.beginTransaction().show(studentFragment).hide(moreFragment).hide(courseFragment).hide(learningFragment).hide(homeFragment).commit();
                    }else if(!learningShow){
                        search_btn.setVisibility(View.GONE);
                        notification_btn.setVisibility(View.GONE);
                        logo.setVisibility(View.GONE);
                        toolbar.setTitle("我的學習");
                        learningShow = true;
                        fm.beginTransaction().show(learningFragment).hide(moreFragment).hide(courseFragment).hide(studentFragment).hide(homeFragment).commit();
                    }
                }
            }
            // The unread badge is fetched only for logged-in users; when logged out the icon stays
            // as last set.
            if (localDataManager.getUserIsLogin()) {
                getUnReadNotification();
            }
            // Follows up a notification tap made while logged out: opens the list only if login
            // succeeded, and clears the flag in both cases so it fires at most once.
            if (auto_to_notification) {
                if (localDataManager.getUserIsLogin()) {
                    Intent mIntent = new Intent(MainActivity.this, NotificationActivity.class);
                    mIntent.putExtra("all_read", all_read);
                    startActivity(mIntent);
                    auto_to_notification = false;
                }else{
                    auto_to_notification = false;
                }
            }
        }
        // These read the permission flags stored so far; getStudentInfoResponses above only issues
        // the request, so its new values are applied by whatever runs after its response is
        // stored.
        showBottomBarByPermission();
        showLearningTabByPermission();
        showHeaderToolsByPermission();
    }

    /**
     * Builds the header buttons, all five fragments and the bottom bar, then shows the home tab.
     * bottomBar runs last because its listener uses the fragments and header views found here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The five tab fragments are built anew below, so none is restored from a saved state.
        super.onCreate(null);

        Log.d("appflow","appflow open app Main Page Start");
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_main);
        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(MainActivity.this);

        layoutGuide = findViewById(R.id.layout_main_guide);
        // The guide overlay appears when the launching intent carries a non-empty "welcome" extra,
        // or when it has never been shown before.
        boolean showWelcomeGuide = getIntent().getStringExtra("welcome") != null && !getIntent().getStringExtra("welcome").isEmpty();
        boolean shouldShowMainGuide = !localDataManager.getShowedMainGuide();
        if (showWelcomeGuide || shouldShowMainGuide) {
            showNewUserGuide();
        }

        /*
         * 若SharedPreferences 裡的 title_size 為空 則設定為預設大小
         */
        if(localDataManager.getTitleSize().equals("")){
            localDataManager.setTitleSize("21");
        }

        /**
         * 檢查是否需要更新Apk
         */
        getIsUpdate();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        logo = (ImageView) findViewById(R.id.logo);
        search_btn = (ImageView) findViewById(R.id.search_btn);
        replan_btn = (ImageView) findViewById(R.id.replan_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(mIntent);

            }
        });
        replan_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(MainActivity.this, QuestionnaireActivity.class);
                startActivity(mIntent);

            }
        });
        notification_btn = (ImageView) findViewById(R.id.notification_btn);
        notification_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The button opens the notification list only for a logged-in user; otherwise it
                // opens login and relies on onResume to continue.
                if(localDataManager.getUserIsLogin()) {
                    Intent mIntent = new Intent(MainActivity.this, NotificationActivity.class);
                    mIntent.putExtra("all_read", all_read);
                    startActivity(mIntent);
                }else{
                    Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                    auto_to_notification = true;
                }

            }
        });

        // Each fragment is created once and kept for the activity's life; tab changes only show or
        // hide these instances and never replace them.
        homeFragment = HomeFragment.newInstance();
        courseFragment = new CourseFragment();
        studentFragment = StudentFragment.newInstance();
        moreFragment = MoreFragment.newInstance();
        learningFragment = new LearningFragment();

        fm = getSupportFragmentManager();
        // All five are added to the same container before any is hidden, so the later show/hide
        // calls always find an added fragment.
        fm.beginTransaction().add(R.id.fragment_container, homeFragment).commit();
        fm.beginTransaction().add(R.id.fragment_container, courseFragment).commit();
        fm.beginTransaction().add(R.id.fragment_container, learningFragment).commit();
        fm.beginTransaction().add(R.id.fragment_container, studentFragment).commit();
        fm.beginTransaction().add(R.id.fragment_container, moreFragment).commit();
        // Home starts visible and the other four hidden, matching bottomShow = "home" set in
        // bottomBar.
        fm.beginTransaction().show(homeFragment).commit();
        fm.beginTransaction().hide(courseFragment).commit();
        fm.beginTransaction().hide(moreFragment).commit();
        fm.beginTransaction().hide(learningFragment).commit();
        fm.beginTransaction().hide(studentFragment).commit();

        // Also resets bottomShow to "home" and installs the tab listener.
        bottomBar();
    }

    /**
     * Stores the requested state even when it cannot apply, so selecting the learning tab later
     * can restore it; the button is visible only while the learning tab is current.
     */
    public void showReplanButton(boolean isVisibility) {
        Log.d(TAG, "showReplanButton: " + isVisibility);
        isReplanButtonShow = isVisibility;
        if (isVisibility && bottomShow.equals("learning")) {
            replan_btn.setVisibility(View.VISIBLE);
        } else {
            replan_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the full-screen guide and marks it as shown at once, so it is not shown again on the
     * next launch, even if the user leaves before tapping its button.
     */
    private void showNewUserGuide() {
        layoutGuide.setVisibility(View.VISIBLE);
        // An empty click listener makes the overlay consume taps instead of letting them reach the
        // views below.
        layoutGuide.setOnClickListener(view -> {
            // prevent click through
        });
        findViewById(R.id.bt_main_guid).setOnClickListener(v -> {
            cancelNewUserGuide();
            layoutGuide.setOnClickListener(null);
        });
        LocalDataManager.getInstance(MainActivity.this).setShowedMainGuide(true);
    }

    private void cancelNewUserGuide() {
        layoutGuide.setVisibility(View.GONE);
    }

    /**
     * Sets up the bottom bar: shift mode off, icons resized, and a listener that switches header
     * state and the visible fragment for each tab.
     */
    private void bottomBar() {
        bottomShow = "home";
        bottom_navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(bottom_navigation);
        // The first child is cast to BottomNavigationMenuView; each of its item views holds an
        // icon view found by the Material library id.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottom_navigation.getChildAt(0);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 32 dp converted to pixels with the screen density, e.g. 96 px at density 3.0; the size
        // is applied to both width and height of every icon found.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, displayMetrics);
        for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
            View iconView = bottomNavigationMenuView.getChildAt(i).findViewById(com.google.android.material.R.id.icon);
            if (iconView != null) {
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.height = pixels;
                layoutParams.width = pixels;
                iconView.setLayoutParams(layoutParams);
            }
        }
        // Each branch swaps the tab icons to active or inactive, sets the header buttons, title
        // and logo, records bottomShow, shows one fragment and hides the other four; returning
        // true lets the bar mark the tapped item as selected.
        bottom_navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Menu menu = bottom_navigation.getMenu();
                        int itemId = item.getItemId();
                        // The course pager's back arrow belongs to the course tab only.
                        if (itemId != R.id.navigation_course) {
                            hideTopBack();
                        }

                        if (itemId == R.id.navigation_home) {
                                // Search and notification buttons are turned on only with the
                                // BeltaZa permission; without it their visibility is left as
                                // it was.
                                if(localDataManager.getBeltaZaPermission()){
                                    search_btn.setVisibility(View.VISIBLE);
                                }
                                // The replan button belongs only to the learning tab, so home and
                                // course hide it.
                                replan_btn.setVisibility(View.GONE);
                                item.setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_active_1_index));
                                menu.findItem(R.id.navigation_course).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));
                                menu.findItem(R.id.navigation_learning).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));
                                menu.findItem(R.id.navigation_student).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_3_student));
                                menu.findItem(R.id.navigation_more).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_4_more));
                                if(localDataManager.getBeltaZaPermission()) {
                                    notification_btn.setVisibility(View.VISIBLE);
                                }
                                bottomShow = "home";
                                toolbar.setTitle("");
                                logo.setVisibility(View.VISIBLE);
                                fm.beginTransaction().show(homeFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
                                sendFireBaseEvent("index");
                                return true;
                        }

                        if (itemId == R.id.navigation_course) {
                                if(localDataManager.getBeltaZaPermission()) {
                                    search_btn.setVisibility(View.VISIBLE);
                                }
                                replan_btn.setVisibility(View.GONE);
                                item.setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_active_2_course));
                                menu.findItem(R.id.navigation_home).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_1_index));
                                menu.findItem(R.id.navigation_learning).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));
                                menu.findItem(R.id.navigation_student).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_3_student));
                                menu.findItem(R.id.navigation_more).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_4_more));

                                // The notification button is hidden on every tab except home and
                                // learning's restore path; home re-shows it only with the BeltaZa
                                // permission.
                                notification_btn.setVisibility(View.GONE);
                                bottomShow = "course";
                                toolbar.setTitle("探索");
                                logo.setVisibility(View.GONE);
                                homeFragment.closeLastRead();
                                fm.beginTransaction().hide(homeFragment).show(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
                                sendFireBaseEvent("course");
                                return true;
                        }

                        if (itemId == R.id.navigation_learning) {

                                search_btn.setVisibility(View.GONE);
                                notification_btn.setVisibility(View.GONE);
                                logo.setVisibility(View.GONE);

                                toolbar.setTitle("我的學習");
                                bottomShow = "learning";
                                // Restores the replan button to the state last requested through
                                // showReplanButton, now that bottomShow is "learning".
                                showReplanButton(isReplanButtonShow);
                                item.setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_active_2_course));
                                menu.findItem(R.id.navigation_home).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_1_index));
                                menu.findItem(R.id.navigation_course).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_explore_unselect));
                                menu.findItem(R.id.navigation_student).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_3_student));
                                menu.findItem(R.id.navigation_more).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_4_more));
                                homeFragment.closeLastRead();

                                // Logged out, the learning fragment is not shown; learningShow =
                                // false asks onResume to show it after login. The tab still
                                // returns true, so it is marked selected meanwhile.
                                if (localDataManager.getUserIsLogin()) {

                                    fm.beginTransaction().hide(homeFragment).hide(courseFragment).show(learningFragment).hide(studentFragment).hide(moreFragment).commit();

                                } else {
                                    learningShow = false;
                                    Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(mIntent);

                                }

                                return true;
                        }

                        if (itemId == R.id.navigation_student) {
                                if(localDataManager.getBeltaZaPermission()) {
                                    search_btn.setVisibility(View.VISIBLE);
                                }
                                item.setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_active_3_student));
                                menu.findItem(R.id.navigation_home).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_1_index));
                                menu.findItem(R.id.navigation_course).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));
                                menu.findItem(R.id.navigation_more).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_4_more));

                                notification_btn.setVisibility(View.GONE);
                                toolbar.setTitle("學員");
                                replan_btn.setVisibility(View.GONE);
                                logo.setVisibility(View.GONE);
                                bottomShow = "student";
                                homeFragment.closeLastRead();
                                // Same pattern as learning: logged out opens login and sets
                                // studentShow false for onResume to finish. The "member" event is
                                // sent in both cases.
                                if (localDataManager.getUserIsLogin()) {

                                    // Five separate transactions give the same result as one
                                    // chained transaction: only the student fragment stays
                                    // visible.
                                    fm.beginTransaction().hide(homeFragment).commit();
                                    fm.beginTransaction().hide(courseFragment).commit();
                                    fm.beginTransaction().hide(learningFragment).commit();
                                    fm.beginTransaction().show(studentFragment).commit();
                                    fm.beginTransaction().hide(moreFragment).commit();
                                    sendFireBaseEvent("member");

                                } else {

                                    studentShow = false;
                                    Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(mIntent);
                                    sendFireBaseEvent("member");
                                }

                                return true;
                        }

                        if (itemId == R.id.navigation_more) {

                                search_btn.setVisibility(View.GONE);
                                replan_btn.setVisibility(View.GONE);
                                item.setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_active_4_more));
                                menu.findItem(R.id.navigation_home).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_1_index));
                                menu.findItem(R.id.navigation_course).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));
                                menu.findItem(R.id.navigation_student).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_3_student));
                                menu.findItem(R.id.navigation_learning).setIcon(ContextCompat.getDrawable(MainActivity.this, R.drawable.tabbar_icons_unselected_2_course));

                                bottomShow = "more";
                                notification_btn.setVisibility(View.GONE);
                                toolbar.setTitle("更多");
                                logo.setVisibility(View.GONE);
                                homeFragment.closeLastRead();
                                fm.beginTransaction().hide(homeFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).show(moreFragment).commit();
                                sendFireBaseEvent("member");
                                return true;

                        }

                        // An id not handled above returns false, so the bar does not select it.
                        return false;

                    }

                });

    }

    /**
     * 依據 LeaderCampus權限 是否要顯示header的功能開關
     */
    public void showHeaderToolsByPermission() {
        // Without the BeltaZa permission both header buttons are always hidden; with it they
        // are shown on every tab except learning.
        if(!localDataManager.getBeltaZaPermission()){
            search_btn.setVisibility(View.GONE);
            notification_btn.setVisibility(View.GONE);
        }else{
            if(!bottomShow.equals("learning")) {
                search_btn.setVisibility(View.VISIBLE);
                notification_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The learning tab is visible only when logged in and holding the BeltaZa permission.
     * Returns quietly if called before bottomBar has found the view.
     */
    private void showLearningTabByPermission() {
        Log.d(TAG, "showLearningTabByPermission");
        if (bottom_navigation == null) return;
        MenuItem learningMenuItem = bottom_navigation.getMenu().findItem(R.id.navigation_learning);
        if (learningMenuItem == null) return;

        Log.d(TAG, "showLearningTabByPermission+");
        boolean isLogIn = localDataManager.getUserIsLogin();
        boolean canSeeLearningTab = localDataManager.getBeltaZaPermission();
        learningMenuItem.setVisible(isLogIn && canSeeLearningTab);
    }

    /**
     * 依據權限與登入狀態 決定是否顯示底部bottom bar的探索
     */
    public void showBottomBarByPermission(){
        // The early returns cover a call before bottomBar has found the view or a menu lacking the
        // course item.
        if (bottom_navigation == null) return;
        MenuItem courseMenuItem = bottom_navigation.getMenu().findItem(R.id.navigation_course);
        if (courseMenuItem == null) return;
        boolean isLogIn = localDataManager.getUserIsLogin();
        boolean haveBeltaZaPermission = localDataManager.getBeltaZaPermission();
        boolean haveOptionalPermission = localDataManager.getOptionalPermission();
        boolean haveCwPermission = localDataManager.getCwPermission();
        boolean haveCwAudioPermission = localDataManager.getCwAudioPermission();
        // Logged out users always see the course tab. Logged in users lose it only when they have
        // none of the BeltaZa, optional or CW audio permissions; the CW permission is read
        // but does not count here.
        if(isLogIn) {
            if (!haveBeltaZaPermission && !haveOptionalPermission && !haveCwAudioPermission) {
                courseMenuItem.setVisible(false);
                // A Firebase event is logged each time the tab is hidden for this reason.
                firebaseManager.sendHideCourseTabEvent();
            } else {
                courseMenuItem.setVisible(true);
            }
        }else{
            courseMenuItem.setVisible(true);
        }
    }

    /**
     * Course tab, first page: the toolbar shows a back arrow that returns to the home tab.
     */
    public void showTopBack() {
        // The arrow calls showMainPage, which selects home; the tab listener then calls
        // hideTopBack because home is not the course tab, so the arrow removes itself.
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(v -> showMainPage());
    }

    public void hideTopBack() {
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    /**
     * Drops the focus (and the soft keyboard) left by a page the course pager moved away from.
     */
    public void clearUnFocus() {
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    /**
     * Only opens the login screen; no local data is cleared here.
     */
    public void showLogOutStudent(){

        Intent intent = new Intent(MainActivity.this,LoginActivity.class);
        startActivity(intent);

    }

    /**
     * Shows home directly, then selects the home item, which also runs the home branch of the tab
     * listener and so repeats the same fragment change and updates icons, buttons and bottomShow.
     */
    public void showMainPage(){

        toolbar.setTitle("");
        logo.setVisibility(View.VISIBLE);
        fm.beginTransaction().show(homeFragment).hide(courseFragment).hide(learningFragment).hide(studentFragment).hide(moreFragment).commit();
        bottom_navigation.setSelectedItemId(R.id.navigation_home);

    }

    /**
     * Selecting the course item runs the course branch of the listener first; the extra
     * transactions then keep course visible while the fragment opens its promo list.
     */
    public void showPromoMore(){

        toolbar.setTitle("探索");
        logo.setVisibility(View.GONE);
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        fm.beginTransaction().hide(homeFragment).commit();
        fm.beginTransaction().show(courseFragment).commit();
        courseFragment.showBeltaZaPromoCourse();
        fm.beginTransaction().hide(studentFragment).commit();

    }

    /**
     * Each of these jumps selects the course tab first, through its listener, so the course
     * fragment is visible before it is asked to open a specific page.
     */
    public void showEsgCourse(){
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        courseFragment.onEsgClick();
    }

    public void showMasterCheers() {
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        courseFragment.onMasterCheersClick();
    }

    public void showCwPodcast() {
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        courseFragment.onCwPodcastClick();
    }

    public void showBeltaZaMainCoursePage(){
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        courseFragment.onBeltaZaMainClick();
    }
    public void showBeltaZaPromoCoursePage(){
        bottom_navigation.setSelectedItemId(R.id.navigation_course);
        courseFragment.onBeltaZaPromoClick();
    }

    /**
     * Selecting the student item runs the student listener branch, including its login check; the
     * class list is then requested and the student fragment shown regardless of login.
     */
    public void showStudentClassList(){

        toolbar.setTitle("學員");
        logo.setVisibility(View.GONE);
        bottom_navigation.setSelectedItemId(R.id.navigation_student);
        fm.beginTransaction().hide(homeFragment).commit();
        fm.beginTransaction().hide(courseFragment).commit();
        studentFragment.classList();
        fm.beginTransaction().show(studentFragment).commit();

    }

    /**
     * If the fragment's learning-experience child already exists, it is told to open the ongoing
     * course now; otherwise a flag is left for the student fragment to act on later. The student
     * tab is then selected.
     */
    public void showLearningCourse(){
        if(studentFragment.learnExperienceFragment!=null) {
            studentFragment.goOngoingCourse();
        }else{
            studentFragment.setGoingLearning(true);
        }

        bottom_navigation.setSelectedItemId(R.id.navigation_student);

    }


    /**
     * Every tab click is logged as "functional_bar_click" with the tab name under the "item" key.
     */
    private void sendFireBaseEvent(String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString("item",item_name);
        fireBaseEvent("functional_bar_click",bundle);
    }
    private void fireBaseEvent(String action, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(action, bundle);
    }

    /**
     * Back first closes the guide overlay if it is showing; only when it is hidden does back count
     * toward leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (layoutGuide.getVisibility() == View.VISIBLE) {
            cancelNewUserGuide();
        } else {
            exit();
        }
    }

    /**
     * Two back presses within 2000 ms finish the activity, e.g. presses at 0 s and 1.5 s exit,
     * while a second press at 2.5 s lands after the reset and only shows the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "連續點擊兩次退出APP", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * 取得是否需要更新最新版本Apk的Responses
     */
    private void getIsUpdate() {
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<UpdateResponses>() {
            @Override
            public void onNext(UpdateResponses updateResponses) {
                try {
                    String localVersion = Utility.getVersion(MainActivity.this);
                    if (localVersion.contains("-develop")) {
                        localVersion = localVersion.replace("-develop", "");
                    }
                    String[] fullVersion = localVersion.split("\\.");
                    lfirVersion = Integer.parseInt(fullVersion[0]);
                    lsecVersion = Integer.parseInt(fullVersion[1]);
                    lthrVersion = Integer.parseInt(fullVersion[2]);

                    // The server version is read from the first item of the response and split the
                    // same way, filling the fields onResume reuses.
                    String AVersion = updateResponses.getItems().get(0).getAndroid();
                    fullVersion = AVersion.split("\\.");
                    afirVersion = Integer.parseInt(fullVersion[0]);
                    asecVersion = Integer.parseInt(fullVersion[1]);
                    athrVersion = Integer.parseInt(fullVersion[2]);

                    // Only the first two parts are compared. A local minor at or above the
                    // server's shows the dialog only if the local major is lower; a lower local
                    // minor shows it if the local major is lower or equal. E.g. local 2.5 against
                    // server 3.4 shows it, while local 2.5 against server 2.4 does not.
                    if (lsecVersion > asecVersion || lsecVersion == asecVersion) {
                        if (lfirVersion < afirVersion) {
                            showUpdateDialog();
                        }
                    } else {
                        if (lfirVersion <= afirVersion) {
                            showUpdateDialog();
                        }
                    }

                }catch (Exception ignored){}

            }
        };

        // The update check is sent without login data, so it runs for every user.
        ApiMethods.getIsUpdate(new ProgressObserver<UpdateResponses>(MainActivity.this, onNextListener,false),localDataManager.getApiUrlType());

    }

    /**
     * The dialog cannot be cancelled; its only action opens the app's store page. The reference is
     * stored in materialDialog.
     */
    protected void showUpdateDialog() {
        materialDialog = new MaterialDialog.Builder(this)
                .title("版本更新")
                .content("請前往Google Play更新")
                .positiveText("前往")
                .onPositive((MaterialDialog dialog, DialogAction which) -> {
                    // The store link is built from this app's own package name and opened with a
                    // plain VIEW intent.
                    Intent intent=new Intent ("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                })
                .cancelable(false)
                .show();
    }

    /**
     * 取得學員個人資訊的Responses
     */
    private void getStudentInfoResponses() {
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<StudentInfoResponses>() {
            @Override
            public void onNext(StudentInfoResponses studentInfoResponses) {
                try {
                    if (studentInfoResponses.getSuccess()) {
                        Log.d(TAG, "studentInfoResponses=" + studentInfoResponses);
                        // Only the first item of the response is used, for the start date and for
                        // everything below.
                        localDataManager.setUserStartTime(studentInfoResponses.getItems().get(0).getStart_date());
                        // Today is formatted as yyyy-MM-dd in the default time zone to match the
                        // end date string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date curDate = new Date(System.currentTimeMillis()); //取得當前時間
                        String todayTime = sdf.format(curDate);
                        // A true result marks the membership as current; otherwise it is stored as
                        // overdue and an expiry event with today and the end date is logged.
                        boolean memberState = Utility.isUserDateOneBigger(studentInfoResponses.getItems().get(0).getEnd_date(), todayTime);

                        if (memberState) {
                            localDataManager.setMemberIsOverdue(false);
                        } else {
                            localDataManager.setMemberIsOverdue(true);
                            FirebaseManager firebaseManager = FirebaseManager.getInstance(MyApplication.getContext());
                            firebaseManager.sendMemberExpire(sdf.format(curDate), studentInfoResponses.getItems().get(0).getEnd_date());
                        }
                        boolean esgPermission = false;
                        boolean cwAudioSustainablePermission = false;
                        boolean cwAudioInternationalPermission = false;
                        boolean cwAudioOperatePermission = false;
                        boolean cwAudioHealthyPermission = false;

                        // Each product code in the list sets one flag: 1 BeltaZa, 2 optional, 3
                        // CW, 4 to 7 the four CW audio flags. Unknown codes are ignored and
                        // repeats change nothing.
                        List<Integer> pList = studentInfoResponses.getItems().get(0).getProducts();
                        Log.d(TAG, "products=" + studentInfoResponses.getItems().get(0).getProducts());
                        boolean haveBeltaZaPermission = false;
                        boolean haveOptionalPermission = false;
                        boolean haveCwPermission = false;
                        Iterator<Integer> iterator = pList.iterator();
                        while (iterator.hasNext()) {
                            switch (iterator.next().intValue()) {
                                case 1:
                                    haveBeltaZaPermission = true;
                                    break;
                                case 2:
                                    haveOptionalPermission = true;
                                    break;
                                case 3:
                                    haveCwPermission = true;
                                    break;
                                case 4:
                                    cwAudioSustainablePermission = true;
                                    break;
                                case 5:
                                    cwAudioInternationalPermission = true;
                                    break;
                                case 6:
                                    cwAudioOperatePermission = true;
                                    break;
                                case 7:
                                    cwAudioHealthyPermission = true;
                                    break;
                            }
                        }

                        // All seven flags are written on every success, so a product missing from
                        // this response clears its stored flag.
                        localDataManager.setBeltaZaPermission(haveBeltaZaPermission);
                        localDataManager.setOptionalPermission(haveOptionalPermission);
                        localDataManager.setCwPermission(haveCwPermission);
                        localDataManager.setCwAudioSustainablePermission(cwAudioSustainablePermission);
                        localDataManager.setCwAudioInternationalPermission(cwAudioInternationalPermission);
                        localDataManager.setCwAudioOperatePermission(cwAudioOperatePermission);
                        localDataManager.setCwAudioHealthyPermission(cwAudioHealthyPermission);

                        // The ESG flag comes from a separate field and is true only for the exact
                        // string "1"; both branches store it.
                        if (studentInfoResponses.getItems().get(0).getEsg_permission().equals("1")) {
                            esgPermission = true;
                            localDataManager.setEsgPermission(esgPermission);
                        } else {
                            localDataManager.setEsgPermission(esgPermission);
                        }
                        // The no-permission event looks only at codes 1 to 3; CW audio codes do
                        // not count here.
                        if (!haveBeltaZaPermission && !haveOptionalPermission && !haveCwPermission) {
                            firebaseManager.sendNoPermissionEvent();
                        }

                        Log.d(TAG, "hasBeltaZaPermission=" + haveBeltaZaPermission + " ," + "hasOptionalPermission=" + haveOptionalPermission + " ,hasCwPermission=" + haveCwPermission);
                    } else {
                        // Only code "0096" triggers the logout; other failures are ignored and the
                        // stored flags stay as they were.
                        if (studentInfoResponses.getCode().equals("0096")) {
                            getLogoutResponses(studentInfoResponses.getMsg());
                        }
                    }

                }catch (Exception ignored){}


            }
        };

        // The request is sent only when both a token and a user id are stored, so logged-out users
        // keep their stored flags unchanged.
        if (!localDataManager.getAccessToken().equals("") && !localDataManager.getUserId().equals("")) {
            try {
                ApiMethods.getStudentInfoResponses(new ProgressObserver<StudentInfoResponses>(MainActivity.this, onNextListener,false), localDataManager.getApiUrlType(),"application/json", "Bearer "+localDataManager.getAccessToken(),localDataManager.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得學員登出LeaderCampus的Responses
     */
    private void getLogoutResponses(final String errorMsg) {
                Log.d(TAG, "getLogoutResponses");
                ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseResponses>() {
                    @Override
                    public void onNext(BaseResponses baseResponses) {
                        Log.d(TAG, "getLogoutResponses baseResponses=" + baseResponses);
                        try {

                            if (baseResponses.getSuccess()) {
                                Log.d(TAG, "logout clear all");

                                // The token and user id were already used to build the request, so
                                // clearing them here does not affect it.
                                localDataManager.logOutclearAll();

                                //登出後要取消訂閱
                                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");

                                Utility.showLxpLogoutDialog(MainActivity.this,errorMsg);

                            }
                        }catch (Exception ignored){}
                    }
                };

                try {

                    ApiMethods.getLogoutResponses(new ProgressObserver<BaseResponses>(MainActivity.this, onNextListener, false), localDataManager.getApiUrlType(), "application/json", "Bearer "+localDataManager.getAccessToken(),localDataManager.getUserId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
    }

    /**
     * 打開網路
     */
    private void showOpenNetWorkDialog() {
        new MaterialDialog.Builder(this)
                .title("請開啟網路")
                .positiveText("確認")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Confirming does not rerun the loads skipped in onResume; they run on the
                        // next resume.
                        looper();
                    }
                })
                .build().show();
    }

    /**
     * 檢查網路連線
     */
    private void looper() {
        if (!Utility.checkNetworkStatus(this)) {
            showOpenNetWorkDialog();
        }
    }

    /**
     * Sets the notification icon from the unread total: exactly "0" gives the plain icon and
     * all_read true, any other total gives the badge icon and all_read false. A failed response
     * leaves both unchanged.
     */
    private void getUnReadNotification() {
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<NotificationUnReadResponses>() {
            @Override
            public void onNext(NotificationUnReadResponses notificationUnReadResponses) {
                try {

                    if (notificationUnReadResponses.getSuccess()) {
                        String total = notificationUnReadResponses.getItems().get(0).getTotal();
                        if (total.equals("0")) {
                            notification_btn.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.btn_nav_notification));
                            all_read = true;
                        } else {
                            notification_btn.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.btn_nav_notification_badge));
                            all_read = false;
                        }
                    }

                }catch (Exception ignored){}
            }
        };

        // Sent with the user id only; onResume calls this only for logged-in users.
        ApiMethods.getUnReadNotification(new ProgressObserver<NotificationUnReadResponses>(MainActivity.this, onNextListener,false), localDataManager.getApiUrlType(),localDataManager.getUserId());

    }
}
