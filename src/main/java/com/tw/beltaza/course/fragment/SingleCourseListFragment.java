/*
 * Shows a vertical list of courses for one course set or one promotion, and reloads it from the
 * server every time the fragment resumes. The arguments given to instance() are read in
 * onViewCreated. onResume then picks either the course-list request or the promo request. Each
 * request builds a new adapter with tap and favorite listeners once its reply succeeds. A tap
 * leads to the login screen, an expiry toast, the content screen or the host's buy hint. Favorite
 * toggles call the add or delete endpoint, update the row's status and log an event, and a reply
 * with code "0096" starts a server logout.
 */
package com.tw.beltaza.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syleza.sdk.QG;
import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.adapter.PromoSingleCourseListAdapter;
import com.tw.beltaza.course.adapter.SingleCourseListAdapter;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.CourseListResponses;
import com.tw.beltaza.responses.PromoCourseListResponses;
import com.tw.beltaza.responses.data.BlockData;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SingleCourseListFragment extends BaseFragment {
    public static final String TAG = "SingleCourseListFragment";
    /**
     * Holds the fragment most recently built by instance(); each call replaces it.
     */
    private static SingleCourseListFragment singleCourseListFragment;
    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;
    private String channel_id = "";
    /**
     * Starts as "" and is overwritten only by a non-null argument, so the equals checks in
     * onResume never see null; "" falls through to the promo request.
     */
    private String courseOrPromote = "";
    private String finishStatus = "";
    private LinearLayoutManager layoutManager;
    private SingleCourseListAdapter singleCourseListAdapter;
    private PromoSingleCourseListAdapter promoSingleCourseListAdapter;
    private RecyclerView recyclerView;
    /**
     * Last successful course-set reply. The non-promo favorite callbacks update its items by
     * position, so it must be set before they run.
     */
    private CourseListResponses courseListData;
    /**
     * purchase_status comes from the arguments but is refreshed from a CourseIntroductionActivity
     * host on each resume; only "1" lets a course-set tap open course content.
     */
    private String sales_type = "", purchase_status = "";
    /**
     * onActivityResult matches this code together with RESULT_OK to show the host's buy hint.
     */
    public static final int COURSE_CONTENT_REQUEST_CODE = 3000;
    public static final int LOGIN_REQUEST_CODE = 3001;

    public SingleCourseListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the five settings as arguments so the framework can restore them when it recreates
     * the fragment. onViewCreated reads them back with getString, which works because each value
     * is a String.
     */
    public static SingleCourseListFragment instance(String sales_type, String purchase_status, String channel_id, String courseOrPromote, String finishStatus) {
        singleCourseListFragment = new SingleCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sales_type", sales_type);
        bundle.putSerializable("purchase_status", purchase_status);
        bundle.putSerializable("channel_id", channel_id);
        bundle.putSerializable("courseOrPromote", courseOrPromote);
        bundle.putSerializable("finishStatus", finishStatus);
        singleCourseListFragment.setArguments(bundle);
        return singleCourseListFragment;
    }

    /**
     * Reloads on every resume, so returning from the content or login screen shows current
     * favorite and purchase state. It uses localDataManager and the argument fields, which
     * onViewCreated sets first because resume follows view creation.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "courseOrPromote=" + courseOrPromote);

        // Takes the host's current purchase state over the argument, so a purchase made while this
        // fragment was paused is seen here.
        if (getActivity() instanceof CourseIntroductionActivity) {
            purchase_status = ((CourseIntroductionActivity) getActivity()).getPurchase_status();
        }

        // "course" and "course-set" both load the course list. Any other value, including the ""
        // default, loads the promo list with channel_id used as the promotion id.
        if (courseOrPromote.equals("course")) {
            getCourseListResponses(channel_id, localDataManager.getUserId());
        } else if (courseOrPromote.equals("course-set")) {
            getCourseListResponses(channel_id, localDataManager.getUserId());
        } else {
            getPromoCourseList(channel_id, localDataManager.getUserId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_course_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        localDataManager = LocalDataManager.getInstance(getContext());
        firebaseManager = FirebaseManager.getInstance(getContext());

        recyclerView = view.findViewById(R.id.recycle_view);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Expects the arguments set by instance(); without them getArguments() returns null and
        // this throws. A missing channel_id, finishStatus, sales_type or purchase_status argument
        // leaves that field null.
        channel_id = getArguments().getString("channel_id");
        if (getArguments().getString("courseOrPromote") != null) {
            courseOrPromote = getArguments().getString("courseOrPromote");
        }
        finishStatus = getArguments().getString("finishStatus");
        sales_type = getArguments().getString("sales_type");
        purchase_status = getArguments().getString("purchase_status");
    }

    /**
     * On success it stores the reply, builds a new SingleCourseListAdapter over its items and
     * attaches it, replacing any earlier adapter. The user id is sent only when logged in;
     * otherwise null is passed.
     */
    private void getCourseListResponses(String course_set_id, String user_id) {
        ObserverOnNextListener<CourseListResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<CourseListResponses>() {
            @Override
            public void onNext(CourseListResponses courseListResponses) {

                try {
                    if (courseListResponses.getSuccess()) {
                        courseListData = courseListResponses;
                        // With null items the recycler view keeps whatever adapter it had before.
                        if (courseListData.getItems() != null) {

                            singleCourseListAdapter = new SingleCourseListAdapter(getContext(), courseListData.getItems(), finishStatus, sales_type, purchase_status, "course");
                            singleCourseListAdapter.setOnFavoriteClickListener(new SingleCourseListAdapter.OnFavoriteClickListener() {
                                // A favorite_status of "1" asks for an add and any other value for
                                // a delete. Passing courseListData.getItems(), the list the
                                // adapter renders, keeps position pointing at the tapped row.
                                @Override
                                public void onItemClick(String id, int position, String favorite_status) {
                                    if (favorite_status.equals("1")) {
                                        addFavoriteResponses(id, position, courseListData.getItems());
                                    } else {
                                        deleteFavoriteResponses(id, position, courseListData.getItems());
                                    }
                                }
                            });
                            singleCourseListAdapter.setOnItemClickListener(new SingleCourseListAdapter.OnItemClickListener() {
                                // The checks run in order: not logged in opens the login screen,
                                // an overdue member gets a toast and nothing else, and otherwise
                                // purchase_status decides.
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (localDataManager.getUserIsLogin()) {

                                        if (localDataManager.getMemberIsOverdue()) {
                                            Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        Log.d(TAG, "sales_type=" + sales_type + ", purchase_status=" + purchase_status);
                                        // Purchased courses open the content screen with this
                                        // channel and the row position. Unpurchased taps show the
                                        // buy hint only when the host is
                                        // CourseIntroductionActivity; in any other host nothing
                                        // happens.
                                        if (purchase_status.equals("1")) {
                                            Intent intent = new Intent(getContext(), CourseContentActivity.class);
                                            intent.putExtra("type", "");
                                            intent.putExtra("channel_id", channel_id);
                                            intent.putExtra("position", position);
                                            // The result returns to onActivityResult, which shows
                                            // the host's buy hint on RESULT_OK.
                                            startActivityForResult(intent, COURSE_CONTENT_REQUEST_CODE /* requestCode */);
                                        } else {
                                            if (getActivity() instanceof CourseIntroductionActivity) {
                                                ((CourseIntroductionActivity) getActivity()).showBuyHint();
                                            }
                                        }

                                    } else {
                                        Intent l = new Intent(getContext(), LoginActivity.class);
                                        startActivity(l);
                                    }

                                }
                            });
                            recyclerView.setAdapter(singleCourseListAdapter);
                        }
                    } else {
                        // A reply that is not successful is reported to Firebase with the course
                        // set id and the server's code and message.
                        sendCourseSetListError(course_set_id, courseListResponses.getCode(), courseListResponses.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("SingleError", "SingleError");
                }
            }
        };

        // Logged-out users are sent with a null user id, so the server receives no user.
        if (localDataManager.getUserIsLogin()) {
            ApiMethods.getCourseListResponses(new ProgressObserver<>(getContext(), courseListResponsesObserverOnNextListener, true), localDataManager.getApiUrlType(), course_set_id, user_id);
        } else {
            ApiMethods.getCourseListResponses(new ProgressObserver<>(getContext(), courseListResponsesObserverOnNextListener, true), localDataManager.getApiUrlType(), course_set_id, null);
        }
    }

    /**
     * Loads a promotion whose first item holds blocks of courses and builds two lists from them.
     * blockItems has a title-only header row before each block's courses, and the local
     * courseListData holds only the courses. Example: blocks A with a1, a2 and B with b1 give
     * blockItems [A, a1, a2, B, b1] and courseListData [a1, a2, b1]. The local list shadows the
     * field, so the field keeps the last course-set reply.
     */
    private void getPromoCourseList(String promote_id, String user_id) {

        ObserverOnNextListener<PromoCourseListResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<PromoCourseListResponses>() {
            @Override
            public void onNext(PromoCourseListResponses promoCourseListResponses) {
                try {
                    if (promoCourseListResponses.getSuccess()) {
                        // An empty items list throws at get(0) and the catch below drops it,
                        // leaving the list as it was.
                        if (promoCourseListResponses.getItems().get(0).getBlocks() != null) {
                            // Block titles are inserted as header rows ahead of each block's courses
                            final ArrayList<CourseListObject> blockItems = new ArrayList<>();
                            for (BlockData block : promoCourseListResponses.getItems().get(0).getBlocks()) {
                                // Header rows get only a title. The favorite callbacks check
                                // getId() before changing a row, so header rows built this way are
                                // skipped.
                                CourseListObject name = new CourseListObject();
                                name.setTitle(block.getName());
                                blockItems.add(name);
                                blockItems.addAll(block.getItems());
                            }

                            ArrayList<CourseListObject> courseListData = new ArrayList<>();

                            for (int i = 0; i < promoCourseListResponses.getItems().get(0).getBlocks().size(); i++) {
                                courseListData.addAll(promoCourseListResponses.getItems().get(0).getBlocks().get(i).getItems());
                            }

                            promoSingleCourseListAdapter = new PromoSingleCourseListAdapter(getContext(), courseListData, blockItems, finishStatus, sales_type, purchase_status, "Promo");
                            promoSingleCourseListAdapter.setOnFavoriteClickListener(new PromoSingleCourseListAdapter.OnFavoriteClickListener() {
                                // courseData comes from the adapter, and blockItems is passed so
                                // the status change lands in the list that contains the header
                                // rows.
                                @Override
                                public void onItemClick(String id, int position, String favorite_status, List<CourseListObject> courseData) {
                                    if (favorite_status.equals("1")) {
                                        addFavoriteResponses(id, position, courseData, blockItems);
                                    } else {
                                        deleteFavoriteResponses(id, position, courseData, blockItems);
                                    }
                                }
                            });
                            promoSingleCourseListAdapter.setOnItemClickListener(new PromoSingleCourseListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Promo taps skip the purchase check. A logged-in member who
                                    // is not overdue always opens content with type "promo" and
                                    // the promotion id under "id".
                                    if (localDataManager.getUserIsLogin()) {

                                        if (localDataManager.getMemberIsOverdue()) {
                                            Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        Intent intent = new Intent(getContext(), CourseContentActivity.class);
                                        intent.putExtra("type", "promo");
                                        intent.putExtra("id", channel_id);
                                        intent.putExtra("position", position);
                                        startActivityForResult(intent, COURSE_CONTENT_REQUEST_CODE /* requestCode */);

                                    } else {

                                        Intent l = new Intent(getContext(), LoginActivity.class);
                                        startActivity(l);

                                    }

                                }
                            });
                            recyclerView.setAdapter(promoSingleCourseListAdapter);
                        }
                    } else {
                        sendPromoCourseListError(promote_id, promoCourseListResponses.getCode(), promoCourseListResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        if (localDataManager.getUserIsLogin()) {
            // Uses the inherited context field and sends no API URL type, unlike the course-set
            // request.
            ApiMethods.getPromoCourseListResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, true), promote_id, user_id);
        } else {
            ApiMethods.getPromoCourseListResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, true), promote_id, user_id);
        }
    }

    /**
     * This reporter and sendCourseSetListError build the same keys except for the id key and the
     * event name, then send through fireBaseEvent.
     */
    private void sendPromoCourseListError(String promote_id, String code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("promo_course_id", promote_id);
        bundle.putString("error_code", code);
        bundle.putString("error_msg", msg);
        fireBaseEvent("promo_course_course_list_error", bundle);

    }

    private void sendCourseSetListError(String course_set_id, String code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("course_set_id", course_set_id);
        bundle.putString("error_code", code);
        bundle.putString("error_msg", msg);
        fireBaseEvent("course_set_course_list_error", bundle);
    }

    /**
     * Relies on firebaseManager having been set in onViewCreated.
     */
    private void fireBaseEvent(String event_name, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(event_name, bundle);
    }

    /**
     * Acts only when the content screen returns RESULT_OK and the host is
     * CourseIntroductionActivity; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COURSE_CONTENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof CourseIntroductionActivity) {
                ((CourseIntroductionActivity) getActivity()).showBuyHint();
            }
        }
    }

    /**
     * Promo overload. On success it marks the row at position in block, the list with headers, as
     * favorite and redraws the promo adapter. The event's title and type are read from collectData
     * at that same position.
     */
    private void addFavoriteResponses(String id, final int position, List<CourseListObject> collectData, ArrayList<CourseListObject> block) {

        ObserverOnNextListener<BaseResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        // A null id marks a header row, which has no favorite state to change.
                        if (block.get(position).getId() != null) {
                            block.get(position).setFavoriteStatus("1");
                        }
                        // The adapter shares this list, so a full redraw is enough to show the new
                        // state.
                        promoSingleCourseListAdapter.notifyDataSetChanged();

                        QG mQG = QG.getInstance(context.getApplicationContext());
                        JSONObject properties = new JSONObject();
                        properties.put("id", id);
                        properties.put("title", collectData.get(position).getTitle());
                        properties.put("type", collectData.get(position).getType());
                        properties.put("collect", "add");
                        mQG.logEvent("course_collect", properties);
                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        // Both add overloads call the same endpoint with item type "course"; they differ only in
        // which list and adapter they update.
        ApiMethods.addFavoriteResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course");

    }

    /**
     * Course-set overload. It updates the courseListData field rather than courseData, so it needs
     * a successful getCourseListResponses first; the listener passes that same list as courseData.
     */
    private void addFavoriteResponses(String id, final int position, List<CourseListObject> courseData) {

        ObserverOnNextListener<BaseResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        courseListData.getItems().get(position).setFavoriteStatus("1");
                        singleCourseListAdapter.notifyDataSetChanged();

                        QG mQG = QG.getInstance(context.getApplicationContext());
                        JSONObject properties = new JSONObject();
                        properties.put("id", id);
                        properties.put("title", courseData.get(position).getTitle());
                        properties.put("type", courseData.get(position).getType());
                        properties.put("collect", "add");
                        mQG.logEvent("course_collect", properties);
                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        ApiMethods.addFavoriteResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course");

    }

    /**
     * Clears the status to "" instead of "1"; the favorite listener treats any value other than
     * "1" as a delete request.
     */
    private void deleteFavoriteResponses(String id, final int position, List<CourseListObject> courseData) {

        ObserverOnNextListener<BaseResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        courseListData.getItems().get(position).setFavoriteStatus("");
                        singleCourseListAdapter.notifyDataSetChanged();

                        QG mQG = QG.getInstance(context.getApplicationContext());
                        JSONObject properties = new JSONObject();
                        properties.put("id", id);
                        properties.put("title", courseData.get(position).getTitle());
                        properties.put("type", courseData.get(position).getType());
                        properties.put("collect", "cancel");
                        mQG.logEvent("course_collect", properties);
                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        ApiMethods.deleteFavoriteResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course");
    }

    /**
     * Promo counterpart of the delete. Header rows are skipped through the id check, and the
     * event's title and type come from courseData at position.
     */
    private void deleteFavoriteResponses(String id, final int position, List<CourseListObject> courseData, ArrayList<CourseListObject> block) {

        ObserverOnNextListener<BaseResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        if (block.get(position).getId() != null) {
                            block.get(position).setFavoriteStatus("");
                        }
                        promoSingleCourseListAdapter.notifyDataSetChanged();

                        QG mQG = QG.getInstance(context.getApplicationContext());
                        JSONObject properties = new JSONObject();
                        properties.put("id", id);
                        properties.put("title", courseData.get(position).getTitle());
                        properties.put("type", courseData.get(position).getType());
                        properties.put("collect", "cancel");
                        mQG.logEvent("course_collect", properties);
                    } else if (baseResponses.getCode().equals("0096")) {
                        getLogoutResponses(baseResponses.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        ApiMethods.deleteFavoriteResponses(new ProgressObserver<>(context, courseListResponsesObserverOnNextListener, false), localDataManager.getApiUrlType(), localDataManager.getUserId(), id, "course");

    }

    /**
     * Logs the user out on the server with the stored bearer token. On success it clears local
     * data, subscribes to the "unknown" permission topic and shows a logout dialog with msg.
     * requireContext throws once the fragment is detached: the outer catch prints that failure,
     * while the catch inside onNext drops it so no dialog appears.
     */
    private void getLogoutResponses(String msg) {
        Log.d(TAG, "getLogoutResponses");
        ObserverOnNextListener<BaseResponses> courseListResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                Log.d(TAG, "getLogoutResponses baseResponses=" + baseResponses);
                try {
                    if (baseResponses.getSuccess()) {
                        Log.d(TAG, "logout clear all");
                        localDataManager.logOutclearAll();

                        FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                        Utility.showLxpLogoutDialog(requireContext(), msg);
                    }
                } catch (Exception e) {
                }

            }
        };

        try {
            ApiMethods.getLogoutResponses(new ProgressObserver<>(requireContext(), courseListResponsesObserverOnNextListener, false), localDataManager.getApiUrlType(), "application/json", "Bearer " + localDataManager.getAccessToken(), localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
