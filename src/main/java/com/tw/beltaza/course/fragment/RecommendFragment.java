/*
 * Shows a horizontal list of courses related to a given course, and opens a course's introduction
 * screen on tap. The instance factory stores the course id and URL type in the fragment's
 * arguments. onViewCreated reads them back and requests the recommendation list from ApiMethods.
 * When the response arrives, only the related course set of its first item is given to
 * LearnThisCourseAdapter. A tap starts CourseIntroductionActivity with the tapped course's id.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.adapter.LearnThisCourseAdapter;
import com.tw.beltaza.responses.data.RecommendCourseResponse;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

/**
 * 推荐课程列表
 */
public class RecommendFragment extends BaseFragment {
    /**
     * Each call to instance overwrites this with the newly built fragment.
     */
    private static RecommendFragment recommendFragment;

    private LearnThisCourseAdapter learnThisCourseAdapter;
    // View
    private RecyclerView learnThis_recycle_view;
    private LinearLayoutManager layoutManager;
    /**
     * Start out empty and are replaced in onViewCreated with the values from the arguments.
     */
    private String courseId = "";
    private String urlType = "";

    /**
     * The arguments are stored under the keys "id" and "type". onViewCreated reads them with
     * getArguments(), so a fragment built only with the empty constructor has no arguments to
     * read.
     */
    public static RecommendFragment instance(String id,String urlType) {
        recommendFragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", urlType);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    public RecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recommend_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseId = getArguments().getString("id");
        urlType = getArguments().getString("type");
        learnThis_recycle_view = view.findViewById(R.id.recycle_view);
        layoutManager = new LinearLayoutManager(getContext());
        // Related courses scroll sideways rather than down.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        learnThis_recycle_view.setLayoutManager(layoutManager);
        getData(courseId);
    }

    private void getData(String courseId) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<RecommendCourseResponse>() {
            @Override
            public void onNext(final RecommendCourseResponse recommendCourseResponse) {
                try {
                    // Only items.get(0) is used. An empty item list throws here, and the catch
                    // block below means no adapter is set.
                    learnThisCourseAdapter = new LearnThisCourseAdapter(recommendCourseResponse.getItems().get(0).getRelatedCourseSet());
                    learnThisCourseAdapter.setOnItemClickListener(new LearnThisCourseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(context, CourseIntroductionActivity.class);
                            // Tells CourseIntroductionActivity this is a regular course; only the
                            // id is passed, unlike the promo list's many extras.
                            intent.putExtra("courseOrPromote","course");
                            intent.putExtra("id", recommendCourseResponse.getItems().get(0).getRelatedCourseSet().get(position).getId());
                            context.startActivity(intent);
                        }
                    });
                    learnThis_recycle_view.setAdapter(learnThisCourseAdapter);
                } catch (Exception e) {
                }
            }
        };
        // The URL type is passed before the course id, matching the order of the ApiMethods
        // parameters.
        ApiMethods.getRecommendCourseListResponses(
                new ProgressObserver<RecommendCourseResponse>(getContext(), observerOnNextListener, true),
                urlType,courseId
        );
    }
}
