/*
 * Keeps three favourite lists behind one tab switch. showTab records the current tab, recolours
 * the three titles, shows only that tab's list and reloads it from the server every time. onResume
 * repeats this for the current tab, so favourites changed elsewhere appear on return, and every
 * deletion also ends by reloading the current tab. The unit and course-set lists live in fields
 * because row clicks index into the list last handed to the adapter. Podcast rows hand their item
 * to the listener directly.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.databinding.FragmentStudentFavoriteBinding;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.CwPodcastFavoriteResponses;
import com.tw.beltaza.responses.StudentFavoriteCourseResponses;
import com.tw.beltaza.responses.StudentFavoriteSingleResponses;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.responses.data.CwPodcastFavoriteItemObject;
import com.tw.beltaza.responses.data.NewCourseData;
import com.tw.beltaza.student.adapter.CwPodcastFavoriteAdapter;
import com.tw.beltaza.student.adapter.StudentFavoriteCourseAdapter;
import com.tw.beltaza.student.adapter.StudentFavoriteSingleAdapter;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Student tab, "my favourites": three lists switched by their titles — units
 * (favorite/course/list), course sets (favorite/course-set/list) and, with a podcast permission,
 * podcasts (favorite/podcast/list). Tapping the bookmark of a row removes the favourite.
 */
public class StudentFavoriteFragment extends BaseFragment {

    private static final String TAG = "StudentFavoriteFragment";
    /**
     * Every list asks for page 1 with up to 100 rows and never pages further. Favourites beyond
     * the first hundred of a kind are therefore not shown.
     */
    private static final String PAGE = "1";
    private static final String PER_PAGE = "100";
    /**
     * The tab numbers double as indexes into the title array in showTab, so their order must match
     * it.
     */
    private static final int TAB_SINGLE = 0;
    private static final int TAB_COURSE_SET = 1;
    private static final int TAB_PODCAST = 2;

    private FragmentStudentFavoriteBinding binding;
    private LocalDataManager localDataManager;
    private final StudentFavoriteSingleAdapter singleAdapter = new StudentFavoriteSingleAdapter();
    private final StudentFavoriteCourseAdapter courseAdapter = new StudentFavoriteCourseAdapter();
    private final CwPodcastFavoriteAdapter podcastAdapter = new CwPodcastFavoriteAdapter();
    /**
     * Replaced, not mutated, on each load. The click handlers read whichever list is current when
     * the tap happens.
     */
    private List<CourseListObject> singleList = new ArrayList<>();
    private List<NewCourseData> courseList = new ArrayList<>();
    private int currentTab = TAB_SINGLE;

    public static StudentFavoriteFragment instance() {
        return new StudentFavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudentFavoriteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localDataManager = LocalDataManager.getInstance(getContext());

        binding.singleCourseRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.singleCourseRecycleView.setAdapter(singleAdapter);
        binding.singleCourseSetRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.singleCourseSetRecycleView.setAdapter(courseAdapter);
        binding.swipeRvCwPodcastFavorite.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeRvCwPodcastFavorite.setAdapter(podcastAdapter);

        singleAdapter.setOnItemClickListener((v, position) -> {
            // An overdue account gets a toast and the unit does not open.
            if (isOverdue()) return;
            Intent intent = new Intent(getContext(), CourseContentActivity.class);
            intent.putExtra("type", "favorite");
            // The content screen receives every favourited unit, as a new ArrayList, plus the
            // tapped index.
            intent.putExtra("courseListObjects", new ArrayList<>(singleList));
            intent.putExtra("position", position);
            startActivity(intent);
        });
        // Each adapter's bookmark tap deletes with its own kind string. The favourite flag and
        // position passed in play no part in the request.
        singleAdapter.setOnSelectFavoriteClickListener((v, id, favorite, position) -> deleteFavorite(id, "course"));

        courseAdapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
            intent.putExtra("courseOrPromote", "course");
            // The id comes from courseList at the tapped position, the same list last given to
            // courseAdapter.
            intent.putExtra("id", courseList.get(position).getId());
            startActivity(intent);
        });
        courseAdapter.setOnSelectFavoriteClickListener((v, id, favorite, position) -> deleteFavorite(id, "course_set"));

        // An anonymous class, because this listener has two callbacks. The bookmark deletes the
        // favourite, and the row opens the podcast unless the account is overdue.
        podcastAdapter.setOnItemClickListener(new CwPodcastFavoriteAdapter.OnItemClickListener() {
            @Override
            public void onFavoriteClick(View v, CwPodcastFavoriteItemObject item) {
                deleteFavorite(item.getId(), "podcast");
            }

            @Override
            public void onItemClick(View v, int position, CwPodcastFavoriteItemObject item) {
                if (isOverdue()) return;
                CourseContentActivity.launchByCwPodcast(getContext(), item.getId());
            }
        });

        binding.favoriteSingle.setOnClickListener(v -> showTab(TAB_SINGLE));
        binding.favoriteCourseList.setOnClickListener(v -> showTab(TAB_COURSE_SET));
        binding.tvCwPodcastFavoriteCourseList.setOnClickListener(v -> showTab(TAB_PODCAST));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is read on every resume, so the podcast title appears or disappears as it
        // changes.
        binding.tvCwPodcastFavoriteCourseList.setVisibility(localDataManager.getCwAudioPermission() ? View.VISIBLE : View.GONE);
        // If the podcast tab was current but the permission is gone, fall back to the units tab so
        // no hidden tab stays selected.
        if (currentTab == TAB_PODCAST && !localDataManager.getCwAudioPermission()) {
            currentTab = TAB_SINGLE;
        }
        // Reloads the current tab each time the fragment resumes, including the first time.
        showTab(currentTab);
    }

    /**
     * Returns true and shows a toast when the stored member is overdue; callers return early on
     * true.
     */
    private boolean isOverdue() {
        if (localDataManager.getMemberIsOverdue()) {
            Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void showTab(int tab) {
        currentTab = tab;
        TextView[] titles = {binding.favoriteSingle, binding.favoriteCourseList, binding.tvCwPodcastFavoriteCourseList};
        for (int i = 0; i < titles.length; i++) {
            // Only the selected title is black; the others get the grey colour.
            titles[i].setTextColor(ContextCompat.getColor(requireContext(), i == tab ? R.color.black : R.color.color_9b9b));
        }
        binding.singleCourseRecycleView.setVisibility(tab == TAB_SINGLE ? View.VISIBLE : View.GONE);
        binding.singleCourseSetRecycleView.setVisibility(tab == TAB_COURSE_SET ? View.VISIBLE : View.GONE);
        binding.swipeRvCwPodcastFavorite.setVisibility(tab == TAB_PODCAST ? View.VISIBLE : View.GONE);
        // All empty messages are hidden before the request so a stale one is not shown while
        // loading. Each loader shows its own message once its answer arrives.
        binding.favoriteSingleText.setVisibility(View.GONE);
        binding.favoriteSingleText2.setVisibility(View.GONE);
        binding.favoriteSingleText3.setVisibility(View.GONE);
        // Every call requests again, even when the same tab is tapped twice. Any value other than
        // 0 or 1 loads podcasts.
        if (tab == TAB_SINGLE) {
            getSingleFavorites();
        } else if (tab == TAB_COURSE_SET) {
            getCourseSetFavorites();
        } else {
            getPodcastFavorites();
        }
    }

    private void getSingleFavorites() {
        ObserverOnNextListener<StudentFavoriteSingleResponses> next = response -> {
            // A failure code, no items or a null object list all end as an empty list. The adapter
            // is then cleared and the empty message shows.
            if (response.getCode().equals("0000") && response.getItems() != null && !response.getItems().isEmpty()
                    && response.getItems().get(0).getObject() != null) {
                singleList = response.getItems().get(0).getObject();
            } else {
                singleList = new ArrayList<>();
            }
            singleAdapter.setData(singleList);
            binding.favoriteSingleText.setVisibility(singleList.isEmpty() ? View.VISIBLE : View.GONE);
        };
        ApiMethods.getStudentFavoriteSingleResponses(new ProgressObserver<>(getContext(), next, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), PAGE, PER_PAGE);
    }

    private void getCourseSetFavorites() {
        ObserverOnNextListener<StudentFavoriteCourseResponses> next = response -> {
            // Same rule as the units: anything but a usable first page clears the course-set list
            // and shows its empty message.
            if (response.getCode().equals("0000") && response.getItems() != null && !response.getItems().isEmpty()
                    && response.getItems().get(0).getObjects() != null) {
                courseList = response.getItems().get(0).getObjects();
            } else {
                courseList = new ArrayList<>();
            }
            courseAdapter.setData(courseList);
            binding.favoriteSingleText2.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
        };
        ApiMethods.getStudentFavoriteCourseResponses(new ProgressObserver<>(getContext(), next, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), PAGE, PER_PAGE);
    }

    private void getPodcastFavorites() {
        ObserverOnNextListener<CwPodcastFavoriteResponses> next = response -> {
            // Kept local, because podcast clicks receive the item itself and need no field for
            // later lookups.
            List<CwPodcastFavoriteItemObject> items = new ArrayList<>();
            if (response.getCode().equals("0000") && response.getItems() != null && !response.getItems().isEmpty()
                    && response.getItems().get(0).getObjects() != null) {
                items = response.getItems().get(0).getObjects();
            }
            podcastAdapter.setData(items);
            binding.favoriteSingleText3.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        };
        ApiMethods.getCwPodcastFavoriteResponse(new ProgressObserver<>(getContext(), next, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), PAGE, PER_PAGE);
    }

    /** favorite/delete with the row's kind ("course", "course_set" or "podcast"), then a reload. */
    private void deleteFavorite(String id, String type) {
        ObserverOnNextListener<BaseResponses> next = response -> {
            Log.d(TAG, "deleteFavorite " + type + " " + id + ": " + response.getCode());
            // A failed delete only shows the server message in a toast; the list is reloaded in
            // either case.
            if (!response.getCode().equals("0000")) {
                Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Reloads whichever tab is current when the answer arrives. If the user switched tabs
            // meanwhile, that tab is refreshed, not the one the deletion came from.
            showTab(currentTab);
        };
        ApiMethods.deleteFavoriteResponses(new ProgressObserver<>(getContext(), next, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), id, type);
    }
}
