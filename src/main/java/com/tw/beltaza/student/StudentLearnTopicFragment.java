/*
 * Shows a text passed in as the "content" argument inside a scroll view, or a placeholder view
 * when that text is empty. newInstance puts the text in the arguments bundle, onCreate copies it
 * into a field, and onViewCreated decides which of the two views is visible.
 */
package com.tw.beltaza.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tw.beltaza.R;
import com.tw.beltaza.util.MyScroollView;

public class StudentLearnTopicFragment extends Fragment {
    private String content = "";
    private TextView information, nothing;
    private  MyScroollView scroll_view;

    public StudentLearnTopicFragment() {

    }

    /**
     * Create the fragment through this factory: onCreate reads getArguments() directly, and the
     * arguments survive when the fragment is recreated.
     */
    public static StudentLearnTopicFragment newInstance(String content) {
        StudentLearnTopicFragment fragment = new StudentLearnTopicFragment();
        Bundle args = new Bundle();
        args.putString("content", content);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null argument leaves content as the empty string, so the placeholder is shown instead.
        if(getArguments().getString("content") != null){
            content = getArguments().getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_learn_topic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        information = view.findViewById(R.id.information);
        nothing = view.findViewById(R.id.nothing);
        scroll_view = view.findViewById(R.id.scroll_view);
        // The two views are set on both branches, so each path fully decides which one is visible.
        if(content.equals("")){
            scroll_view.setVisibility(View.GONE);
            nothing.setVisibility(View.VISIBLE);
        }else{
            scroll_view.setVisibility(View.VISIBLE);
            nothing.setVisibility(View.GONE);
            information.setText(content);
        }
    }

}
