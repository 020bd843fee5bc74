/*
 * Hosts an OptionalCourseFragment below a toolbar. The toolbar title comes from the intent's
 * "title" extra, and its back icon finishes the activity.
 */
package com.tw.beltaza.student;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.OptionalCourseFragment;

public class OptionalCourseActivity extends BaseActivity {
    private static final String TAG = "OptionalCourseActivity";

    private FrameLayout layout_option_course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional_course);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_option_course = findViewById(R.id.layout_option_course);
        // replace, rather than add, leaves only the new fragment in the container each time
        // onCreate runs, including after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_option_course,new OptionalCourseFragment()).commit();
    }

}
