/*
 * Lists all of a user's classes for a class id, loading them from the server in pages of 30 as the
 * user scrolls, and opens a class's introduction when one is tapped. onViewCreated sets up the
 * list and its load-more footer, then resets to page 1 and makes the first request. The load-more
 * listener raises page and repeats the request. getStudentAllClass appends each successful page to
 * allClass, the list the adapter also reads, and updates hasMore and isLoading, which gate further
 * requests.
 */
package com.tw.beltaza.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.StudentClassResponses;
import com.tw.beltaza.responses.data.StudentClassData;
import com.tw.beltaza.student.adapter.StudentAllClassAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudentTotalClassFragment extends BaseFragment {

    /**
     * The same list object is handed to the adapter, so it must be changed in place (clear,
     * addAll) rather than replaced if the adapter is to stay in sync.
     */
    private List<StudentClassData> allClass = new ArrayList<>();
    private String classId;
    private StudentAllClassAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeRecyclerView recycle_view;

    private int page = 1;
    /**
     * Sent with every request; hasMore comes from the total the server returns, not from this
     * size.
     */
    private String perPage = "30";
    private boolean isLoading = false;
    private boolean hasMore = true;

    public static StudentTotalClassFragment newInstance(String classId) {
        StudentTotalClassFragment fragment = new StudentTotalClassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, so classId is null unless newInstance
        // set it.
        classId = getArguments().getString("classId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_total_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycle_view = (SwipeRecyclerView) view.findViewById(R.id.total_class_recycle_view);

        layoutManager = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(layoutManager);

        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getContext());
        recycle_view.addFooterView(loadMoreView);
        recycle_view.setLoadMoreListener(() -> {
            // The guard stops overlapping requests; page is raised before the request and rolled
            // back if the reply is an error.
            if (!isLoading && hasMore) {
                page++;
                getStudentAllClass();
            }
        });

        adapter = new StudentAllClassAdapter(getContext(), allClass);
        adapter.setOnItemClickListener(new StudentAllClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
                intent.putExtra("courseOrPromote", "course");
                // The position indexes allClass directly, which holds the rows in the order their
                // pages were appended.
                intent.putExtra("id", allClass.get(position).getId());
                startActivity(intent);
            }
        });
        recycle_view.setAdapter(adapter);



        //取得使用者的所有課程
        allClass.clear();
        // Together with the clear above, this restarts paging when the view is recreated while the
        // fragment instance and its fields are kept, so no rows are duplicated.
        page = 1;
        getStudentAllClass();

    }

    private void getStudentAllClass() {
        // Set here rather than in the listener, so the initial page 1 request also blocks
        // onLoadMore until its reply arrives.
        isLoading = true;
        ObserverOnNextListener<StudentClassResponses> observerOnNextListener = new ObserverOnNextListener<StudentClassResponses>() {
            @Override
            public void onNext(StudentClassResponses studentGetClassResponses) {
                if(studentGetClassResponses.getCode().equals("0000")){
                    List<StudentClassData> newData = studentGetClassResponses.getItems().get(0).getObjects();
                    // Integer.parseInt throws NumberFormatException if total is not a plain
                    // decimal number.
                    int totalCount = Integer.parseInt(studentGetClassResponses.getItems().get(0).getTotal());

                    allClass.addAll(newData);
                    adapter.notifyDataSetChanged();

                    // For example, a total of 75 with 30 per page gives 30, 60 and then 75 rows;
                    // after the third page 75 < 75 is false, so the footer shows no more and
                    // onLoadMore stops requesting.
                    hasMore = allClass.size() < totalCount;
                    recycle_view.loadMoreFinish(false, hasMore);
                } else if (page > 1) {
                    page--;
                    recycle_view.loadMoreFinish(false, hasMore);
                }
                // Cleared on every reply; after an error code the next scroll asks for the page
                // that failed again.
                isLoading = false;
            }
        };

        ProgressObserver<StudentClassResponses> progressObserver = new ProgressObserver<>(getContext(), observerOnNextListener, false);
        // Looked up on every request, so apiUrlType and userId are read at call time.
        LocalDataManager localDataManager = LocalDataManager.getInstance(getContext());
        ApiMethods.getStudentCourseSet(progressObserver, localDataManager.getApiUrlType(), classId, localDataManager.getUserId(), "1", String.valueOf(page), perPage);
    }

}
