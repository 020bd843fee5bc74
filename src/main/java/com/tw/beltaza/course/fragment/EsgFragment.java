/*
 * Shows a paged vertical list of course entries fetched from the ESG list API and opens the course
 * introduction screen when an entry is tapped. onViewCreated sets up a SwipeRecyclerView with a
 * load-more footer and an AllAdapter, then requests the first page. Each load-more callback
 * advances page and requests again. A successful response is copied from EsgObject into
 * MainMasterChannelObjectData and appended both to the adapter and to itemDatas. The click handler
 * indexes itemDatas by position, so the two lists must grow in step.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.adapter.AllAdapter;
import com.tw.beltaza.responses.EsgListResponse;
import com.tw.beltaza.responses.data.EsgItem;
import com.tw.beltaza.responses.data.EsgObject;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public class EsgFragment extends BaseFragment {
    public static final String TAG = EsgFragment.class.getSimpleName();
    private SwipeRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;
    private AllAdapter adapter;
    /**
     * 1-based page number sent to the API; it is advanced before the request is made and rolled
     * back if a further page fails to load.
     */
    private int page = 1;
    /**
     * Holds every item loaded so far, in display order, for the click handler to look up by
     * position.
     */
    private ArrayList<MainMasterChannelObjectData> itemDatas;
    /**
     * Both strings are passed unchanged as the status and per-page arguments of every
     * getEsgListResponses call.
     */
    private String COURSE_API_STATUS = "4";
    private String COURSE_API_PRE_PAGE = "7";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_esg, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firebaseManager = FirebaseManager.getInstance(context);
        localDataManager = LocalDataManager.getInstance(context);
        itemDatas = new ArrayList<>();
        recyclerView = view.findViewById(R.id.esg_recycle_view);
        //分頁最後一筆畫面Load More時要填滿，最下面放一個Load More的View
        DefineLoadMoreView footerView = new DefineLoadMoreView(context);
        // The same footer view is added to the list and registered as the load-more view, so the
        // library drives its loading and end states.
        recyclerView.addFooterView(footerView);
        recyclerView.setLoadMoreView(footerView);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreListener(mLoadMoreListener);// 加載更多。
        recyclerView.setOnItemClickListener(mItemClickListener);
        adapter = new AllAdapter(localDataManager, "", false, true);
        recyclerView.setAdapter(adapter);


        // Requests the first page while page is still 1.
        getSubChannelListResponse();

    }

    /**
     * 取得 course list data
     */
    private void getSubChannelListResponse() {

        ObserverOnNextListener<EsgListResponse> subscribeListener = new ObserverOnNextListener<EsgListResponse>() {
            @Override
            public void onNext(EsgListResponse result) {
                Log.d(TAG, "onNext: " + result.toString());
                if (result.getSuccess()) {

                    ArrayList<MainMasterChannelObjectData> dataList = new ArrayList<>();
                    // Only the first element of the response's items is read. A non-empty objects
                    // list is appended and reported with loadMoreFinish(false, true), which keeps
                    // load-more enabled; an empty list reports the end with loadMoreFinish(true,
                    // false), so no further pages are requested.
                    if (result.getItems().get(0).getObjects().size() > 0) {
                        for (EsgObject data : result.getItems().get(0).getObjects()) {
                            MainMasterChannelObjectData dataItem = new MainMasterChannelObjectData();
                            dataItem.setId(data.getId());
                            dataItem.setTitle(data.getTitle());
                            dataItem.setImageUrl(data.getImageUrl());
                            dataItem.setNums(data.getNums());
                            dataItem.setTotalTime(data.getTotalTime());
                            dataItem.setLearnStatus(data.getLearnStatus());
                            dataItem.setClass_date(data.getClassDate());
                            dataItem.setType(data.getType());
                            dataList.add(dataItem);
                        }

                        // The adapter and itemDatas receive the same list in the same order, so
                        // adapter position n refers to itemDatas entry n.
                        adapter.addDatas(dataList);
                        itemDatas.addAll(dataList);
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                    }
                } else {

                    // On a failed further page the page counter is rolled back, so the next
                    // load-more asks for the same page again.
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    // A failure on the first page only shows the toast, because page 1 has nothing
                    // to roll back to.
                    if (page > 1) {
                        page = page - 1;
                        recyclerView.loadMoreFinish(false, true);
                    }
                }

            }
        };

        // Sends the current page as a string; for example, after two load-more callbacks page is 3
        // and "3" is sent.
        ApiMethods.getEsgListResponses(new ProgressObserver(EsgFragment.this.requireContext(), subscribeListener, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), COURSE_API_STATUS, String.valueOf(page), COURSE_API_PRE_PAGE);
    }

    //點下子頻道選項
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The tapped position indexes itemDatas, and the course is opened with
            // "courseOrPromote" set to "course" and the item's id.
            Intent intent = new Intent(context, CourseIntroductionActivity.class);
            intent.putExtra("courseOrPromote", "course");
            intent.putExtra("id", itemDatas.get(position).getId());
            startActivity(intent);
        }
    };

    // 加載更多
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            Log.d(TAG, "onLoadMore: ");

            // The counter is advanced before the request, so the request asks for the next page;
            // for example, page goes from 1 to 2 and getSubChannelListResponse sends "2".
            page = page + 1;
            getSubChannelListResponse();
        }
    };


    /**
     * Packs the channel type, id and title under the keys "type", "id" and "title" and logs them
     * as a "channel_click" event.
     */
    private void sendChannelClickEvent(String channelType, String itemId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type", channelType);
        bundle.putString("id", itemId);
        bundle.putString("title", title);
        fireBaseEvent("channel_click", bundle);
    }

    private void fireBaseEvent(String eventName, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(eventName, bundle);
    }
}
