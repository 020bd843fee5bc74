/*
 * Shows a paged list of course sets from the server and opens a course introduction when a row is
 * tapped. onViewCreated wires a SwipeRecyclerView with a load-more footer and requests page 1.
 * Each time the list reaches its end, the page number goes up and the next request is made. The
 * response listener turns the rows of the first response item into adapter rows and appends them
 * to both the adapter and itemDatas, then tells the list whether more may be loaded. On a failed
 * load-more request the page number goes back down so the same page is asked for again.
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
import com.tw.beltaza.responses.OptionChannelResponses;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.responses.data.OptionChannelItemObject;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

/**
 * The optional (elective) course sets, for members with the optional permission: a paged list
 * from optional/course-set/list; a row opens the course introduction.
 */
public class OptionalCourseFragment extends BaseFragment {
    public static final String TAG = OptionalCourseFragment.class.getSimpleName();
    private static final String COURSE_API_STATUS = "4";
    /**
     * Both values are sent as strings; at 10 rows per request, the third load asks for page "3".
     */
    private static final String COURSE_API_PER_PAGE = "10";

    private SwipeRecyclerView recyclerView;
    private LocalDataManager localDataManager;
    private AllAdapter adapter;
    /**
     * The page is 1-based and is read when each request is built. It goes up before a load-more
     * request and back down if that request fails.
     */
    private int page = 1;
    /** The adapter's rows, to map a tapped position back to its course set id. */
    private final ArrayList<MainMasterChannelObjectData> itemDatas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_optional_course, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localDataManager = LocalDataManager.getInstance(requireContext());
        recyclerView = view.findViewById(R.id.recycler_view);
        DefineLoadMoreView footerView = new DefineLoadMoreView(requireContext());
        recyclerView.addFooterView(footerView);
        recyclerView.setLoadMoreView(footerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The increment has to come before the call, because getOptionalCourseList reads page to
        // build its request.
        recyclerView.setLoadMoreListener(() -> {
            page = page + 1;
            getOptionalCourseList();
        });
        recyclerView.setOnItemClickListener(itemClickListener);
        adapter = new AllAdapter(localDataManager, "", false, true);
        recyclerView.setAdapter(adapter);
        // This is the first request, made with page 1.
        getOptionalCourseList();
    }

    private void getOptionalCourseList() {
        ObserverOnNextListener<OptionChannelResponses> listener = result -> {
            Log.d(TAG, "onNext: " + result);
            // A failed page 1 only shows the message. A failed later page also restores page and
            // finishes load-more with hasMore true, so scrolling to the end retries that page.
            if (!result.getSuccess()) {
                Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                if (page > 1) {
                    page = page - 1;
                    recyclerView.loadMoreFinish(false, true);
                }
                return;
            }
            ArrayList<MainMasterChannelObjectData> dataList = new ArrayList<>();
            // Only the first response item's objects are read. A null or empty item list, or null
            // objects, produces an empty page.
            if (result.getItems() != null && !result.getItems().isEmpty() && result.getItems().get(0).getObjects() != null) {
                for (OptionChannelItemObject data : result.getItems().get(0).getObjects()) {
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
            }
            // An empty page ends paging (hasMore false). dataEmpty is true only when nothing was
            // ever loaded, for example when page 1 comes back empty.
            if (dataList.isEmpty()) {
                recyclerView.loadMoreFinish(itemDatas.isEmpty(), false);
            } else {
                // The adapter and itemDatas get the same rows in the same order, which keeps tap
                // positions valid. hasMore stays true even for a short page, so one more request
                // that comes back empty ends paging.
                adapter.addDatas(dataList);
                itemDatas.addAll(dataList);
                recyclerView.loadMoreFinish(false, true);
            }
        };
        ApiMethods.getOptionalChannelResponses(new ProgressObserver<>(requireContext(), listener, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), COURSE_API_STATUS,
                COURSE_API_PER_PAGE, String.valueOf(page));
    }

    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
            intent.putExtra("courseOrPromote", "course");
            // The position indexes itemDatas, so this depends on itemDatas matching the adapter's
            // row order.
            intent.putExtra("id", itemDatas.get(position).getId());
            startActivity(intent);
        }
    };
}
