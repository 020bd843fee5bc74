/*
 * Lists a student's classes for one class id, requested through ApiMethods.getStudentCourseSet
 * with the fixed value "2" in pages of 30. Every page is appended to one list that a single
 * adapter shows. newInstance stores classId in the arguments and onCreate reads it back, so the
 * fragment must be built through newInstance. The view setup requests page 1, and the load-more
 * listener requests further pages while isLoading and hasMore allow it.
 */
package com.tw.beltaza.student.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.responses.StudentClassResponses;
import com.tw.beltaza.responses.data.StudentClassData;
import com.tw.beltaza.responses.data.StudentClassItem;
import com.tw.beltaza.student.adapter.StudentAllClassAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudentNoPassClassFragment extends BaseFragment {
    private String classId;
    /**
     * Rows from all loaded pages. The adapter receives this list once and is refreshed after each
     * append.
     */
    private List<StudentClassData> noPassClass = new ArrayList<>();
    private SwipeRecyclerView recycle_view;
    private TextView no_pass_class_nothing;
    private StudentAllClassAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int page = 1;
    private String perPage = "30";
    /**
     * isLoading is true while a request is in flight, so load-more cannot start a second one.
     * hasMore turns false once the loaded rows reach the server total.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;

    public static StudentNoPassClassFragment newInstance(String classId) {
        StudentNoPassClassFragment fragment = new StudentNoPassClassFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built by newInstance; otherwise
        // this line throws NullPointerException.
        classId = getArguments().getString("classId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_no_pass_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycle_view = view.findViewById(R.id.no_pass_class_recycle_view);
        no_pass_class_nothing = view.findViewById(R.id.no_pass_class_nothing);
        layoutManager = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(layoutManager);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getContext());
        recycle_view.addFooterView(loadMoreView);

        recycle_view.setLoadMoreListener(() -> {
            if (!isLoading && hasMore) {
                // page is raised before the request, and the callback lowers it again if the
                // response code is not "0000".
                page++;
                getStudentNoPassClass();
            }
        });

        adapter = new StudentAllClassAdapter(getContext(), noPassClass);
        recycle_view.setAdapter(adapter);

        getStudentNoPassClass();
    }

    private void getStudentNoPassClass() {
        isLoading = true;
        ObserverOnNextListener observer = new ObserverOnNextListener<StudentClassResponses>() {
            @Override
            public void onNext(StudentClassResponses response) {
                if (response.getCode().equals("0000")) {
                    List<StudentClassData> newData = response.getItems().get(0).getObjects();
                    // total arrives as a string, and parseInt throws NumberFormatException if it
                    // is not numeric. Worked example with total 45: page 1 adds 30 rows and 30 <
                    // 45 keeps hasMore true; page 2 adds 15 rows and 45 < 45 is false, so the
                    // footer stops.
                    int total = Integer.parseInt(response.getItems().get(0).getTotal());
                    noPassClass.addAll(newData);
                    adapter.notifyDataSetChanged();
                    no_pass_class_nothing.setVisibility(noPassClass.size() == 0 ? View.VISIBLE : View.GONE);

                    hasMore = noPassClass.size() < total;
                    recycle_view.loadMoreFinish(false, hasMore);
                } else if (page > 1) {
                    page--;
                    recycle_view.loadMoreFinish(false, hasMore);
                }
                isLoading = false;
            }
        };

        // Arguments in order: API type, classId, user id, the fixed "2", the page number and the
        // page size.
        ApiMethods.getStudentCourseSet(new ProgressObserver<>(getContext(), observer, false),
                LocalDataManager.getInstance(getContext()).getApiUrlType(),
                classId,
                LocalDataManager.getInstance(getContext()).getUserId(),
                "2",
                String.valueOf(page),
                perPage);
    }
}
