/*
 * Shows one tab of course or podcast listings and picks its data path from the "source" argument:
 * "header" loads a whole channel overview, "item" pages through one channel's rows, and
 * "classObject" pages through a class object list. The "isCwPodcast" flag sends header and item
 * loads to the podcast endpoints instead. The factory methods store the arguments in a bundle,
 * onViewCreated reads them into fields, builds the list and starts the first load, and
 * setUserVisibleHint repeats that load whenever the tab becomes visible. Course answers are
 * flattened into the shared data list behind an AllAdapter, and podcast answers go to a
 * CwPodcastAdapter. The page field, shared by the first load and the scroll listener, holds the
 * next page number to request, and scrolling to the end waits one second before requesting and
 * appending that page.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.course.adapter.AllAdapter;
import com.tw.beltaza.course.adapter.CwPodcastAdapter;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.responses.CwPodcastChannelResponse;
import com.tw.beltaza.responses.CwPodcastSubChannelResponse;
import com.tw.beltaza.responses.MainMasterChannelResponses;
import com.tw.beltaza.responses.data.CwPodcastChannelItem;
import com.tw.beltaza.responses.data.CwPodcastChannelItemObject;
import com.tw.beltaza.responses.data.CwPodcastSubChannelItem;
import com.tw.beltaza.responses.data.MainMasterChannelItemData;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the inherited context field for every adapter, observer and intent that is not built with
 * getContext() or requireContext().
 */
public class AllFragment extends BaseFragment {
    public static final String TAG = "AllFragment";
    /**
     * Channel or area id taken from the "id" argument. It is sent with every request and compared
     * against "1" to "8" when a course row is clicked.
     */
    private String id_2 = "";
    /**
     * These start as empty strings, so a visibility hint that arrives before onViewCreated has
     * read the arguments matches none of the source branches and starts no request.
     */
    private String source = "", status = "";
    /**
     * Passed unchanged to every AllAdapter built here.
     */
    private boolean hasNew;
    /**
     * data holds every flattened course row on screen and is what the click listeners index by
     * position. objectData holds only the rows of the latest load-more answer and is used to work
     * out the inserted range.
     */
    private ArrayList<MainMasterChannelObjectData> data, objectData;
    private SwipeRecyclerView recycle_view;
    private AllAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LocalDataManager localDataManager;
    /**
     * prePage is the page size sent as the per-page value, and page is the next page number to
     * request, starting at 1. On the course "item" path, the first load sends page 1 and moves
     * page to 2, and the first scroll sends 2 and moves page to 3 once the answer arrives.
     */
    private int prePage = 30, page = 1;
    private TextView no_value;
    /**
     * Overwritten by each call to either factory method, so it refers to the most recently created
     * instance.
     */
    private static AllFragment allFragment;
    private SwipeRefreshLayout refresh_layout;
    /**
     * Read with a default of false, so fragments made with the four-argument factory use the
     * course endpoints.
     */
    private boolean isCwPodcast;

    /**
     * Accumulated episode rows of the podcast sub-channel path. Rows are only ever added here, so
     * each loaded page joins those loaded before it.
     */
    private List<CwPodcastChannelItemObject> cwPodcastChannelItemObjects;
    /**
     * The adapter created by the latest non-empty sub-channel answer. The podcast load-more branch
     * hands it each further page.
     */
    private CwPodcastAdapter cwPodcastSubAdapter;

    /**
     * Public no-argument constructor, which Android needs to re-create fragments. All settings
     * travel in the arguments bundle instead.
     */
    public AllFragment() {
    }

    /**
     * Builds a course-mode fragment. Because no "isCwPodcast" entry is stored, the flag reads as
     * false in onViewCreated.
     */
    public static AllFragment instance(String id, String status, String source, boolean hasNew) {
        allFragment = new AllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("status", status);
        bundle.putString("source", source);
        bundle.putBoolean("hasNew", hasNew);
        allFragment.setArguments(bundle);
        return allFragment;
    }

    /**
     * Same as the four-argument factory, but it also stores the podcast flag that routes "header"
     * and "item" loads to the podcast endpoints.
     */
    public static AllFragment instance(String id, String status, String source, boolean hasNew, boolean isCwPodcast) {
        allFragment = new AllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("status", status);
        bundle.putString("source", source);
        bundle.putBoolean("hasNew", hasNew);
        bundle.putBoolean("isCwPodcast", isCwPodcast);
        allFragment.setArguments(bundle);
        return allFragment;
    }

    /**
     * Repeats the load chosen in onViewCreated each time the tab becomes visible. For "item" and
     * "classObject", each call requests the current page number and advances it, so coming back to
     * a tab appends a further page. For "header", the whole overview is fetched again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (source.equals("header")) {
                // An exception while starting a header load is printed and otherwise ignored.
                try {
                    Log.d(TAG, "id=" + id_2);
                    if (isCwPodcast) {
                        getCwPodcastChannelResponses(localDataManager.getUserId(), status, id_2);
                    } else {
                        getMainMasterChannelResponses(localDataManager.getUserId(), status, id_2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (source.equals("item")) {
                if (isCwPodcast) {
                    loadSubChannelMoreData();
                } else {
                    loadMoreData();
                }
            }
            // classObject has no podcast variant, so the flag is not consulted here.
            if (source.equals("classObject")) {
                loadMoreData2();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_total_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are filled before initView and before any load, because the listeners and
        // request builders read localDataManager, data and the argument values.
        localDataManager = LocalDataManager.getInstance(context);
        data = new ArrayList<>();
        cwPodcastChannelItemObjects = new ArrayList<>();
        // Relies on an arguments bundle being present; both factory methods always set one.
        id_2 = getArguments().getString("id");
        source = getArguments().getString("source");
        status = getArguments().getString("status");
        hasNew = getArguments().getBoolean("hasNew");
        isCwPodcast = getArguments().getBoolean("isCwPodcast", false);
        initView(view);
        Log.d(TAG, "id=" + id_2 + ", source=" + source + ", status=" + status + ". hasNew=" + hasNew);
        // The three source values are checked independently. Any other value starts no load and
        // leaves the list empty.
        if (source.equals("header")) {
            if (isCwPodcast) {
                getCwPodcastChannelResponses(localDataManager.getUserId(), status, id_2);
            } else {
                getMainMasterChannelResponses(localDataManager.getUserId(), status, id_2);
            }
        }
        if (source.equals("item")) {
            if (isCwPodcast) {
                loadSubChannelMoreData();
            } else {
                loadMoreData();
            }
        }
        if (source.equals("classObject")) {
            loadMoreData2();
        }
    }

    /**
     * Runs before any request is made, so the click and load-more listeners are attached before
     * any adapter is set on the list.
     */
    private void initView(View view) {
        recycle_view = view.findViewById(R.id.recycle_view);
        no_value = view.findViewById(R.id.no_value);
        recycle_view.setOnItemClickListener(mItemClickListener);
        // The same footer view is added as a footer and registered as the load-more view, so each
        // loadMoreFinish call updates what it shows.
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(context);
        recycle_view.addFooterView(defineLoadMoreView);
        recycle_view.setLoadMoreView(defineLoadMoreView);
        recycle_view.setLoadMoreListener(mLoadMoreListener);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);
    }

    /**
     * Called by SwipeRecyclerView when the list is scrolled to its footer. The request starts one
     * second later on the list's handler. There is no header branch, so scrolling a header list
     * loads nothing more.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            Log.d(TAG, "mLoadMoreListener " + "onLoadMore+");
            Log.d(TAG, "source=" + source + ", isCwPodcast=" + isCwPodcast);
            recycle_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Course item paging. On an answer, page advances, the page's rows are
                    // flattened into objectData, appended to data and announced to the adapter as
                    // an inserted range.
                    if (source.equals("item") && !isCwPodcast) {
                        ObserverOnNextListener<MainMasterChannelResponses> listener = new ObserverOnNextListener<MainMasterChannelResponses>() {
                            @Override
                            public void onNext(MainMasterChannelResponses responses) {
                                try {
                                    Log.d(TAG, responses.getCode());
                                    // page advances only when an answer arrives, so a failed
                                    // request is sent again with the same number on the next
                                    // scroll.
                                    page++;
                                    objectData = new ArrayList<>();
                                    for (int i = 0; i < responses.getItems().size(); i++) {
                                        // Each object becomes one row, and only the first row of
                                        // each group gets the channel id, title and count.
                                        // Example: groups of 3 and 2 objects give 5 rows, and only
                                        // rows 0 and 3 carry the channel fields.
                                        for (int j = 0; j < responses.getItems().get(i).getObjects().size(); j++) {
                                            MainMasterChannelObjectData datas = new MainMasterChannelObjectData();
                                            if (j == 0) {
                                                datas.setMasterChannelId(responses.getItems().get(i).getMasterChannelId());
                                                datas.setMasterChannelTitle(responses.getItems().get(i).getMasterChannelTitle());
                                                datas.setMasterChannelnums(responses.getItems().get(i).getNums());
                                            }
                                            datas.setId(responses.getItems().get(i).getObjects().get(j).getId());
                                            datas.setTitle(responses.getItems().get(i).getObjects().get(j).getTitle());
                                            datas.setNums(responses.getItems().get(i).getObjects().get(j).getNums());
                                            datas.setImageUrl(responses.getItems().get(i).getObjects().get(j).getImageUrl());
                                            datas.setLearnStatus(responses.getItems().get(i).getObjects().get(j).getLearnStatus());
                                            datas.setTotalTime(responses.getItems().get(i).getObjects().get(j).getTotalTime());
                                            datas.setType(responses.getItems().get(i).getObjects().get(j).getType());
                                            objectData.add(datas);
                                        }
                                    }
                                    data.addAll(objectData);
                                    // The inserted range starts at the old size. Example: 30 rows
                                    // before and 30 new ones give a data size of 60, a start of 60
                                    // - 30 = 30 and a count of 30. The notification goes to the
                                    // adapter built by the first page, which was given this same
                                    // data list.
                                    adapter.notifyItemRangeInserted(data.size() - objectData.size(), objectData.size());
                                    // Only the first group is checked. loadMoreFinish(dataEmpty,
                                    // hasMore) reports more data when that group is non-empty and
                                    // the end of data otherwise. An empty items list makes get(0)
                                    // throw after the rows are appended, and the catch then leaves
                                    // the footer untouched.
                                    if (responses.getItems().get(0).getObjects().size() != 0) {
                                        recycle_view.loadMoreFinish(false, true);
                                    } else {
                                        recycle_view.loadMoreFinish(true, false);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        };
                        // Passes false as the last ProgressObserver argument, where the first-page
                        // loads pass true.
                        ProgressObserver<MainMasterChannelResponses> observer = new ProgressObserver<>(context, listener, false);
                        // Sends the page size and page number as strings, with the channel id
                        // last.
                        ApiMethods.getSecondMasterChannelResponses(observer, localDataManager.getApiUrlType(), localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page), id_2);
                    }

                    // Podcast item paging. New episodes go both into the shared episode list and
                    // to the stored sub-channel adapter.
                    if (source.equals("item") && isCwPodcast) {
                        // Unlike the course path, the podcast path advances page as soon as the
                        // request is sent. Each scroll therefore consumes a page number even if
                        // the request fails.
                        ObserverOnNextListener<CwPodcastSubChannelResponse> listener = new ObserverOnNextListener<CwPodcastSubChannelResponse>() {
                            @Override
                            public void onNext(CwPodcastSubChannelResponse responses) {
                                Log.d(TAG, "responses = " + responses.toString());
                                try {
                                    // The sub-channel adapter keeps its own copy of the rows,
                                    // so the new page is handed to it as well.
                                    cwPodcastChannelItemObjects.addAll(responses.getItems().get(0).getObjects());
                                    // Only a non-empty first group reaches the adapter. An empty
                                    // items list throws at get(0), and the exception is only
                                    // logged.
                                    if (responses.getItems().get(0).getObjects().size() != 0) {
                                        recycle_view.loadMoreFinish(false, true);
                                        cwPodcastSubAdapter.setCwPodcastSubItems(responses.getItems().get(0).getObjects());
                                    } else {
                                        recycle_view.loadMoreFinish(true, false);
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, String.valueOf(e.getMessage()));
                                }
                            }
                        };
                        // Unlike the course load-more branches, this one passes true to
                        // ProgressObserver.
                        ProgressObserver<CwPodcastSubChannelResponse> observer = new ProgressObserver<>(context, listener, true);
                        // getSubChannels takes the sub-channel id before the user id, unlike the
                        // course endpoints that take the id last.
                        ApiMethods.getSubChannels(observer, localDataManager.getApiUrlType(), id_2, localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page));
                        page++;
                    }

                    // Class object paging follows the course item branch step for step, and also
                    // copies each object's class_date.
                    if (source.equals("classObject")) {
                        ObserverOnNextListener<MainMasterChannelResponses> listener = new ObserverOnNextListener<MainMasterChannelResponses>() {
                            @Override
                            public void onNext(MainMasterChannelResponses responses) {
                                try {
                                    Log.d(TAG, responses.getCode());
                                    page++;
                                    objectData = new ArrayList<>();
                                    for (int i = 0; i < responses.getItems().size(); i++) {
                                        for (int j = 0; j < responses.getItems().get(i).getObjects().size(); j++) {
                                            MainMasterChannelObjectData datas = new MainMasterChannelObjectData();
                                            if (j == 0) {
                                                datas.setMasterChannelId(responses.getItems().get(i).getMasterChannelId());
                                                datas.setMasterChannelTitle(responses.getItems().get(i).getMasterChannelTitle());
                                                datas.setMasterChannelnums(responses.getItems().get(i).getNums());
                                            }
                                            datas.setId(responses.getItems().get(i).getObjects().get(j).getId());
                                            datas.setTitle(responses.getItems().get(i).getObjects().get(j).getTitle());
                                            datas.setNums(responses.getItems().get(i).getObjects().get(j).getNums());
                                            datas.setImageUrl(responses.getItems().get(i).getObjects().get(j).getImageUrl());
                                            datas.setLearnStatus(responses.getItems().get(i).getObjects().get(j).getLearnStatus());
                                            datas.setTotalTime(responses.getItems().get(i).getObjects().get(j).getTotalTime());
                                            datas.setClass_date(responses.getItems().get(i).getObjects().get(j).getClass_date());
                                            datas.setType(responses.getItems().get(i).getObjects().get(j).getType());
                                            objectData.add(datas);
                                        }
                                    }
                                    data.addAll(objectData);
                                    adapter.notifyItemRangeInserted(data.size() - objectData.size(), objectData.size());
                                    if (responses.getItems().get(0).getObjects().size() != 0) {
                                        recycle_view.loadMoreFinish(false, true);
                                    } else {
                                        recycle_view.loadMoreFinish(true, false);
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        };
                        ProgressObserver<MainMasterChannelResponses> observer = new ProgressObserver<>(context, listener, false);
                        // Sends the same page size and area id as the first load, with the
                        // advanced page number.
                        ApiMethods.getClassObjectInfoListResponses(observer, localDataManager.getApiUrlType(), localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page), id_2);
                    }
                }
            }, 1000);
            Log.d(TAG, "mLoadMoreListener " + "onLoadMore-");
        }
    };
    //點選單項：開啟課程介紹並記錄點選時間
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The time is taken once before any setter runs. SimpleDateFormat formats it in the
            // device's default time zone and locale.
            Date now = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Intent intent = new Intent(context, CourseIntroductionActivity.class);
            intent.putExtra("courseOrPromote", "course");
            // position indexes the flattened data list, so a click opens the course of that row's
            // own object id, not its channel.
            intent.putExtra("id", data.get(position).getId());
            startActivity(intent);

            // Records the click time, formatted as "yyyy-MM-dd HH:mm:ss", into the
            // LocalDataManager setter matched to the area id ("7" digit, "8" manage, as AllAdapter
            // reads them). Any id outside "1" to "8" records nothing.
            if (id_2.equals("1")) {
                localDataManager.setInnovationDateTime2(sdf.format(now));
            }
            if (id_2.equals("7")) {
                localDataManager.setDigitDateTime2(sdf.format(now));
            }
            if (id_2.equals("2")) {
                localDataManager.setStrategyDateTime2(sdf.format(now));
            }
            if (id_2.equals("3")) {
                localDataManager.setLeadershipDateTime2(sdf.format(now));
            }
            if (id_2.equals("4")) {
                localDataManager.setOperationalDateTime2(sdf.format(now));
            }
            if (id_2.equals("5")) {
                localDataManager.setInternationalDateTime2(sdf.format(now));
            }
            if (id_2.equals("6")) {
                localDataManager.setMarketDateTime2(sdf.format(now));
            }
            if (id_2.equals("8")) {
                localDataManager.setManageDateTime2(sdf.format(now));
            }
        }
    };

    /**
     * First sub-channel page. It sends the current page, immediately resets the footer to "has
     * more", and advances page before any answer returns. Example: on first show, page 1 is sent
     * and page becomes 2.
     */
    private void loadSubChannelMoreData() {
        getSubChannelResponse(id_2, localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page));
        recycle_view.loadMoreFinish(false, true);
        page++;
    }

    /**
     * Course item counterpart. Its answer appends to data, and the footer is reset here because
     * that answer handler never calls loadMoreFinish.
     */
    private void loadMoreData() {
        getSecondMasterChannelResponses(localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page), id_2);
        recycle_view.loadMoreFinish(false, true);
        page++;
    }

    /**
     * Same steps for class objects; the answer also appends to data and leaves the footer alone.
     */
    private void loadMoreData2() {
        getClassObjectInfoListResponses(localDataManager.getUserId(), status, String.valueOf(prePage), String.valueOf(page), id_2);
        recycle_view.loadMoreFinish(false, true);
        page++;
    }


    /**
     * 串接 Podcast 頻道API
     */
    private void getCwPodcastChannelResponses(String user_id, String status, String channelId) {
        // Podcast overview. A fresh CwPodcastAdapter is built on every non-empty answer, so a
        // repeated header load replaces the previous list.
        ObserverOnNextListener<CwPodcastChannelResponse> listener = new ObserverOnNextListener<CwPodcastChannelResponse>() {
            @Override
            public void onNext(CwPodcastChannelResponse responses) {
                Log.d(TAG, "status=" + status);
                // check becomes true if any channel has at least one episode, so the message is
                // shown only when every channel is empty.
                boolean check = false;
                for (CwPodcastChannelItem item : responses.getItems()) {
                    if (item.getObjects().size() > 0) {
                        check = true;
                    }
                }
                if (!check) {
                    recycle_view.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                    // For a status other than "1" or "2", the no_value view keeps whatever text it
                    // already has.
                    if (status.equals("1")) {
                        no_value.setText("目前沒有未完成的問卷");
                    } else if (status.equals("2")){
                        no_value.setText("目前沒有未讀與聆聽的單集");
                    }
                } else {
                    recycle_view.setVisibility(View.VISIBLE);
                    no_value.setVisibility(View.GONE);
                    CwPodcastAdapter cwPodcastAdapter = new CwPodcastAdapter();
                    cwPodcastAdapter.setOnItemClickListener(new CwPodcastAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, CwPodcastChannelItemObject item) {
                            // Login is checked first and the overdue flag second. Only a logged-in
                            // member who is not overdue reaches the content screen, and everyone
                            // else is sent to login or shown a toast.
                            if (localDataManager.getUserIsLogin()) {
                                if (localDataManager.getMemberIsOverdue()) {
                                    Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(getContext(), CourseContentActivity.class);
                                    intent.putExtra("type", "type_cw_podcast");
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onMoreClick(View view, CwPodcastChannelItem item, int index) {
                            Log.d(TAG, "item=" + item);
                            // Opens the channel screen for this sub-channel's id and title,
                            // passing "item" as the source.
                            MasterChannelActivity.launchByCwPodcast(requireContext(), item.getSubChannelId(), "item", item.getSubChannelTitle());
                        }
                    });
                    recycle_view.setAdapter(cwPodcastAdapter);
                    //每個頻道只保留前兩項
                    for (CwPodcastChannelItem item : responses.getItems()) {
                        if (item.getObjects().size() > 2) {
                            // Removal runs from the last index down to 2 so the lower indices stay
                            // valid. Example: 5 objects lose indices 4, 3 and 2 and keep 0 and 1.
                            // The lists are changed in place inside the response before it is
                            // handed to the adapter.
                            for (int i = item.getObjects().size() - 1; i >= 2; i--) {
                                item.getObjects().remove(i);
                            }
                        }
                    }
                    cwPodcastAdapter.setCwPodcastChannelItems(responses.getItems());
                }
            }
        };
        // getMasterChannels takes the channel id before the user id.
        ProgressObserver<CwPodcastChannelResponse> observer = new ProgressObserver<>(context, listener, true);
        ApiMethods.getMasterChannels(observer, localDataManager.getApiUrlType(), channelId, user_id, status);
    }

    /**
     * 串接主頻道API
     */
    private void getMainMasterChannelResponses(String memberId, String learningStatus, String subChannelId) {
        // Course overview. It flattens every group into data, then shows either the list or an
        // empty message chosen by learningStatus. Any exception while building is swallowed and
        // leaves the view as it was.
        ObserverOnNextListener<MainMasterChannelResponses> listener = new ObserverOnNextListener<MainMasterChannelResponses>() {
            @Override
            public void onNext(MainMasterChannelResponses responses) {
                Log.d(TAG, responses.getCode());
                try {
                    // The page reloads each time it is shown again; the answer replaces its rows.
                    data.clear();
                    for (int i = 0; i < responses.getItems().size(); i++) {
                        for (int j = 0; j < responses.getItems().get(i).getObjects().size(); j++) {
                            MainMasterChannelObjectData datas = new MainMasterChannelObjectData();
                            if (j == 0) {
                                datas.setMasterChannelId(responses.getItems().get(i).getMasterChannelId());
                                datas.setMasterChannelTitle(responses.getItems().get(i).getMasterChannelTitle());
                                datas.setMasterChannelnums(responses.getItems().get(i).getNums());
                            }
                            datas.setId(responses.getItems().get(i).getObjects().get(j).getId());
                            datas.setTitle(responses.getItems().get(i).getObjects().get(j).getTitle());
                            datas.setNums(responses.getItems().get(i).getObjects().get(j).getNums());
                            datas.setImageUrl(responses.getItems().get(i).getObjects().get(j).getImageUrl());
                            datas.setLearnStatus(responses.getItems().get(i).getObjects().get(j).getLearnStatus());
                            datas.setTotalTime(responses.getItems().get(i).getObjects().get(j).getTotalTime());
                            datas.setType(responses.getItems().get(i).getObjects().get(j).getType());
                            data.add(datas);
                        }
                    }

                    // Empty messages exist only for statuses "2", "1" and "5"; any other status
                    // keeps the view's current text.
                    if (data.size() == 0) {
                        recycle_view.setVisibility(View.GONE);
                        no_value.setVisibility(View.VISIBLE);
                        if (learningStatus.equals("2")) {
                            no_value.setText("目前沒有正在學習的課程");
                        }
                        if (learningStatus.equals("1")) {
                            no_value.setText("目前沒有未領證的課程");
                        }
                        if (learningStatus.equals("5")) {
                            no_value.setText("哇，你已經完成所有學習了呢！");
                        }
                    } else {
                        recycle_view.setVisibility(View.VISIBLE);
                        no_value.setVisibility(View.GONE);
                        // A new adapter is created for each answer and given an empty string as
                        // its third argument, unlike the class object list.
                        adapter = new AllAdapter(localDataManager, data, "", hasNew);
                        adapter.setOnMoreClickListener(new AllAdapter.OnMoreClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getContext(), MasterChannelActivity.class);
                                // Reads the master channel id and title of the tapped row; only
                                // the first row of each group has them set.
                                intent.putExtra("id", data.get(position).getMasterChannelId());
                                intent.putExtra("source", "item");
                                intent.putExtra("title", data.get(position).getMasterChannelTitle());
                                startActivity(intent);
                            }
                        });
                        recycle_view.setAdapter(adapter);
                    }
                } catch (Exception ignored) {
                }
            }
        };
        ProgressObserver<MainMasterChannelResponses> observer =
                new ProgressObserver<>(context, listener, true);
        ApiMethods.getMainMasterChannelResponses(observer, localDataManager.getApiUrlType(), memberId, learningStatus, subChannelId);
    }

    /**
     * 串接子頻道API
     *
     * @param subChannelId   子頻道ID
     * @param userId         會員ID
     * @param status         學習狀態
     * @param size_page      分頁大小
     * @param subCurrentPage 分頁中的第幾頁
     **/
    private void getSubChannelResponse(String subChannelId, String userId, String status, String size_page, String subCurrentPage) {
        // Sub-channel page load. Every answer adds to cwPodcastChannelItemObjects, so the empty
        // check covers all pages loaded so far, not just this one.
        Log.d(TAG, "getSubChannelResponse - subChannelId=" + subChannelId + ", user_id=" + userId +
                ", learn_status=" + status + ", per_page=" + size_page + ", page" + subCurrentPage);
        ObserverOnNextListener<CwPodcastSubChannelResponse> listener = new ObserverOnNextListener<CwPodcastSubChannelResponse>() {
            @Override
            public void onNext(CwPodcastSubChannelResponse responses) {
                Log.d(TAG, "responses = " + responses.toString());
                try {
                    cwPodcastChannelItemObjects.addAll(responses.getItems().get(0).getObjects());
                    if (cwPodcastChannelItemObjects.size() == 0) {
                        recycle_view.setVisibility(View.GONE);
                        no_value.setVisibility(View.VISIBLE);
                        // The field is named explicitly because the parameter status shadows it.
                        // The only caller passes the field, so both hold the same value.
                        if (AllFragment.this.status.equals("1")) {
                            no_value.setText("目前沒有未完成的問卷");
                        } else if (AllFragment.this.status.equals("2")) {
                            no_value.setText("目前沒有未讀與聆聽的單集");
                        }
                        recycle_view.loadMoreFinish(true, false);
                    } else {
                        recycle_view.setVisibility(View.VISIBLE);
                        no_value.setVisibility(View.GONE);
                        CwPodcastAdapter cwPodcastAdapter = new CwPodcastAdapter();
                        // The adapter is set before its list and click listener; it copies the
                        // rows, so onLoadMore hands it each further page.
                        recycle_view.setAdapter(cwPodcastAdapter);
                        // Kept so the load-more branch can hand later pages to this adapter.
                        cwPodcastSubAdapter = cwPodcastAdapter;
                        cwPodcastAdapter.setCwPodcastSubItems(cwPodcastChannelItemObjects);
                        cwPodcastAdapter.setOnItemClickListener(new CwPodcastAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, CwPodcastChannelItemObject item) {
                                if (localDataManager.getUserIsLogin()) {
                                    if (localDataManager.getMemberIsOverdue()) {
                                        Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // This path opens content through launchByCwPodcast, while
                                        // the overview list builds the intent by hand.
                                        CourseContentActivity.launchByCwPodcast(requireContext(), item.getId());
                                    }
                                } else {
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onMoreClick(View view, CwPodcastChannelItem item, int index) {

                            }
                        });
                        // Reports more data after a non-empty answer, matching the reset already
                        // made by loadSubChannelMoreData.
                        recycle_view.loadMoreFinish(false, true);
                    }
                } catch (Exception ignored) {
                }
            }
        };
        ProgressObserver<CwPodcastSubChannelResponse> observer = new ProgressObserver<>(context, listener, true);
        ApiMethods.getSubChannels(observer, localDataManager.getApiUrlType(), subChannelId, userId, status, size_page, subCurrentPage);
    }

    /**
     * 串接第二層API
     *
     * @param userId      memberId
     * @param status      learningStatus
     * @param perPage     分頁大小
     * @param currentPage 分頁中的第幾頁
     */
    private void getSecondMasterChannelResponses(String userId, String status, String perPage, String currentPage, String id) {
        // Unlike the overview, rows are added to data without clearing it, and the adapter built
        // afterwards is given every row loaded so far.
        ObserverOnNextListener<MainMasterChannelResponses> listener = new ObserverOnNextListener<MainMasterChannelResponses>() {
            @Override
            public void onNext(MainMasterChannelResponses responses) {
                Log.d(TAG, responses.getCode());
                try {
                    for (int i = 0; i < responses.getItems().size(); i++) {
                        for (int j = 0; j < responses.getItems().get(i).getObjects().size(); j++) {
                            MainMasterChannelObjectData datas = new MainMasterChannelObjectData();
                            if (j == 0) {
                                datas.setMasterChannelId(responses.getItems().get(i).getMasterChannelId());
                                datas.setMasterChannelTitle(responses.getItems().get(i).getMasterChannelTitle());
                                datas.setMasterChannelnums(responses.getItems().get(i).getNums());
                            }
                            datas.setId(responses.getItems().get(i).getObjects().get(j).getId());
                            datas.setTitle(responses.getItems().get(i).getObjects().get(j).getTitle());
                            datas.setNums(responses.getItems().get(i).getObjects().get(j).getNums());
                            datas.setImageUrl(responses.getItems().get(i).getObjects().get(j).getImageUrl());
                            datas.setLearnStatus(responses.getItems().get(i).getObjects().get(j).getLearnStatus());
                            datas.setTotalTime(responses.getItems().get(i).getObjects().get(j).getTotalTime());
                            datas.setType(responses.getItems().get(i).getObjects().get(j).getType());
                            data.add(datas);
                        }
                    }

                    if (data.size() == 0) {
                        recycle_view.setVisibility(View.GONE);
                        no_value.setVisibility(View.VISIBLE);
                        if (status.equals("2")) {
                            no_value.setText("目前沒有正在學習的課程");
                        }
                        if (status.equals("1")) {
                            no_value.setText("目前沒有未領證的課程");
                        }
                        if (status.equals("5")) {
                            no_value.setText("哇，你已經完成所有學習了呢！");
                        }
                    } else {
                        recycle_view.setVisibility(View.VISIBLE);
                        no_value.setVisibility(View.GONE);
                        // No more-click listener is set here, unlike the overview list.
                        adapter = new AllAdapter(localDataManager, data, "", hasNew);
                        recycle_view.setAdapter(adapter);
                    }
                } catch (Exception ignored) {
                }
            }
        };
        ProgressObserver<MainMasterChannelResponses> observer =
                new ProgressObserver<>(context, listener, true);
        ApiMethods.getSecondMasterChannelResponses(observer, localDataManager.getApiUrlType(),
                userId, status, perPage, currentPage, id);
    }

    /**
     * 串接課程物件列表API
     */
    private void getClassObjectInfoListResponses(String member_id, String status, String size_page, String page, String id) {
        // Same flattening as the course item page, plus class_date. Rows are appended to data
        // without clearing it, and the empty message appears only if no row was ever loaded.
        ObserverOnNextListener<MainMasterChannelResponses> listener = new ObserverOnNextListener<MainMasterChannelResponses>() {
            @Override
            public void onNext(MainMasterChannelResponses responses) {
                Log.d(TAG, responses.getCode());
                try {
                    for (int i = 0; i < responses.getItems().size(); i++) {
                        for (int j = 0; j < responses.getItems().get(i).getObjects().size(); j++) {
                            MainMasterChannelObjectData datas = new MainMasterChannelObjectData();
                            if (j == 0) {
                                datas.setMasterChannelId(responses.getItems().get(i).getMasterChannelId());
                                datas.setMasterChannelTitle(responses.getItems().get(i).getMasterChannelTitle());
                                datas.setMasterChannelnums(responses.getItems().get(i).getNums());
                            }
                            datas.setId(responses.getItems().get(i).getObjects().get(j).getId());
                            datas.setTitle(responses.getItems().get(i).getObjects().get(j).getTitle());
                            datas.setNums(responses.getItems().get(i).getObjects().get(j).getNums());
                            datas.setImageUrl(responses.getItems().get(i).getObjects().get(j).getImageUrl());
                            datas.setLearnStatus(responses.getItems().get(i).getObjects().get(j).getLearnStatus());
                            datas.setTotalTime(responses.getItems().get(i).getObjects().get(j).getTotalTime());
                            datas.setClass_date(responses.getItems().get(i).getObjects().get(j).getClass_date());
                            datas.setType(responses.getItems().get(i).getObjects().get(j).getType());
                            data.add(datas);
                        }
                    }

                    if (data.size() == 0) {
                        recycle_view.setVisibility(View.GONE);
                        no_value.setVisibility(View.VISIBLE);
                        if (status.equals("2")) {
                            no_value.setText("目前沒有正在學習的課程");
                        }
                        if (status.equals("1")) {
                            no_value.setText("目前沒有未領證的課程");
                        }
                        if (status.equals("5")) {
                            no_value.setText("哇，你已經完成所有學習了呢！");
                        }
                    } else {
                        recycle_view.setVisibility(View.VISIBLE);
                        no_value.setVisibility(View.GONE);
                        // Passes the area id as the adapter's third argument, where the other
                        // course lists pass an empty string.
                        adapter = new AllAdapter(localDataManager, data, AllFragment.this.id_2, hasNew);
                        recycle_view.setAdapter(adapter);
                    }
                } catch (Exception ignored) {
                }
            }
        };
        ProgressObserver<MainMasterChannelResponses> observer =
                new ProgressObserver<>(context, listener, true);
        ApiMethods.getClassObjectInfoListResponses(observer, localDataManager.getApiUrlType(), member_id, status, size_page, page, id);
    }
}
