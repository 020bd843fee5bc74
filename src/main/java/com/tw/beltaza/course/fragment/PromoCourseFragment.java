/*
 * Shows the list of promotional courses and opens a course's introduction screen when one is
 * tapped. Once the view exists, onViewCreated gets the Firebase and local-data managers, sets up a
 * vertical list and calls getData. getData asks ApiMethods for the promo list, using the URL type
 * stored by LocalDataManager. When the response arrives, a new PromoCourseAdapter is built from
 * its items. Its click listener reads the tapped item from that same response, starts
 * CourseIntroductionActivity with that item's details, then logs a "promo_click" Firebase event
 * with the item's title and id.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.adapter.PromoCourseAdapter;
import com.tw.beltaza.responses.PromoListResponses;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

/**
 * 优惠票的课程列表展示
 */
public class PromoCourseFragment extends BaseFragment {
    /**
     * Log tag used by the visibility callbacks below.
     */
    public static final String TAG = "PromoCourseFragment";

    /**
     * Replaced with a new adapter each time a promo list response arrives.
     */
    private PromoCourseAdapter promoCourseAdapter;
    // Firebase
    private FirebaseManager firebaseManager;
    // View
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onViewCreated; getData reads the API URL type from it, so it must be assigned before
     * the request is made.
     */
    private LocalDataManager localDataManager;

    public PromoCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Only logs the visibility change; no data is reloaded here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint isVisibleToUser=" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged hidden=" + hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_promo_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both managers are fetched before getData runs, because the request needs
        // localDataManager and item clicks need firebaseManager.
        firebaseManager = FirebaseManager.getInstance(context);
        localDataManager = LocalDataManager.getInstance(context);
        recyclerView = view.findViewById(R.id.promo_course_recycle_view);
        // A vertical list, one promo course per row.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager is attached before the request, so the adapter set in onNext can lay
        // out its rows at once.
        getData();
    }

    private void getData() {
        // The response object is final so that the click listener can read items by the clicked
        // position long after onNext returns.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<PromoListResponses>() {
            @Override
            public void onNext(final PromoListResponses promoCourseResponses) {
                try {
                    promoCourseAdapter = new PromoCourseAdapter(promoCourseResponses.getItems());
                    promoCourseAdapter.setOnItemClickListener(new PromoCourseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
                            // Marks the opened screen as a promo course; RecommendFragment passes
                            // "course" under the same key.
                            intent.putExtra("courseOrPromote","promote");
                            intent.putExtra("title", promoCourseResponses.getItems().get(position).getTitle());
                            intent.putExtra("nums", promoCourseResponses.getItems().get(position).getNums());
                            intent.putExtra("total_time", promoCourseResponses.getItems().get(position).getTotal_Time());
                            intent.putExtra("id", promoCourseResponses.getItems().get(position).getId());
                            intent.putExtra("startTime", promoCourseResponses.getItems().get(position).getStartTime());
                            intent.putExtra("endTime", promoCourseResponses.getItems().get(position).getEndTime());
                            startActivity(intent);
                            // The analytics event is sent after the activity has been started,
                            // using the same item's title and id.
                            sendPromoClickEvent(promoCourseResponses.getItems().get(position).getTitle(), promoCourseResponses.getItems().get(position).getId());
                        }
                    });
                    recyclerView.setAdapter(promoCourseAdapter);
                } catch (Exception e) {
                }
            }
        };
        // 获取优惠课程的列表
        ApiMethods.getPromoListResponses(
                new ProgressObserver<PromoListResponses>(getContext(), observerOnNextListener, true),
                localDataManager.getApiUrlType()
        );
    }

    /**
     * Packs the item's title and id into a Bundle under the keys "title" and "id".
     */
    private void sendPromoClickEvent(String itemTitle, String id) {
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("title", itemTitle);
        paramsBundle.putString("id", id);
        fireBaseEvent("promo_click", paramsBundle);
    }

    /**
     * Hands the event name and Bundle on to FirebaseManager.
     */
    private void fireBaseEvent(String event, Bundle params) {
        firebaseManager.sendFirebaseLogEvent(event, params);
    }
}
