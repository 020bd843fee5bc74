/*
 * Shows a student's class list in two tabs, ongoing (status "1") and expired (status "2"). Each
 * tab is fetched one page at a time through ApiMethods.getStudentClassList, using the stored API
 * type and user id. onResume selects the first tab and requests page 1 of both statuses. Each
 * response updates its tab's count label, but only the response that matches the current
 * class_status fills the list, builds a new adapter and advances page. Tab clicks restart one
 * status at page 1, and the load-more listener appends later pages for the selected status. All
 * these callbacks share mDataset, page and class_status.
 */
package com.tw.beltaza.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.responses.StudentClassListResponses;
import com.tw.beltaza.responses.data.StudentClassListData;
import com.tw.beltaza.responses.data.StudentClassListItem;
import com.tw.beltaza.student.StudentClassActivity;
import com.tw.beltaza.student.adapter.StudentClassListAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudentClassFragment extends BaseFragment {

    private LocalDataManager localDataManager;
    private TextView class_open;
    private TextView class_end;
    private TextView class_nothing;
    private SwipeRecyclerView recycle_view;
    private List<StudentClassListData> mDataset;
    private StudentClassListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page number to request. It is reset to 1 on resume and on each tab click, and raised by
     * one after each filled first page or appended page, so after the first page of 30 it is 2.
     */
    private int page = 1;
    /**
     * Page size, sent to the server as a string.
     */
    private String perPage = "30";
    /**
     * Selected tab, "1" for ongoing and "2" for expired. Callbacks compare against it when they
     * run, so a response for the other status only updates that status's label.
     */
    private String class_status = "1";
    /**
     * Top-level response items kept from non-empty first-page fetches. Both lists are recreated on
     * each onResume.
     */
    private ArrayList<StudentClassListItem> openClass;
    private ArrayList<StudentClassListItem> endClass;
    private RelativeLayout click_info;
    private RelativeLayout grade_lin;
    private ImageView btn_info;

    /**
     * Factory that returns a new fragment with no arguments set.
     */
    public static StudentClassFragment instance() {
        StudentClassFragment view = new StudentClassFragment();
        Bundle newBundle = new Bundle();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once and used by every request for the API type and user id.
        localDataManager = LocalDataManager.getInstance(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is created only when absent, so a list from an earlier visit stays until a
        // fetch replaces it.
        if (mDataset == null) {
            mDataset = new ArrayList<>();
        }
        openClass = new ArrayList<>();
        endClass = new ArrayList<>();
        // Paging and the tab selection are reset before both requests, because each request reads
        // page when it is sent. Both go out with page 1, and only the status "1" callback will
        // advance page.
        page = 1;
        class_status = "1";
        class_open.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        class_end.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b));
        // Both statuses are requested so that both tab labels get their totals. The two responses
        // may arrive in either order.
        getOpenClassListResponses("1");
        getEndClassListResponses("2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_student_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because setView attaches listeners to the views it looks up.
        initView(view);
        setView();
    }

    private void initView(View view) {
        class_open = view.findViewById(R.id.class_open);
        class_end = view.findViewById(R.id.class_end);
        class_nothing = view.findViewById(R.id.class_nothing);
        click_info = view.findViewById(R.id.click_student_class_info);
        recycle_view = view.findViewById(R.id.student_class_recycle_view);
        grade_lin = view.findViewById(R.id.grade_lin);
        btn_info = view.findViewById(R.id.btn_info);
    }

    private void setView() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        recycle_view.addFooterView(loadMoreView); // 添加为Footer。
        recycle_view.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听
        recycle_view.setLayoutManager(layoutManager);

        // Tapping the panel itself or btn_info both toggle grade_lin through setInfoShow, so
        // tapping the shown panel hides it again.
        grade_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfoShow();
            }
        });

        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfoShow();
            }
        });

        class_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                class_open.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                class_end.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b));
                page = 1;
                class_status = "1";
                // loadMoreFinish(true, false) marks the data as empty with nothing more to load,
                // which keeps the footer idle until the new first page arrives and calls
                // loadMoreFinish(false, true).
                recycle_view.loadMoreFinish(true, false);
                getOpenClassListResponses(class_status);
            }
        });
        class_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                class_open.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b));
                class_end.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                page = 1;
                class_status = "2";
                recycle_view.loadMoreFinish(true, false);
                getEndClassListResponses(class_status);
            }
        });
    }

    // 加载更多的监听
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests the current page for the selected tab; the two branches differ only in the
            // status they send. page rises only after a "0000" response, so after a failed request
            // the next load-more asks for the same page again.
            if (class_status.equals("1")) {
                ObserverOnNextListener observer = new ObserverOnNextListener<StudentClassListResponses>() {
                    @Override
                    public void onNext(StudentClassListResponses cc) {
                        if (cc.getCode().equals("0000")) {
                            page = page + 1;
                            mDataset.addAll(cc.getItems().get(0).getObjects());
                            // Worked example: with 30 rows shown and 30 new ones, mDataset grows
                            // to 60 and the inserted range starts at 60 - 30 = 30 with a count of
                            // 30.
                            adapter.notifyItemRangeInserted(mDataset.size() - cc.getItems().get(0).getObjects().size(), cc.getItems().get(0).getObjects().size());
                            // A non-empty page keeps load-more enabled. Paging stops only when the
                            // server returns a page with no rows.
                            if (cc.getItems().get(0).getObjects().size() != 0) {
                                recycle_view.loadMoreFinish(false, true);
                            } else {
                                recycle_view.loadMoreFinish(true, false);
                            }
                        }
                    }
                };

                ApiMethods.getStudentClassList(new ProgressObserver(getContext(),
                                observer, true),
                        localDataManager.getApiUrlType(),
                        localDataManager.getUserId(),
                        String.valueOf(page),
                        perPage,
                        class_status);

            }
            // Same flow for the expired tab.
            if (class_status.equals("2")) {
                ObserverOnNextListener observer = new ObserverOnNextListener<StudentClassListResponses>() {
                    @Override
                    public void onNext(StudentClassListResponses cc) {
                        if (cc.getCode().equals("0000")) {
                            page = page + 1;
                            mDataset.addAll(cc.getItems().get(0).getObjects());
                            adapter.notifyItemRangeInserted(mDataset.size() - cc.getItems().get(0).getObjects().size(), cc.getItems().get(0).getObjects().size());
                            if (cc.getItems().get(0).getObjects().size() != 0) {
                                recycle_view.loadMoreFinish(false, true);
                            } else {
                                recycle_view.loadMoreFinish(true, false);
                            }
                        }
                    }
                };

                ApiMethods.getStudentClassList(new ProgressObserver(getContext(),
                                observer, true),
                        localDataManager.getApiUrlType(),
                        localDataManager.getUserId(),
                        String.valueOf(page),
                        perPage,
                        class_status);

            }
        }
    };

    /**
     * Fetches one page of ongoing classes at the current page. When rows come back, the ongoing
     * label always gets the server total. Only when that tab is selected does the callback replace
     * mDataset, build a new adapter and advance page. When no rows come back, the empty message is
     * shown only if that tab is selected.
     */
    private void getOpenClassListResponses(String status) {
        ObserverOnNextListener observer = new ObserverOnNextListener<StudentClassListResponses>() {
            @Override
            public void onNext(StudentClassListResponses cc) {
                if (cc.getCode().equals("0000")) {
                    if (cc.getItems().get(0).getObjects().size() == 0) {
                        if (class_status.equals("1")) {
                            class_nothing.setVisibility(View.VISIBLE);
                            recycle_view.setVisibility(View.GONE);
                            recycle_view.loadMoreFinish(true, false);
                        }
                    } else {
                        openClass.add(cc.getItems().get(0));
                        class_open.setText("進行中（" + cc.getItems().get(0).getTotal() + "）");
                        if (class_status.equals("1")) {
                            recycle_view.setVisibility(View.VISIBLE);
                            class_nothing.setVisibility(View.GONE);
                            page = page + 1;
                            // mDataset now refers to the response's list, and later load-more
                            // pages are appended through this field. A new adapter is built on
                            // every fill instead of reusing the old one.
                            mDataset = cc.getItems().get(0).getObjects();
                            adapter = new StudentClassListAdapter(getContext(), mDataset);
                            adapter.setOnItemClickListener(new StudentClassListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getContext(), StudentClassActivity.class);
                                    // The click handler reads mDataset at click time, so it also
                                    // sees rows that load-more appended.
                                    intent.putExtra("id", mDataset.get(position).getId());
                                    intent.putExtra("type",mDataset.get(position).getType());
                                    startActivity(intent);
                                }
                            });
                            recycle_view.setAdapter(adapter);
                            // (false, true) re-enables load-more after a non-empty first page.
                            recycle_view.loadMoreFinish(false, true);
                        }
                    }
                }
            }
        };

        ApiMethods.getStudentClassList(new ProgressObserver(getContext(),
                        observer, true),
                localDataManager.getApiUrlType(),
                localDataManager.getUserId(),
                String.valueOf(page),
                perPage,
                status);
    }

    /**
     * Same flow as getOpenClassListResponses for the expired status, updating the expired label
     * and endClass instead.
     */
    private void getEndClassListResponses(String status) {
        ObserverOnNextListener observer = new ObserverOnNextListener<StudentClassListResponses>() {
            @Override
            public void onNext(StudentClassListResponses cc) {
                if (cc.getCode().equals("0000")) {
                    if (cc.getItems().get(0).getObjects().size() == 0) {
                        if (class_status.equals("2")) {
                            class_nothing.setVisibility(View.VISIBLE);
                            recycle_view.setVisibility(View.GONE);
                            recycle_view.loadMoreFinish(true, false);
                        }
                    } else {
                        class_end.setText("已過期（" + cc.getItems().get(0).getTotal() + "）");
                        endClass.add(cc.getItems().get(0));
                        if (class_status.equals("2")) {
                            recycle_view.setVisibility(View.VISIBLE);
                            class_nothing.setVisibility(View.GONE);
                            page = page + 1;
                            mDataset = cc.getItems().get(0).getObjects();
                            adapter = new StudentClassListAdapter(getContext(), mDataset);
                            adapter.setOnItemClickListener(new StudentClassListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getContext(), StudentClassActivity.class);
                                    intent.putExtra("id", mDataset.get(position).getId());
                                    // Only the id extra is passed for expired classes.
                                    startActivity(intent);
                                }
                            });
                            recycle_view.setAdapter(adapter);
                            recycle_view.loadMoreFinish(false, true);
                        }
                    }
                }
            }
        };

        ApiMethods.getStudentClassList(new ProgressObserver(getContext(),
                        observer, true),
                localDataManager.getApiUrlType(),
                localDataManager.getUserId(),
                String.valueOf(page),
                perPage,
                status);
    }

    /**
     * Toggles grade_lin between visible and gone.
     */
    private void setInfoShow(){
        if(grade_lin.getVisibility()== View.VISIBLE){
            grade_lin.setVisibility(View.GONE);
        } else{
            grade_lin.setVisibility(View.VISIBLE);
        }
    }
}
