/*
 * Hosts three child screens (the main channel list, a class-object screen and a promo-course
 * screen) in one container and switches among them with a horizontal tab menu built from a string
 * array. onViewCreated adds all three children at once, showing only the first. A tap on a
 * different tab updates the adapter's selected index and calls showFragmentByTag, which shows the
 * matching child and hides the rest. onResume reads one-shot flags on the parent CourseFragment,
 * clears them, and jumps to the promo or main tab; showMainCourse and showPromoCourse do the same
 * when called directly. Tab views are reported as "course_view" events through FirebaseManager.
 */
package com.tw.beltaza.course.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.adapter.SimpleTextAdapter;
import com.tw.beltaza.util.FirebaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeltaZaCourseFragment extends BaseFragment {

    public static final String TAG = BeltaZaCourseFragment.class.getSimpleName();

    /**
     * Child tags join the child's TAG, "of" and this TAG, for example
     * "MasterChannelFragmentofBeltaZaCourseFragment", so showFragmentByTag can find each child
     * among the child fragment manager's fragments.
     */
    private final String TAG_MASTER_CHANNEL_FRAGMENT = MasterChannelFragment.TAG + "of" + TAG;
    private final String TAG_CLASS_OBJECT_FRAGMENT = ClassObjectFragment.TAG + "of" + TAG;
    private final String TAG_PROMO_COURSE_FRAGMENT = PromoCourseFragment.TAG + "of" + TAG;

    private SimpleTextAdapter simpleTextAdapter;

    private static BeltaZaCourseFragment fragment;

    private FirebaseManager firebaseManager;


    /**
     * Returns one shared instance kept in a static field: the first call creates it and every
     * later call returns that same object.
     */
    public static BeltaZaCourseFragment newInstance() {

        if (fragment == null) {
            fragment = new BeltaZaCourseFragment();
        }

        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_campus_course, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firebaseManager = FirebaseManager.getInstance(context);

        RecyclerView rvMenu = view.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));


        // Passing true makes MasterChannelFragment load the main channel list instead of the
        // sub-channel list.
        MasterChannelFragment masterChannelFragment = new MasterChannelFragment(true);
        ClassObjectFragment classObjectFragment = new ClassObjectFragment();
        PromoCourseFragment promoCourseFragment = new PromoCourseFragment();

        // All three children go into the same container in one transaction and only the first
        // stays visible, so switching tabs later only toggles visibility and each child keeps
        // whatever it has already loaded.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, masterChannelFragment, TAG_MASTER_CHANNEL_FRAGMENT)
                .add(R.id.fragment_container, classObjectFragment, TAG_CLASS_OBJECT_FRAGMENT)
                .add(R.id.fragment_container, promoCourseFragment, TAG_PROMO_COURSE_FRAGMENT)
                .show(masterChannelFragment).hide(classObjectFragment).hide(promoCourseFragment)
                .commit();

        // The order of the titles must match the switch below: index 0 is the master channel list,
        // 1 the class-object screen and 2 the promo-course screen.
        ArrayList<String> courseTypeTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.course_titles)));


        simpleTextAdapter = new SimpleTextAdapter(courseTypeTitles);
        simpleTextAdapter.setOnItemClickListener(position -> {
            // Tapping the tab that is already selected does nothing; a position above 2 moves the
            // selection without changing the visible child.
            if (position!= simpleTextAdapter.getSelectIndex()){
                simpleTextAdapter.setSelectIndex(position);
                switch (position){
                    case 0:
                        showFragmentByTag(TAG_MASTER_CHANNEL_FRAGMENT);
                        break;
                    case 1:
                        showFragmentByTag(TAG_CLASS_OBJECT_FRAGMENT);
                        break;
                    case 2:
                        showFragmentByTag(TAG_PROMO_COURSE_FRAGMENT);
                        break;
                }
            }
        });

        rvMenu.setAdapter(simpleTextAdapter);

        // The first tab is shown on creation, so it is logged at once as "channel".
        sendCourseViewEvent("channel");


    }

    /**
     * Walks every fragment the child manager holds, shows the one whose tag equals tagFragment and
     * hides all the others, all in one commit; if no tag matches, every child ends up hidden.
     */
    private void showFragmentByTag(String tagFragment){

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment.getTag().equals(tagFragment)){
                fragmentTransaction.show(fragment);
            }else {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the parent is a CourseFragment. Each flag is cleared as soon as it is read, so
        // the jump happens once per request. The promo flag is checked first, so when both are set
        // the main flag stays set until the next resume.
        if (((CourseFragment) getParentFragment()).isPromoCourseClick()) {

            ((CourseFragment) getParentFragment()).setPromoCourseClick(false);
            simpleTextAdapter.setSelectIndex(2);
            showFragmentByTag(TAG_PROMO_COURSE_FRAGMENT);
            sendCourseViewEvent("promo_course");

        } else if(((CourseFragment) getParentFragment()).isMainCourseClick()){
            ((CourseFragment) getParentFragment()).setMainCourseClick(false);
            simpleTextAdapter.setSelectIndex(0);
            showFragmentByTag(TAG_MASTER_CHANNEL_FRAGMENT);
        }
    }

    /**
     * Unlike showPromoCourse, this sends no analytics event.
     */
    public void showMainCourse(){
        simpleTextAdapter.setSelectIndex(0);
        ((CourseFragment) getParentFragment()).setMainCourseClick(false);
        showFragmentByTag(TAG_MASTER_CHANNEL_FRAGMENT);

    }


    public void showPromoCourse() {

        Log.d(TAG,"more click 2");
        simpleTextAdapter.setSelectIndex(2);
        ((CourseFragment) getParentFragment()).setPromoCourseClick(false);
        showFragmentByTag(TAG_PROMO_COURSE_FRAGMENT);
        sendCourseViewEvent("promo_course");
    }

    /**
     * Sends a "course_view" event with the given value under the key "item".
     */
    private void sendCourseViewEvent(String item) {
        Bundle bundle = new Bundle();
        bundle.putString("item", item);

        fireBaseEvent("course_view", bundle);
    }

    private void fireBaseEvent(String eventName, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(eventName, bundle);
    }


}
