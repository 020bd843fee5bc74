/*
 * Shows a class's course units in a vertical list that starts from a list handed in through the
 * fragment arguments and grows page by page from the server as the user scrolls. newInstance packs
 * the list, a pass type and a class id into the arguments, and onCreate reads them back.
 * onViewCreated then builds the list, or an empty-state message, and wires the load-more footer.
 * Scrolling to the end calls loadMore, which raises page and calls getStudentTotalCourse, whose
 * reply appends to the shared courseListObject and updates the isLoading and hasMore flags that
 * gate the next request. Tapping a unit opens CourseContentActivity unless the account is marked
 * overdue.
 */
package com.tw.beltaza.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.responses.StudentCourseResponses;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.student.adapter.StudentSingleClassAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.List;

public class StudentSingleClassFragment extends Fragment {

    /**
     * Shared by the adapter and the paging reply: rows appended here are what the list shows after
     * notifyDataSetChanged.
     */
    private List<CourseListObject> courseListObject;

    private LinearLayoutManager layoutManager;
    private StudentSingleClassAdapter adapter;
    private SwipeRecyclerView recycle_view;
    private TextView class_nothing;
    /**
     * Chooses the empty-state text ("2" or "3") and is passed to the adapter; it stays empty if
     * the argument is missing.
     */
    private String pass_type = "";
    private LocalDataManager localDataManager ;

    /**
     * The handed-in list counts as page 1, so the first loadMore asks for page 2, and each later
     * scroll asks for the next page.
     */
    private int page = 1;
    private String per_page = "30";
    /**
     * Together with hasMore, this gates onLoadMore: a request starts only when none is in flight
     * and the last reply said more rows exist.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private String classId = "";

    public static StudentSingleClassFragment newInstance(List<CourseListObject> courseListObjects,String passType,String classId) {
        StudentSingleClassFragment fragment = new StudentSingleClassFragment();
        Bundle bundle = new Bundle();
        // The cast to Serializable throws ClassCastException if the list's concrete type is not
        // serializable.
        bundle.putSerializable("listObjects", (Serializable) courseListObjects);
        bundle.putString("pass_type", passType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is copied only if present, so the field defaults above survive a missing
        // key.
        if ((List<CourseListObject>) getArguments().getSerializable("listObjects") != null) {
            courseListObject = (List<CourseListObject>) getArguments().getSerializable("listObjects");
        }
        if (getArguments().getString("pass_type") != null) {
            pass_type = getArguments().getString("pass_type");
        }
        if (getArguments().getString("classId") != null) {
            classId = getArguments().getString("classId");
        }

        localDataManager = LocalDataManager.getInstance(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_single_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycle_view = (SwipeRecyclerView) view.findViewById(R.id.single_class_recycle_view);
        class_nothing = (TextView) view.findViewById(R.id.class_nothing);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);

                // 新增加载更多的View。
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getContext());
        recycle_view.addFooterView(loadMoreView);
        recycle_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("StudentSingleClassFragment", "onLoadMore triggered");
                if (!isLoading && hasMore) {
                    loadMore();
                }
            }
        });
        // Before any request the footer is told loading is done and more data may exist, so the
        // first scroll to the end can fire onLoadMore.
        recycle_view.loadMoreFinish(false,true);


        // With an empty list only the message is shown and no adapter is set on the list.
        if (courseListObject.size() == 0) {
            if (pass_type.equals("2")) {
                class_nothing.setText("目前沒有未閱讀的單元");
            }

            if (pass_type.equals("3")) {
                class_nothing.setText("目前沒有未測驗的單元");
            }

            class_nothing.setVisibility(View.VISIBLE);
        } else {
            class_nothing.setVisibility(View.GONE);
            adapter = new StudentSingleClassAdapter(getContext(), courseListObject,pass_type);
            adapter.setOnItemClickListener(new StudentSingleClassAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, CourseListObject childBean) {
                    // An overdue account only gets a toast and nothing is opened.
                    if (localDataManager.getMemberIsOverdue())
                        Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                    else {

                        Log.d("StudentSingleClassFragm", "courseListObject.getKind(): " + childBean.getKind());
                        Intent intent = new Intent(getContext(), CourseContentActivity.class);
                        // Kind "2" opens the content screen in podcast mode keyed by "id"; any
                        // other kind opens it as "single" with the unit id under "channel_id" plus
                        // the tapped position.
                        if (childBean.getKind().equals("2")) {
                            intent.putExtra("type", "type_cw_podcast");
                            intent.putExtra("id", childBean.getId());
                            startActivity(intent);
                        } else {
                            intent.putExtra("type", "single");
                            intent.putExtra("channel_id", childBean.getId());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                }
            });
            recycle_view.setAdapter(adapter);

        }
    }

    private void loadMore() {
        Log.d("StudentSingleClassFragment", "loadMore called, page: " + page);
        // Set before the request so further scroll events during the call are ignored by
        // onLoadMore.
        isLoading = true;
        page++;
        getStudentTotalCourse();
    }

    private void getStudentTotalCourse() {
        Log.d("StudentSingleClassFragment", "getStudentTotalCourse called, page: " + page);
        ObserverOnNextListener<StudentCourseResponses> observerOnNextListener = new ObserverOnNextListener<StudentCourseResponses>() {
            @Override
            public void onNext(StudentCourseResponses studentCourseResponses) {
                Log.d("StudentSingleClassFragment", "API response received");
                // Only code "0000" counts as success; any other code sets hasMore to false, so
                // paging stops for the life of this view.
                if(studentCourseResponses.getCode().equals("0000")){
                    // Only the first element of items is read: its object list holds the page rows
                    // and its total holds the server-side count.
                    if(studentCourseResponses.getItems().get(0).getObject().size() != 0){
                        List<CourseListObject> newData = studentCourseResponses.getItems().get(0).getObject();
                        // Integer.parseInt throws NumberFormatException if total is not a plain
                        // decimal number.
                        int totalCount = Integer.parseInt(studentCourseResponses.getItems().get(0).getTotal());

                        courseListObject.addAll(newData);
                        adapter.notifyDataSetChanged();

                        // The count includes the handed-in first page: with 30 handed in and a
                        // total of 75, page 2 adds 30 to give 60 < 75, so there is more, and page
                        // 3 adds 15 to give 75, so there is no more.
                        hasMore = courseListObject.size() < totalCount;
                        isLoading = false;
                        recycle_view.loadMoreFinish(false, hasMore);
                        
                        if (courseListObject.size() > 0) {
                            class_nothing.setVisibility(View.GONE);
                        }
                        
                        Log.d("StudentSingleClassFragment", "Data loaded: " + newData.size() + " items, total: " + totalCount + ", hasMore: " + hasMore);
                    }else{
                        // An empty page is taken as the end of the data, even if the total
                        // suggested otherwise.
                        hasMore = false;
                        isLoading = false;
                        recycle_view.loadMoreFinish(false, false);
                        Log.d("StudentSingleClassFragment", "No more data available");
                    }
                } else {
                    hasMore = false;
                    isLoading = false;
                    recycle_view.loadMoreFinish(false, false);
                    Log.d("StudentSingleClassFragment", "API error: " + studentCourseResponses.getCode());
                }
            }
        };

        ProgressObserver<StudentCourseResponses> progressObserver = new ProgressObserver<>(getContext(), observerOnNextListener, false);
        // Page number and page size go as strings; per_page stays "30" for every request.
        ApiMethods.getStudentCourse(progressObserver, localDataManager.getApiUrlType(), classId, localDataManager.getUserId(), "1", String.valueOf(page), per_page);
    }
}
