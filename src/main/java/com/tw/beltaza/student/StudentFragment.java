/*
 * Student area screen: a ViewPager with four tabs (learning history, tasks, notes and favorites)
 * linked to a TabLayout. It logs a Firebase "member_view" event when its view is created and when
 * the page changes. Callers move it with classList and goOngoingCourse. A caller can also set a
 * flag beforehand so the learning tab is created in its going-learning mode. The pager adapter
 * stores the learning fragment it creates in a public field, which goOngoingCourse then uses.
 */
package com.tw.beltaza.student;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;
import com.tw.beltaza.StudentNoteFragment;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.student.fragment.LearnExperienceFragment;
import com.tw.beltaza.student.fragment.StudentClassFragment;
import com.tw.beltaza.student.fragment.StudentFavoriteFragment;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;

public class StudentFragment extends BaseFragment {


    public static StudentFragment newInstance() {
        return new StudentFragment();
    }

    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    private FirebaseManager firebaseManager;

    private LocalDataManager localDataManager;

    private boolean isGoingLearning = false;
    public LearnExperienceFragment learnExperienceFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both managers are fetched before setView and the first event, because
        // sendMemberViewEvent relies on firebaseManager.
        firebaseManager = FirebaseManager.getInstance(context);
        localDataManager = LocalDataManager.getInstance(getContext());
        setView(view);
        sendMemberViewEvent("learn_info");
    }

    private void setView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.student_view_page);
        mViewPager.setAdapter(new SamplePagerAdapter(getChildFragmentManager(), getContext()));
        mViewPager.setCurrentItem(0);
        // With four pages and a limit of 3, every page stays loaded whichever page is showing.
        mViewPager.setOffscreenPageLimit(3);

        tabLayout = (TabLayout) view.findViewById(R.id.student_tab_layout);
        tabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 sends "favorite", page 2 sends "member_info", and page 3 sends no event.
                if (position == 0) {
                    sendMemberViewEvent("learn_info");
                } else if (position == 1) {
                    sendMemberViewEvent("favorite");
                } else if (position == 2) {
                    sendMemberViewEvent("member_info");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Switches to page 1, the tasks tab.
     */
    public void classList() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Read only when the learning page is created, so it must be set before that happens. getItem
     * clears it once used.
     */
    public void setGoingLearning(boolean goingLearning) {
        isGoingLearning = goingLearning;
    }

    /**
     * Shows page 0 and then asks the learning fragment to open its ongoing-course page, but only
     * if that fragment has been created.
     */
    public void goOngoingCourse() {
        mViewPager.setCurrentItem(0);
        if (mViewPager.getAdapter() != null && learnExperienceFragment != null) {
            learnExperienceFragment.goLearningCoursePage();
        }
    }

    private class SamplePagerAdapter extends FragmentPagerAdapter {
        private Context context;

        public SamplePagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "學習歷程";
                case 1:
                    return "我的任務";
                case 2:
                    return "我的筆記";
                case 3:
                    return "我的收藏";
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Keeps this reference for goOngoingCourse. The flag is then cleared, so a
                    // later re-creation of the page starts in normal mode.
                    learnExperienceFragment = LearnExperienceFragment.instance(isGoingLearning);
                    if (isGoingLearning) {
                        isGoingLearning = false;
                    }
                    return learnExperienceFragment;
                case 1:
                    return StudentClassFragment.instance();
                case 2:
                    return new StudentNoteFragment();
                case 3:
                    return StudentFavoriteFragment.instance();
                default:
                    return LearnExperienceFragment.instance(isGoingLearning);

            }
        }

        /**
         * Must match the cases handled by getPageTitle and getItem.
         */
        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Logs a "member_view" event, with the page name stored under the key "item".
     */
    private void sendMemberViewEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("item", name);
        fireBaseEvent("member_view", bundle);
    }

    private void fireBaseEvent(String eventName, Bundle p) {
        firebaseManager.sendFirebaseLogEvent(eventName, p);
    }
}
