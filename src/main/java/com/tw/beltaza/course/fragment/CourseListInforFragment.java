/*
 * Displays one block of text passed in through fragment arguments. instance builds a new fragment,
 * stores the string under "data" and records the fragment in a static field, replacing any earlier
 * one. onViewCreated reads that argument back into the information TextView. It calls
 * getArguments() without a null check, so the fragment must be created through instance or
 * otherwise given arguments.
 */
package com.tw.beltaza.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.adapter.CourseListInforAdapter;

public class CourseListInforFragment extends BaseFragment {
    private String stringData;

    private RecyclerView recycle_view;
    private CourseListInforAdapter courseListInforAdapter;
    private LinearLayoutManager layoutManager;
    private static CourseListInforFragment courseListInforFragment;

    private TextView information;

    /**
     * The string is stored with putSerializable and read back with getString, which works because
     * the stored object is a String.
     */
    public static CourseListInforFragment instance(String data){
        courseListInforFragment = new CourseListInforFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        courseListInforFragment.setArguments(bundle);
        return courseListInforFragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_list_infor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null "data" value leaves the TextView empty instead of failing.
        stringData = getArguments().getString("data");

        information = view.findViewById(R.id.information);
        information.setText(stringData);

    }


}
