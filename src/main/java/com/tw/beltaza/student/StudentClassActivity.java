/*
 * Shows one student task by firing three independent requests from onCreate, each keyed by classId
 * and the stored user id. The info request fills the header and then decides which tabs exist. The
 * channel request fills the channel sections, and the status request only logs. Tabs appear only
 * after the info answer, and for pass types "2" and "3" only after a further units request too.
 * Every tab set ends with the topic tab, and ClassPagerAdapter pairs pages and titles by index.
 */
package com.tw.beltaza.student;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.databinding.ActivityStudentClassBinding;
import com.tw.beltaza.responses.ClassChannelItemsItem;
import com.tw.beltaza.responses.ClassChannelListItem;
import com.tw.beltaza.responses.ClassChannelResponse;
import com.tw.beltaza.responses.StudentClassStatusResponses;
import com.tw.beltaza.responses.StudentCoursInfoResponses;
import com.tw.beltaza.responses.StudentCourseResponses;
import com.tw.beltaza.responses.data.CourseListObject;
import com.tw.beltaza.responses.data.StudentCoursInfoData;
import com.tw.beltaza.student.adapter.MissionChannelAdapter;
import com.tw.beltaza.student.fragment.StudentNoPassClassFragment;
import com.tw.beltaza.student.fragment.StudentSingleClassFragment;
import com.tw.beltaza.student.fragment.StudentTotalClassFragment;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One task ("class") of the student tab (extras id, type): its information (class/{id}/info), the
 * channels it draws on (class/{id}/channel), and its content in tabs — the course sets (all / not
 * passed) for a course-set task, or the units for a unit task (pass type "2" read, "3" tested) —
 * plus the learning topic. Opening it reports the task as seen (class/{id}/status).
 */
public class StudentClassActivity extends BaseActivity {

    private static final String TAG = "StudentClassActivity";
    private ActivityStudentClassBinding binding;
    private LocalDataManager localDataManager;
    /**
     * Both default to an empty string, so a missing extra still gives a non-null value for
     * requests and comparisons. classType only matters when the info answer lacks pass_type.
     */
    private String classId = "";
    private String classType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        binding = ActivityStudentClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        localDataManager = LocalDataManager.getInstance(this);
        if (getIntent().getStringExtra("id") != null) {
            classId = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("type") != null) {
            classType = getIntent().getStringExtra("type");
        }
        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // These requests are not chained and may answer in any order. Each one touches only its
        // own views, so no ordering between them is needed.
        getStudentCourseInfo();
        getClassChannel();
        sendClassStatus();
    }

    private void getStudentCourseInfo() {
        ObserverOnNextListener<StudentCoursInfoResponses> next = response -> {
            // A failure code or an empty item list shows the server message and stops here. The
            // header then stays unfilled and no tabs are ever attached.
            if (!response.getCode().equals("0000") || response.getItems() == null || response.getItems().isEmpty()) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            StudentCoursInfoData info = response.getItems().get(0);
            binding.classTitle.setText(info.getTitle());
            binding.openClassTime.setText(info.getStartTime() + " ~ " + info.getEndTime());
            binding.classTotalTime.setText(info.getTotalTime());
            binding.classStatus.setText("1".equals(info.getPassStatus()) ? "已通過" : "未通過");
            binding.tvMissionDescription.setText(info.getDescription());
            int progress = 0;
            // The value may be fractional and the cast truncates it, so "66.7" shows 66. A null or
            // non-numeric value makes parseDouble throw; that is caught and logged, leaving the
            // bar at 0.
            try {
                progress = (int) Double.parseDouble(info.getUser_progress());
            } catch (Exception e) {
                Log.d(TAG, "user_progress: " + info.getUser_progress());
            }
            // With max 100 the value reads as a percentage, and ProgressBar itself clamps anything
            // outside 0 to 100.
            binding.progressBar.setMax(100);
            binding.progressBar.setProgress(progress);
            // The server's pass_type wins, with the intent's type as fallback. Example: pass_type
            // null and extra "3" gives the tested-units layout.
            String passType = info.getPass_type() != null ? info.getPass_type() : classType;
            binding.passCondition.setText(passConditionText(passType));
            // Unit tasks need a second request before any tab can be built. Every other value,
            // including null or "1", gets the all and not-passed course-set tabs at once.
            if ("2".equals(passType) || "3".equals(passType)) {
                getStudentCourse(passType, info.getGoal());
            } else {
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                pages.add(StudentTotalClassFragment.newInstance(classId));
                titles.add("全部");
                pages.add(StudentNoPassClassFragment.newInstance(classId));
                titles.add("未通過");
                addTopicAndShow(pages, titles, info.getGoal());
            }
        };
        ApiMethods.getStudentCourseInfo(new ProgressObserver<>(this, next, true),
                localDataManager.getApiUrlType(), classId, localDataManager.getUserId());
    }

    /**
     * Anything other than "2" or "3", including null, falls to the certificate condition, matching
     * the course-set branch in getStudentCourseInfo.
     */
    private String passConditionText(String passType) {
        if ("2".equals(passType)) return "閱讀所有單元";
        if ("3".equals(passType)) return "完成所有單元測驗";
        return "取得所有課程證書";
    }

    /** The first page of the task's units; the unit tab pages on from it by itself. */
    private void getStudentCourse(String passType, String goal) {
        ObserverOnNextListener<StudentCourseResponses> next = response -> {
            // Starts empty so a failed or empty answer still produces a unit tab with no units
            // plus the topic tab. The info request, by contrast, stops on failure.
            List<CourseListObject> units = new ArrayList<>();
            if (response.getCode().equals("0000") && response.getItems() != null && !response.getItems().isEmpty()
                    && response.getItems().get(0).getObject() != null) {
                units = response.getItems().get(0).getObject();
            }
            List<Fragment> pages = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // The fragment receives a new ArrayList holding the units, never the response's own
            // list, together with the pass type and classId.
            pages.add(StudentSingleClassFragment.newInstance(new ArrayList<>(units), passType, classId));
            titles.add("單元");
            addTopicAndShow(pages, titles, goal);
        };
        ApiMethods.getStudentCourse(new ProgressObserver<>(this, next, true),
                localDataManager.getApiUrlType(), classId, localDataManager.getUserId(), "1", "1", "30");
    }

    /**
     * Always appends the topic tab last and turns a null goal into an empty string. pages and
     * titles must grow together, because the adapter pairs them by index and a shorter titles list
     * would throw in getPageTitle.
     */
    private void addTopicAndShow(List<Fragment> pages, List<String> titles, String goal) {
        pages.add(StudentLearnTopicFragment.newInstance(goal != null ? goal : ""));
        titles.add("學習主題");
        binding.viewPage.setAdapter(new ClassPagerAdapter(getSupportFragmentManager(), pages, titles));
        // Called after setAdapter so the tab layout builds its tabs from the adapter's page
        // titles.
        binding.tabLayout.setupWithViewPager(binding.viewPage);
    }

    private void getClassChannel() {
        ObserverOnNextListener<ClassChannelResponse> next = response -> {
            // Any failure hides the whole channel block, including every section header.
            if (!response.getCode().equals("0000") || response.getItems() == null || response.getItems().isEmpty()) {
                binding.llChannel.setVisibility(View.GONE);
                return;
            }
            ClassChannelItemsItem item = response.getItems().get(0);
            boolean any = showChannels(binding.llBeltaZaChannel, binding.rvBeltaZaChannel,
                    item.getBeltaza() != null ? item.getBeltaza().getChannelList() : null, false);
            // The non-short-circuit |= makes every section run showChannels and set its
            // visibility. With || a non-empty first section would leave the later sections
            // untouched.
            any |= showChannels(binding.llMasterChannel, binding.rvMasterChannel,
                    item.getMastercheers() != null ? item.getMastercheers().getChannelList() : null, false);
            // Only the podcast list passes true, which routes its clicks to the podcast launcher.
            any |= showChannels(binding.llCwPodcastChannel, binding.rvCwPodcastChannel,
                    item.getCwPodcast() != null ? item.getCwPodcast().getChannelList() : null, true);
            binding.llChannel.setVisibility(any ? View.VISIBLE : View.GONE);
        };
        ApiMethods.getClassChannelResponse(new ProgressObserver<>(this, next, false),
                localDataManager.getApiUrlType(), classId, localDataManager.getUserId());
    }

    /**
     * Returns whether the section was shown; a null or empty list hides it. Each call attaches a
     * new adapter holding the given list.
     */
    private boolean showChannels(View section, RecyclerView rv, List<ClassChannelListItem> channels, boolean podcast) {
        if (channels == null || channels.isEmpty()) {
            section.setVisibility(View.GONE);
            return false;
        }
        section.setVisibility(View.VISIBLE);
        MissionChannelAdapter adapter = new MissionChannelAdapter();
        adapter.setItems(channels);
        adapter.setOnItemClickListener((v, position, item) -> {
            // String.valueOf accepts the id whatever its declared type. The id and the sub channel
            // name go to the launcher with the fixed "item" argument.
            String id = String.valueOf(item.getSubChannelId());
            if (podcast) {
                MasterChannelActivity.launchByCwPodcast(this, id, "item", item.getSubChannelName());
            } else {
                MasterChannelActivity.launch(this, id, "item", item.getSubChannelName());
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return true;
    }

    private void sendClassStatus() {
        // The answer's code is only logged, so a failed report changes nothing on screen.
        ObserverOnNextListener<StudentClassStatusResponses> next =
                response -> Log.d(TAG, "class status: " + response.getCode());
        ApiMethods.getStudentClassStatus(new ProgressObserver<>(this, next, false),
                localDataManager.getApiUrlType(), classId, localDataManager.getUserId());
    }

    /**
     * Serves prebuilt fragments by index. The lists are held as given, so they must not change
     * after the adapter is set.
     */
    private static class ClassPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> pages;
        private final List<String> titles;

        ClassPagerAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
            // With this behaviour only the page on screen reaches RESUMED, and neighbouring pages
            // stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The state adapter may call this again after dropping a page. Each time it returns
            // the same instance from the list.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
