/*
 * Shows course content as swipeable CourseContentFragment pages in a ViewPager, with the "type"
 * intent extra choosing how the page list is built: a placeholder page, a list passed in, a list
 * fetched from the server, the locally stored last-read course, or one page from an id. The
 * podcast type uses a separate adapter, and it skips the page-change listener. The toolbar's first
 * menu item toggles a favorite through the add/delete APIs, whose callbacks update the list entry,
 * the fragment and the icon. Selecting a page stops playback, refreshes the icon, stores last-read
 * data and reinstalls the menu handler for that position. idCallBack lets fragments mark a course
 * read.
 */
package com.tw.beltaza.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syleza.sdk.QG;
import com.tw.beltaza.AudioPlaybackService;
import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.MainActivity;
import com.tw.beltaza.QuestionnaireActivity;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.AudioViewModel;
import com.tw.beltaza.course.fragment.CourseContentFragment;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.CourseListResponses;
import com.tw.beltaza.responses.PromoCourseListResponses;
import com.tw.beltaza.responses.QuestionnaireStatusResponse;
import com.tw.beltaza.responses.data.BlockData;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.responses.data.PromoteCourseItem;
import com.tw.beltaza.responses.data.QuestionnaireStatusResponseItem;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements CourseContentFragment.CallBackListener so each page can report read or permission
 * events back through idCallBack. Most methods share the fields type, object, adapter, fragment
 * and pageSelectPos rather than taking parameters.
 */
public class CourseContentActivity extends BaseActivity implements CourseContentFragment.CallBackListener{
    public static final String TAG = "CourseContentActivity";
    private Toolbar course_content_toolbar;
    /**
     * Pager adapter used for every type except the podcast type. It stays null until an onCreate
     * branch or an API callback creates it, so code that reads it earlier throws.
     */
    private ScreenSlidePagerAdapter adapter;
    /**
     * Adapter for the podcast type only. It holds the single id from the intent.
     */
    private CwPodcastScreenSlidePagerAdapter cwPodcastScreenSlidePagerAdapter;
    /**
     * Course entries behind the pages, indexed by page position. It is never assigned for the
     * "single" and podcast types, so it stays null for them.
     */
    private List<CourseListObject> object;
    /**
     * Course set id for the "single" and "" types, or the promo id for "promo". For "single" it is
     * also the id sent to setCourseRead.
     */
    private String channel_id = "";
    /**
     * Read from the "type" extra in onCreate. Nearly every decision in this activity branches on
     * its value.
     */
    private String type;
    private ArrayList<CourseListObject> data;
    private String favoriteId = "";
    private LocalDataManager localDataManager;
    /**
     * One placeholder entry with an empty id. getItem turns an empty id into a fragment built from
     * channel_id.
     */
    private List<CourseListObject> singleData;
    private ViewPager view_page;
    private ConstraintLayout layoutUnitGuide;
    /**
     * Static reference to the most recently created activity, set in onCreate and returned by
     * getInstance.
     */
    static CourseContentActivity instance;
    private FirebaseManager firebaseManager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Fragment last taken from an adapter. The menu handlers set it, and the favorite callbacks
     * cast it to CourseContentFragment when the server response arrives.
     */
    private Fragment fragment;
    /**
     * Fragment stored for the newly selected position, so onPageSelected can stop playback there
     * as well as in the primary fragment.
     */
    private Fragment fragment2;
    /**
     * Starting page index from the intent, default 0. It also indexes object when last-read data
     * is stored after a list loads.
     */
    private int position;
    /**
     * Id from the "id" extra for the banner, single-item and podcast launches. onResume forwards
     * it to LoginActivity, and the podcast favorite calls use it as the course id.
     */
    private String id_2 = "";
    /**
     * Holds "welcome" when the launcher asked for it; back navigation then opens MainActivity
     * before finishing.
     */
    private String welcome = "";
    public static final String TYPE_CW_PODCAST = "type_cw_podcast";
    /**
     * Lets onPageScrolled call onPageSelected once, on the first callback with zero offset, so the
     * page first shown also gets the selection handling.
     */
    private boolean first = true;
    /**
     * Index of the selected page, -1 until the first selection. onResume skips the read check at
     * -1, while showFavoriteActiv and idCallBack index object and adapter data with it directly.
     */
    private int pageSelectPos = -1;
    /**
     * Id most recently sent to setCourseRead. Repeated "Y" callbacks for the same page therefore
     * send one request.
     */
    private String alreadyReadId = "";
    /**
     * Podcast favorite state. "1" means favorited, and any other value makes the toolbar tap add a
     * favorite.
     */
    String cwPodcastCollectStatus = "";

    //是否從重點筆記過來
    private boolean isByNote = false;

    /**
     * Returns null before any instance has been created. After that it returns the last instance
     * created, whether or not it has finished.
     */
    public static CourseContentActivity getInstance() {
        return instance;
    }

    /**
     * Starts the podcast variant. onCreate reads "id" back into id_2 in its final branch.
     */
    public static void launchByCwPodcast(Context context, String id) {
        Intent intent = new Intent(context, CourseContentActivity.class);
        intent.putExtra("type", TYPE_CW_PODCAST);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Puts the id under "id". The banner, single-item and podcast branches read it as id_2, and
     * the "promo" branch reads it as channel_id.
     */
    public static void launch(Context context, String cntdtl, String type) {
        Intent intent = new Intent(context, CourseContentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", cntdtl);
        context.startActivity(intent);
    }

    /**
     * Checks connectivity and login every time the activity comes to the front, not only on first
     * creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog has no cancel, and its button finishes the activity, so content cannot be
        // used offline.
        if (!Utility.checkNetworkStatus(this)) {
            showOpenNetWorkDialog();
        } else {
            if (!localDataManager.getUserIsLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("fromNotification", "fromNotification");
                intent.putExtra("id", id_2);
                startActivity(intent);
                // finish() does not stop this method, so the read check below still runs for a
                // logged-out user.
                finish();
            }
            // On returning to a selected 音頻 page, outside the promo type and with the audio-list
            // flag set, the page is marked read again. This path does not consult alreadyReadId.
            if (pageSelectPos != -1) {
                if (object != null && object.get(pageSelectPos).getType().equals("音頻")) {
                    if (!type.equals("promo")) {
                        if (localDataManager.getAudioListFireCome()) {
                            setCourseRead(adapter.datas.get(pageSelectPos).getId());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_course_content);
        firebaseManager = FirebaseManager.getInstance(this);
        instance = this;
        localDataManager = LocalDataManager.getInstance(this);
        // Builds the placeholder list for the "single" type before the intent is read. Its empty
        // id routes getItem to channel_id.
        singleData = new ArrayList<>();
        CourseListObject listObject = new CourseListObject();
        listObject.setId("");
        singleData.add(listObject);
        view_page = findViewById(R.id.course_content_view_page);
        // With a limit of 1, the adapters keep only the current page and its direct neighbours
        // alive. getFragment returns null for every other index.
        view_page.setOffscreenPageLimit(1);
        course_content_toolbar = findViewById(R.id.course_content_toolbar);
        // The favorite icon is menu item 0. The icon setters check the menu size before touching
        // it.
        course_content_toolbar.inflateMenu(R.menu.course_content_menu);
        layoutUnitGuide = findViewById(R.id.layout_unit_guide);
        // showGuide records the flag at once, so the guide shows on one creation at most.
        if (!localDataManager.getShowedUnitGuide()) {
            showGuide();
        }

        type = getIntent().getStringExtra("type");
        isByNote = getIntent().getBooleanExtra("isByNote",false);
        //判斷是否從學習計畫首頁提醒未完成問卷進來
        if (getIntent().getBooleanExtra("isNeedQuestionnaire", false)) {
            // The result may open QuestionnaireActivity on top of this screen; see
            // getLearnPlanQuestionnaireStatus.
            getLearnPlanQuestionnaireStatus(localDataManager.getUserId());
        }

        // First menu handler, active until a page is selected. For non-podcast types
        // onPageSelected replaces it; for the podcast type it stays. List types act on entry 0 and
        // pass index 0 to the callbacks.
        course_content_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The podcast type has no ScreenSlidePagerAdapter, so the current fragment comes
                // from the podcast adapter instead.
                if (type.equals(TYPE_CW_PODCAST)) {
                    fragment = cwPodcastScreenSlidePagerAdapter.getCurrentFragment();
                } else {
                    fragment = adapter.getCurrentFragment();
                }
                switch (item.getItemId()) {
                    case R.id.course_content_favorite: {
                        Log.d(TAG, "onMenuItemClick168 : " + type);
                        // "single", "lastRead" and "banner" read the favorite state from the
                        // fragment, because their list entries carry no server status. "",
                        // "favorite" and "promo" use object entry 0. The 音頻, 文章 and 影音 types match
                        // no branch, so a tap does nothing until a page has been selected.
                        if (type.equals("single")) {
                            //favoriteStatus "" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }

                        } else if (type.equals("")) {
                            //favoriteStatus "" course id
                            if (object.get(0).getFavoriteStatus().equals("")) {
                                addFavoriteResponses(object.get(0).getId(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (object.get(0).getFavoriteStatus().equals("1")) {
                                deleteFavoriteResponses(object.get(0).getId(), 0);
                            }
                        } else if (type.equals("favorite")) {
                            //favoriteStatus "" course id
                            if (object.get(0).getFavoriteStatus().equals("")) {
                                addFavoriteResponses(object.get(0).getId(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (object.get(0).getFavoriteStatus().equals("1")) {
                                deleteFavoriteResponses(object.get(0).getId(), 0);
                            }

                        } else if (type.equals("lastRead")) {
                            //favoriteStatus "" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }
                        } else if (type.equals("banner")) {
                            //favoriteStatus "" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                            }

                        } else if (type.equals("promo")) {
                            //favoriteStatus "" course id
                            if (object.get(0).getFavoriteStatus().equals("")) {
                                addFavoriteResponses(object.get(0).getId(), 0);
                            }
                            //favoriteStatus "1" course id
                            if (object.get(0).getFavoriteStatus().equals("1")) {
                                deleteFavoriteResponses(object.get(0).getId(), 0);
                            }
                        } else if (type.equals(TYPE_CW_PODCAST)) {
                            // Toggle for the podcast type: "1" removes the favorite, and any other
                            // value, including the initial "", adds it.
                            if (cwPodcastCollectStatus.equals("1")) {
                                deleteCwPodcastFavoriteResponse(id_2);
                            } else {
                                addCwPodcastFavoriteResponse(id_2);
                            }
                        }
                    }
                    break;
                }
                return false;
            }
        });

        // Attached only for non-podcast types, so every use of adapter and every cast to
        // CourseContentFragment here assume ScreenSlidePagerAdapter.
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs once. Both offsets are zero only when the pager rests exactly on a page,
                // which is when the initial page gets the selection handling.
                if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                    onPageSelected(view_page.getCurrentItem());
                    first = false;
                }
                // onPageScrolled fires many times during a drag. Each call stops the audio list
                // playback of the fragment at the leftmost visible index.
                fragment = adapter.getFragment(position);
                if (fragment != null) {
                    ((CourseContentFragment) fragment).closeAudioListPlay();
                }
            }

            @Override
            public void onPageSelected(final int pos) {
                pageSelectPos = pos;
                // fragment2 is looked up by position, while fragment is the adapter's primary
                // page. Playback is stopped on both, so the calls simply repeat when they are the
                // same object.
                fragment2 = adapter.getFragment(pos);
                fragment = adapter.getCurrentFragment();
                if (fragment != null) {

                    // An exception such as null object or an index past its end is caught here.
                    // The remaining steps in the block are skipped, but the menu handler below is
                    // still installed because it lies outside the try.
                    try {

                        // The center view is removed only when the lock view is not flagged as
                        // shown, the page is 音頻, and the audio-list flag is set.
                        if (!localDataManager.getAudioListLockViewShow()) {
                            if (object.get(pos).getType().equals("音頻")) {
                                if (localDataManager.getAudioListFireCome()) {
                                    ((CourseContentFragment) fragment).deleteCenterView();
                                }
                            }
                        }

                        ((CourseContentFragment) fragment).closePlayIng();
                        ((CourseContentFragment) fragment).closeAudioListPlay();
                        if (fragment2 != null) {
                            ((CourseContentFragment) fragment2).closePlayIng();
                            ((CourseContentFragment) fragment2).closeAudioListPlay();
                        }

                        // Chooses the icon from the entry's status, with "" meaning not favorited
                        // and "1" meaning favorited. showFavoriteActiv then overrides it for 音頻
                        // pages.
                        if (object.get(pos).getFavoriteStatus().equals("")) {
                            setUnBookmarkIcon();
                        }
                        if (object.get(pos).getFavoriteStatus().equals("1")) {
                            setBookmarkIcon();
                        }

                        showFavoriteActiv();

                        // Stored so a later "lastRead" launch can rebuild this page from local
                        // data.
                        localDataManager.setLastReadId(object.get(pos).getId());
                        localDataManager.setLastReadTitle(object.get(pos).getTitle());
                        sendFireBaseEvent(object.get(pos).getId(), object.get(pos).getType(), object.get(pos).getTitle());
                    } catch (Exception ex) {

                    }

                    // Reinstalled on each selection so the handler captures pos, and list-type
                    // toggles then update object.get(pos) in the callback. "single" does nothing
                    // here. A 音頻 page with the audio-list flag cleared sends no request. isByNote
                    // is checked only when no type branch matched, for example for 文章 pages.
                    course_content_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.course_content_favorite: {
                                    if (object != null) Log.d(TAG, "onMenuItemClick 286: " + type + "object.get(i).getFavoriteStatus()=" + object.get(pos).getFavoriteStatus() + " ,object.get(i).getId()=" + object.get(pos).getId() + " ,i=" + pos);
                                    if (type.equals("single")) {

                                    } else if (type.equals("")) {
                                        // Audio entries of a course set can be favorited only
                                        // while the audio-list flag is set. Other entries toggle
                                        // freely.
                                        if (object.get(pos).getType().equals("音頻")) {
                                            if (localDataManager.getAudioListFireCome()) {
                                                if (object.get(pos).getFavoriteStatus().equals("")) {
                                                    addFavoriteResponses(object.get(pos).getId(), pos);
                                                }
                                                if (object.get(pos).getFavoriteStatus().equals("1")) {
                                                    deleteFavoriteResponses(object.get(pos).getId(), pos);
                                                }
                                            }

                                        } else {
                                            if (object.get(pos).getFavoriteStatus().equals("")) {
                                                addFavoriteResponses(object.get(pos).getId(), pos);
                                            }
                                            if (object.get(pos).getFavoriteStatus().equals("1")) {
                                                deleteFavoriteResponses(object.get(pos).getId(), pos);
                                            }
                                        }
                                    } else if (type.equals("favorite")) {
                                        if (object.get(pos).getFavoriteStatus().equals("")) {
                                            addFavoriteResponses(object.get(pos).getId(), pos);
                                        }
                                        if (object.get(pos).getFavoriteStatus().equals("1")) {
                                            deleteFavoriteResponses(object.get(pos).getId(), pos);
                                        }

                                    } else if (type.equals("lastRead")) {
                                        // "lastRead" and "banner" pages are not taken from a
                                        // server list, so the fragment supplies the id and the
                                        // state, and index 0 is passed.
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                            addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                            deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }

                                    } else if (type.equals("banner")) {
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                            addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                            deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }

                                    } else if (type.equals("promo")) {

                                        if (object.get(pos).getFavoriteStatus().equals("")) {
                                            addFavoriteResponses(object.get(pos).getId(), pos);
                                        }
                                        if (object.get(pos).getFavoriteStatus().equals("1")) {
                                            deleteFavoriteResponses(object.get(pos).getId(), pos);
                                        }
                                    } else if (isByNote) {
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("")) {
                                            addFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }
                                        if (((CourseContentFragment) fragment).getUserCoursefavorite().equals("1")) {
                                            deleteFavoriteResponses(((CourseContentFragment) fragment).getCourse_set_Id(), 0);
                                        }
                                    }
                                }
                                break;
                            }
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        // Manual back button. Unlike onBackPressed, it clears the lock flag, calls setRelease("")
        // on the ListMediaPlay instance and stops the current fragment's playback before leaving.
        course_content_toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        course_content_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDataManager.setAudioListLockViewShow(false);
                ListMediaPlay.instance().setRelease("");
                // adapter is null for the podcast type, so the lookup throws there and the catch
                // skips the playback stop.
                try {
                    fragment = adapter.getCurrentFragment();
                    if (fragment != null) {
                        ((CourseContentFragment) fragment).closePlayIng();
                    }
                } catch (Exception ex) {

                }
                // "welcome" launches go back through MainActivity instead of just closing.
                if (welcome.equals("welcome")) {
                    Intent intent = new Intent(CourseContentActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        Log.d(TAG, "type=" + type);

        // The podcast page is not a ScreenSlidePagerAdapter page, so the listener, which reads
        // adapter and object, is left off.
        if (!type.equals(TYPE_CW_PODCAST)) {
            view_page.addOnPageChangeListener(listener);
        }

        // "single": one placeholder page. ViewPager clamps the requested item to the page range,
        // so a position of 3 still shows page 0.
        if (type.equals("single")) {
            channel_id = getIntent().getStringExtra("channel_id");
            position = getIntent().getIntExtra("position", 0);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), singleData);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
        } else if (type.equals("")) {
            channel_id = getIntent().getStringExtra("channel_id");
            position = getIntent().getIntExtra("position", 0);
            getCourseSetData(channel_id, localDataManager.getUserId());
        } else if (type.equals("favorite")) {
            position = getIntent().getIntExtra("position", 0);
            data = (ArrayList<CourseListObject>) getIntent().getSerializableExtra("courseListObjects");
            getStudentFavoriteSingleResponses(data);
        } else if (type.equals("lastRead")) {
            CourseListObject courseListObject = new CourseListObject();
            courseListObject.setId(localDataManager.getLastReadId());
            courseListObject.setTitle(localDataManager.getLastReadTitle());
            courseListObject.setType("");
            object = new ArrayList<>();
            object.add(courseListObject);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
            localDataManager.setLastReadId("");
            localDataManager.setLastReadTitle("");
        } else if (type.equals("banner")) {
            id_2 = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("welcome") != null)
                welcome = getIntent().getStringExtra("welcome");
            Log.d(TAG, "line 403 id=" + id_2);
            CourseListObject courseListObject = new CourseListObject();
            courseListObject.setId(id_2);
            courseListObject.setType("");
            object = new ArrayList<>();
            object.add(courseListObject);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
        } else if (type.equals("promo")) {
            channel_id = getIntent().getStringExtra("id");
            position = getIntent().getIntExtra("position", 0);
            object = new ArrayList<>();
            getPromoCourseList(channel_id, localDataManager.getUserId());
        } else if (type.equals("音頻")) {
            id_2 = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("welcome") != null)
                welcome = getIntent().getStringExtra("welcome");
            CourseListObject courseListObject = new CourseListObject();
            courseListObject.setId(id_2);
            courseListObject.setType(type);
            object = new ArrayList<>();
            object.add(courseListObject);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
        } else if (type.equals("文章")) {
            id_2 = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("welcome") != null)
                welcome = getIntent().getStringExtra("welcome");
            CourseListObject courseListObject = new CourseListObject();
            courseListObject.setId(id_2);
            courseListObject.setType(type);
            object = new ArrayList<>();
            object.add(courseListObject);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
        } else if (type.equals("影音")) {
            id_2 = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("welcome") != null)
                welcome = getIntent().getStringExtra("welcome");
            CourseListObject courseListObject = new CourseListObject();
            courseListObject.setId(id_2);
            courseListObject.setType(type);
            object = new ArrayList<>();
            object.add(courseListObject);
            adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
            view_page.setAdapter(adapter);
            view_page.setCurrentItem(position);
        } else if (type.equals(TYPE_CW_PODCAST)) {
            id_2 = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("welcome") != null) {
                welcome = getIntent().getStringExtra("welcome");
            }
            Log.d(TAG, "TYPE_CW_PODCAST id=" + id_2 + ", welcome=" + welcome);

            List<String> idList = new ArrayList<>();
            idList.add(id_2);
            cwPodcastScreenSlidePagerAdapter = new CwPodcastScreenSlidePagerAdapter(getSupportFragmentManager(), idList);
            view_page.setAdapter(cwPodcastScreenSlidePagerAdapter);
            view_page.setCurrentItem(0);
        }
        Log.d(TAG, "type=" + type);
        Log.d(TAG, "channel_id=" + channel_id);
        Log.d(TAG, "position=" + position);
        Log.d(TAG, "id=" + id_2);
    }

    /**
     * Shows the guide overlay. Its empty click listener absorbs taps so the pages beneath stay
     * untouched, and only the guide button hides it. The seen flag is saved immediately, even if
     * the guide is never dismissed.
     */
    private void showGuide() {
        layoutUnitGuide.setVisibility(View.VISIBLE);
        layoutUnitGuide.setOnClickListener(view -> {
        });
        findViewById(R.id.bt_unit_guid).setOnClickListener(view -> {
            layoutUnitGuide.setVisibility(View.GONE);
        });
        localDataManager.setShowedUnitGuide(true);
    }

    /**
     * Needs pageSelectPos to be a valid index whenever object is set. onPageSelected calls it only
     * after assigning pageSelectPos. For 音頻 pages, the disabled icon shows while the audio-list
     * flag is cleared, and the plain unbookmarked icon shows otherwise.
     */
    public void showFavoriteActiv() {
        if (object != null && object.get(pageSelectPos).getType().equals("音頻")) {
            if (!localDataManager.getAudioListFireCome()) {
                course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_list_unbookmark_disable));
            } else {
                course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_nav_unbookmark_white));
            }
        }
    }

    /**
     * Makes no request. Every entry came from the favorites list, so each is marked "1" before
     * use. position must be a valid index into data, because nothing here catches an out-of-range
     * index.
     */
    private void getStudentFavoriteSingleResponses(ArrayList<CourseListObject> data) {
        for (CourseListObject courseListObject : data) {
            courseListObject.setFavoriteStatus("1");
        }
        this.object = data;

        //favoriteStatus "" course id
        if (object.get(position).getFavoriteStatus().equals("")) {
            setUnBookmarkIcon();
        }
        //favoriteStatus "1" course id
        if (object.get(position).getFavoriteStatus().equals("1")) {
            setBookmarkIcon();
        }
        localDataManager.setLastReadId(object.get(position).getId());
        localDataManager.setLastReadTitle(object.get(position).getTitle());
        adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
        view_page.setAdapter(adapter);
        view_page.setCurrentItem(position);
    }

    /**
     * Loads a course set's entries. On success the icon is taken from entry 0, last-read data from
     * the intent position, and the adapter is created. On failure an analytics error event is
     * sent. Exceptions inside the callback are caught and dropped, which leaves the pager without
     * an adapter.
     */
    public void getCourseSetData(String course_set_id, String user_id) {
        ObserverOnNextListener<CourseListResponses> observerOnNextListener = new ObserverOnNextListener<CourseListResponses>() {
            @Override
            public void onNext(CourseListResponses courseListResponses) {
                try {
                    if (courseListResponses.getSuccess()) {
                        object = courseListResponses.getItems();
                        //favoriteStatus "" course id
                        if (object.get(0).getFavoriteStatus().equals("")) {
                            setUnBookmarkIcon();
                        }
                        //favoriteStatus "1" course id
                        if (object.get(0).getFavoriteStatus().equals("1")) {
                            setBookmarkIcon();
                        }

                        localDataManager.setLastReadId(object.get(position).getId());
                        localDataManager.setLastReadTitle(object.get(position).getTitle());
                        adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
                        view_page.setAdapter(adapter);
                        view_page.setCurrentItem(position);
                    } else {
                        sendCourseSetListError(course_set_id, courseListResponses.getCode(), courseListResponses.getMsg());
                    }
                } catch (Exception ex) {

                }
            }
        };
        ApiMethods.getCourseListResponses(new ProgressObserver<CourseListResponses>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), course_set_id, user_id);
    }

    /**
     * Only when the response code equals "0000" is the first item's status read. "2" opens
     * QuestionnaireActivity, "3" opens it with isUpdate set, and any other status does nothing.
     */
    private void getLearnPlanQuestionnaireStatus(String userId) {
        Log.d(TAG, "getLearnPlanQuestionnaireStatus: $userId");
        ObserverOnNextListener<QuestionnaireStatusResponse> observerOnNextListener = new ObserverOnNextListener<QuestionnaireStatusResponse>() {
            @Override
            public void onNext(QuestionnaireStatusResponse questionnaireStatusResponse) {
                if (questionnaireStatusResponse.getCode().equals("0000")) {
                    String questionnaireStatus = questionnaireStatusResponse.getItems().get(0).getQuestionnaire_status();
                    if (questionnaireStatus.equals("2")) {
                        startActivity(new Intent(CourseContentActivity.this, QuestionnaireActivity.class));
                    } else if (questionnaireStatus.equals("3")) {
                        Intent intent = new Intent(CourseContentActivity.this, QuestionnaireActivity.class);
                        intent.putExtra("isUpdate", true);
                        startActivity(intent);
                    }
                }
            }
        };
        ApiMethods.getLearnPlanQuestionnaireStatus(new ProgressObserver<QuestionnaireStatusResponse>(CourseContentActivity.this, observerOnNextListener, true), localDataManager.getApiUrlType(), userId);
    }

    /**
     * On success it stores "1" so the next tap deletes, then updates the icon. The "0096" code
     * starts the logout flow. Other failures show the server message.
     */
    private void addCwPodcastFavoriteResponse(String course_id) { //add podcast favorite
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses basicResponse) {
                if (basicResponse.getSuccess()) {
                    cwPodcastCollectStatus = "1";
                    setBookmarkIcon();
                    Toast.makeText(CourseContentActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                } else {
                    if (basicResponse.getCode().equals("0096")) {
                        getLogoutResponses(basicResponse.getMsg());
                    } else {
                        Toast.makeText(CourseContentActivity.this, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        ApiMethods.addFavoriteResponses(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), course_id, "podcast");
    }

    /**
     * On success it stores "0", which the toolbar treats as not favorited. Failures other than the
     * "0096" logout code are silent.
     */
    private void deleteCwPodcastFavoriteResponse(String course_id) { //delete podcast favorite
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses basicResponse) {
                if (basicResponse.getSuccess()) {
                    cwPodcastCollectStatus = "0";
                    setUnBookmarkIcon();
                    Toast.makeText(CourseContentActivity.this, "已取消", Toast.LENGTH_SHORT).show();
                } else {
                    if (basicResponse.getCode().equals("0096")) {
                        getLogoutResponses(basicResponse.getMsg());
                    }

                }
            }
        };

        ApiMethods.deleteFavoriteResponses(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), course_id, "podcast");
    }


    /**
     * pos indexes object. The "single" type skips that update because its object is never
     * assigned. fragment is read when the response arrives, so it is whatever page the field holds
     * at that moment. JSONObject.put declares JSONException, and the catch also covers cast
     * failures; the toast comes last, so an error earlier in the block skips it.
     */
    private void addFavoriteResponses(String course_id, final int pos) { //add course favorite
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses basicResponse) {
                try {
                    if (basicResponse.getSuccess()) {
                        if (!type.equals("single")) {
                            object.get(pos).setFavoriteStatus("1");
                        }
                        setBookmarkIcon();
                        ((CourseContentFragment) fragment).setUserCoursefavorite("1");
                        QG qg = QG.getInstance(getApplicationContext());
                        JSONObject props = new JSONObject();
                        //id
                        props.put("id", ((CourseContentFragment) fragment).getCourse_set_Id());
                        //title
                        props.put("title", ((CourseContentFragment) fragment).getTitle());
                        //course type
                        props.put("type", ((CourseContentFragment) fragment).getUiType());
                        //action (add or cancel)
                        props.put("collect", "add");
                        qg.logEvent("course_collect", props);
                        Toast.makeText(CourseContentActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        if (basicResponse.getCode().equals("0096")) {
                            getLogoutResponses(basicResponse.getMsg());
                        }
                    }
                } catch (Exception ex) {

                }
            }
        };

        ApiMethods.addFavoriteResponses(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), course_id, "course");
    }

    /**
     * Called when a response carries the "0096" code. It sends a logout request with the stored
     * bearer token; on the reply it clears local data, subscribes with "unknown" through
     * FirebaseSubscribeHelper, and shows the logout dialog with the original error message.
     */
    private void getLogoutResponses(String errorMsg) {
        Log.d(TAG, "getLogoutResponses");
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                Log.d(TAG, "getLogoutResponses baseResponses=" + baseResponses);
                try {
                    Log.d(TAG, "logout clear all");
                    localDataManager.logOutclearAll();
                    FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                    Utility.showLxpLogoutDialog(CourseContentActivity.this, errorMsg);
                } catch (Exception ex) {

                }
            }
        };
        try {
            ApiMethods.getLogoutResponses(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), "application/json", "Bearer " + localDataManager.getAccessToken(), localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of addFavoriteResponses with status "" and collect "cancel". Here the toast comes
     * before the analytics step, so it still shows if building the event fails.
     */
    private void deleteFavoriteResponses(String course_id, final int pos) { //delete course favorite
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses basicResponse) {
                try {
                    if (basicResponse.getSuccess()) {
                        if (!type.equals("single")) {
                            object.get(pos).setFavoriteStatus("");
                        }
                        setUnBookmarkIcon();
                        ((CourseContentFragment) fragment).setUserCoursefavorite("");
                        Toast.makeText(CourseContentActivity.this, "已取消", Toast.LENGTH_SHORT).show();


                        QG qg = QG.getInstance(getApplicationContext());
                        JSONObject props = new JSONObject();
                        //id
                        props.put("id", ((CourseContentFragment) fragment).getCourse_set_Id());
                        //title
                        props.put("title", ((CourseContentFragment) fragment).getTitle());
                        //course type
                        props.put("type", ((CourseContentFragment) fragment).getUiType());
                        //action (add or cancel)
                        props.put("collect", "cancel");
                        qg.logEvent("course_collect", props);

                    } else {
                        if (basicResponse.getCode().equals("0096")) {
                            getLogoutResponses(basicResponse.getMsg());
                        }
                    }
                } catch (Exception ex) {

                }

            }
        };

        ApiMethods.deleteFavoriteResponses(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), course_id, "course");
    }


    /**
     * Called by the pages. "Y" marks the selected course read once per id, while "noPermission"
     * returns RESULT_OK and closes. The "Y" path relies on a page having been selected, so
     * pageSelectPos must not be -1. Example: "Y" twice on page A sends one request; moving to B
     * and back to A sends again, because only the last id is remembered.
     */
    @Override
    public void idCallBack(String id) {

        if (id.equals("Y")) {
            if (adapter.datas.size() == 0) {

            } else {
                // "single" pages have a placeholder id, so channel_id is the id sent.
                if (type.equals("single")) {
                    if (!alreadyReadId.equals(channel_id)) {
                        setCourseRead(channel_id);
                        alreadyReadId = channel_id;
                    }
                } else if (object.get(pageSelectPos).getType().equals("音頻")) {
                    if (type.equals("promo")) {
                        if (!alreadyReadId.equals(adapter.datas.get(pageSelectPos).getId())) {
                            setCourseRead(adapter.datas.get(pageSelectPos).getId());
                            alreadyReadId = adapter.datas.get(pageSelectPos).getId();
                        }
                    } else {
                        if (localDataManager.getAudioListFireCome()) {
                            if (!alreadyReadId.equals(adapter.datas.get(pageSelectPos).getId())) {
                                setCourseRead(adapter.datas.get(pageSelectPos).getId());
                                alreadyReadId = adapter.datas.get(pageSelectPos).getId();
                            }
                        }
                    }
                } else {
                    if (!alreadyReadId.equals(adapter.datas.get(pageSelectPos).getId())) {
                        setCourseRead(adapter.datas.get(pageSelectPos).getId());
                        alreadyReadId = adapter.datas.get(pageSelectPos).getId();
                    }
                }
            }
        } else if (id.equals("noPermission")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Only menu item 0 is changed. The size check keeps an empty menu from throwing.
     */
    public void setBookmarkIcon() {
        Log.d(TAG, "setBookmarkIcon+");
        if (course_content_toolbar.getMenu().size() > 0) {
            Log.d(TAG, "setBookmarkIcon++");
            course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_nav_bookmark_white));
        }
    }

    public void setUnBookmarkIcon() {
        Log.d(TAG, "setUnBookmarkIcon+");
        if (course_content_toolbar.getMenu().size() > 0) {
            course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_nav_unbookmark_white));
        }
    }

    /**
     * Variant for the podcast type. It also stores the status, so the next toolbar tap removes the
     * favorite when status is "1".
     */
    public void setBookmarkIcon(String status) {
        Log.d(TAG, "setBookmarkIcon+2");
        cwPodcastCollectStatus = status;
        if (course_content_toolbar.getMenu().size() > 0) {
            course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_nav_bookmark_white));
        }
    }

    /**
     * Podcast variant for the unfavorited state. Any status other than "1" makes the next tap add
     * the favorite.
     */
    public void setUnBookmarkIcon(String status) {
        Log.d(TAG, "setUnBookmarkIcon+2");
        cwPodcastCollectStatus = status;
        if (course_content_toolbar.getMenu().size() > 0) {
            course_content_toolbar.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.btn_nav_unbookmark_white));
        }
    }


    /**
     * Sent both when a pager adapter builds a page and when a page is selected. One view can
     * therefore log more than one event, including neighbour pages built off screen.
     */
    private void sendFireBaseEvent(String id2, String type2, String title2) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id2);
        bundle.putString("type", type2);
        bundle.putString("title", title2);
        fireBaseEvent("single_course_view", bundle);
    }

    private void fireBaseEvent(String eventName, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(eventName, bundle);
    }

    /**
     * Does not call super. It finishes directly and relies on onDestroy for the media cleanup that
     * the toolbar back button does up front.
     */
    @Override
    public void onBackPressed() {
        if (welcome.equals("welcome")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // While the guide is still visible, destruction only hides it. The audio cleanup in the
        // else branch is skipped.
        if (layoutUnitGuide.getVisibility() == View.VISIBLE) {
            layoutUnitGuide.setVisibility(View.GONE);
        } else {
            // Clears the lock flag and calls setRelease("") on the ListMediaPlay instance. It then
            // stops and releases the shared AudioViewModel player, if one exists, and stops
            // AudioPlaybackService.
            localDataManager.setAudioListLockViewShow(false);
            ListMediaPlay.instance().setRelease("");
            try {
                if (AudioViewModel.getInstance() != null) {
                    AudioViewModel.getInstance().stopPlayer();
                    AudioViewModel.getInstance().releasePlayer();
                }
            } catch (Exception ex) {
            }

            stopService(new Intent(this, AudioPlaybackService.class));
        }
    }

    /**
     * Flattens the blocks of the first returned item into object in block order. Example: blocks
     * of 2 and 3 entries give 5 pages, with the second block at indexes 2 to 4. The intent
     * position indexes the flattened list.
     */
    private void getPromoCourseList(String id, String userId) {

        ObserverOnNextListener<PromoCourseListResponses> observerOnNextListener = new ObserverOnNextListener<PromoCourseListResponses>() {
            @Override
            public void onNext(PromoCourseListResponses promoCourseListResponses) {
                try {
                    if (promoCourseListResponses.getSuccess()) {
                        for (int j = 0; j < promoCourseListResponses.getItems().get(0).getBlocks().size(); j++) {
                            object.addAll(promoCourseListResponses.getItems().get(0).getBlocks().get(j).getItems());
                        }
                        //favoriteStatus "" course id
                        if (object.get(0).getFavoriteStatus().equals("")) {
                            setUnBookmarkIcon();
                        }
                        //favoriteStatus "1" course id
                        if (object.get(0).getFavoriteStatus().equals("1")) {
                            setBookmarkIcon();
                        }
                        localDataManager.setLastReadId(object.get(position).getId());
                        localDataManager.setLastReadTitle(object.get(position).getTitle());
                        adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), object);
                        view_page.setAdapter(adapter);
                        view_page.setCurrentItem(position);
                    } else {
                        sendPromoCourseListError(id, promoCourseListResponses.getCode(), promoCourseListResponses.getMsg());
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        };

        // Logged-out users are sent a null user id. onResume redirects such users to login, but
        // this request may already be under way.
        if (localDataManager.getUserIsLogin()) {
            ApiMethods.getPromoCourseListResponses(new ProgressObserver<PromoCourseListResponses>(this, observerOnNextListener, true), id, userId);
        } else {
            ApiMethods.getPromoCourseListResponses(new ProgressObserver<PromoCourseListResponses>(this, observerOnNextListener, true), id, null);
        }
    }

    /**
     * Reports a course as read. The reply is used only to detect the "0096" logout code; any other
     * result is ignored.
     */
    private void setCourseRead(String course_id) {
        ObserverOnNextListener<BaseResponses> observerOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                if (baseResponses.getCode().equals("0096")) {
                    getLogoutResponses(baseResponses.getMsg());
                }
            }
        };
        ApiMethods.setCourseRead(new ProgressObserver<BaseResponses>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), course_id, localDataManager.getUserId());

    }

    /**
     * The dialog cannot be cancelled, so its confirm button is the only way out, and it closes the
     * activity.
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
                        finish();
                    }
                }).build().show();
    }

    /**
     * Analytics event for a failed promo list load, carrying the promo id and the server's code
     * and message.
     */
    private void sendPromoCourseListError(String promo_course_id, String error_code, String error_msg) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("promo_course_id", promo_course_id);
        bundle.putString("error_code", error_code);
        bundle.putString("error_msg", error_msg);
        fireBaseEvent("promo_course_course_list_error", bundle);
    }

    /**
     * Analytics event for a failed course set load, with the same fields keyed by course_set_id.
     */
    private void sendCourseSetListError(String course_set_id, String error_code, String error_msg) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("course_set_id", course_set_id);
        bundle.putString("error_code", error_code);
        bundle.putString("error_msg", error_msg);
        fireBaseEvent("course_set_course_list_error", bundle);
    }

    /**
     * Builds one CourseContentFragment per entry. It records live fragments by position as pages
     * are created and destroyed, and tracks the primary page that the toolbar handlers act on.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private List<CourseListObject> datas;
        private Fragment mCurrentFragment;
        private final SparseArray<Fragment> mFragments = new SparseArray<>();

        public ScreenSlidePagerAdapter(FragmentManager fm, List<CourseListObject> data) {
            super(fm);
            this.datas = data;
        }

        @Override
        public Fragment getItem(int position) {
            // An empty id marks the "single" placeholder. The page is then built from channel_id
            // with an empty second argument, while real entries pass their own id plus channel_id.
            if (datas.get(position).getId().equals("")) {
                return CourseContentFragment.newInstance(channel_id, "", position, type, isByNote);
            } else {
                String course_set_id = datas.get(position).getId();
                sendFireBaseEvent(course_set_id, datas.get(position).getType(), datas.get(position).getTitle());
                return CourseContentFragment.newInstance(course_set_id, channel_id, position, type, isByNote);
            }
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super may return a restored fragment without calling getItem, so recording here
            // covers both new and restored pages.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing destroyed pages means getFragment returns null once a page is more than one
            // step away from the current one.
            mFragments.remove(position);
        }

        public Fragment getFragment(int key) {
            return mFragments.get(key);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager calls this often. The field changes only when a different page becomes
            // primary.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Same bookkeeping as ScreenSlidePagerAdapter, but its pages come from plain ids and use the
     * newInstance overload without a channel id.
     */
    private class CwPodcastScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private List<String> idList;
        private Fragment mCurrentFragment;
        private final SparseArray<Fragment> mFragments = new SparseArray<>();

        public CwPodcastScreenSlidePagerAdapter(FragmentManager fm, List<String> idList) {
            super(fm);
            this.idList = idList;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its id, the type and the note flag.
            return CourseContentFragment.newInstance(idList.get(position), type, isByNote);
        }

        @Override
        public int getCount() {
            return idList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            mFragments.remove(position);
        }

        public Fragment getFragment(int key) {
            return mFragments.get(key);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Gives callers the toolbar whose first menu item is the favorite icon.
     */
    public Toolbar getToolbar() {
        return course_content_toolbar;
    }
}
