/*
 * Builds and refreshes the home tab. onViewCreated wires every list, tab and click once, and hides
 * the optional sections. onResume then refreshes the last-read bar and calls getIndex, which
 * starts up to three independent requests; each response fills only its own sections through
 * showIndex, showOlderIndex or the focus callback. A section's visibility combines the login state
 * with permission flags read from LocalDataManager. Adapters held in fields are created once and
 * refilled, while per-response lists get fresh adapters, and every course-set tap goes through
 * openCourseSet.
 */
package com.tw.beltaza.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.tw.beltaza.MainActivity
import com.tw.beltaza.MainFollowChannelAdapter
import com.tw.beltaza.MainFollowChannelContentAdapter
import com.tw.beltaza.NewsCourseAdapter
import com.tw.beltaza.R
import com.tw.beltaza.UpdateFollowChannelActivity
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.course.CourseContentActivity
import com.tw.beltaza.course.CourseIntroductionActivity
import com.tw.beltaza.course.MasterChannelActivity
import com.tw.beltaza.databinding.FragmentHomeBinding
import com.tw.beltaza.databinding.ItemMainMasterChannelLayoutBinding
import com.tw.beltaza.databinding.ItemMissionTaskBinding
import com.tw.beltaza.databinding.ItemProgressCourseSetBinding
import com.tw.beltaza.home.adapter.ClassObjectAdapter
import com.tw.beltaza.home.adapter.CwFocusAdapter
import com.tw.beltaza.home.adapter.CwPodcastAdapter
import com.tw.beltaza.home.adapter.RecommendCourseSetAdapter
import com.tw.beltaza.login.LoginActivity
import com.tw.beltaza.responses.Banner
import com.tw.beltaza.responses.CourseSet
import com.tw.beltaza.responses.CwFocusResponses
import com.tw.beltaza.responses.FollowChannel
import com.tw.beltaza.responses.HomeResponses
import com.tw.beltaza.responses.IndexResponse
import com.tw.beltaza.responses.IndexResponseItem
import com.tw.beltaza.responses.MainPageCommonCourseSet
import com.tw.beltaza.responses.ProgressCourseSet
import com.tw.beltaza.responses.RequiredTask
import com.tw.beltaza.responses.data.ClassObjectData
import com.tw.beltaza.responses.data.HomeItemData
import com.tw.beltaza.student.StudentClassActivity
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * The home tab, from index/v2 (index/v2/member when signed in): banners, the followed channels
 * and their course sets, new and popular courses, the member's required / elective tasks and
 * course sets in progress, promotions, master courses, ESG courses and podcasts, each shown only
 * with the permission it needs; and the "continue reading" bar for the last unit read. The older
 * index (index/, index/member) fills what v2 lacks: the class objects and the recommended course
 * sets; CW's focus call fills the focus list.
 */
class HomeFragment : BaseFragment() {

    /**
     * TAG tags the log line; the two paths go to ApiMethods as the v2 endpoints, the member one
     * when signed in.
     */
    companion object {
        val TAG = "HomeFragment"
        private const val INDEX_URL = "index/v2"
        private const val MEMBER_INDEX_URL = "index/v2/member"

        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * Set in onCreateView. Being lateinit, reading it earlier throws, which is why closeLastRead
     * checks isInitialized.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Assigned in onViewCreated; supplies login state, user id, api url type and permission flags,
     * read on every refresh and at tap time.
     */
    private lateinit var localDataManager: LocalDataManager
    /**
     * These adapters live as long as the fragment and are wired once in onViewCreated; each
     * refresh only swaps their data, unlike the adapters created per response in showOlderIndex
     * and showIndex.
     */
    private val followChannelAdapter = MainFollowChannelAdapter()
    private val followChannelContentAdapter = MainFollowChannelContentAdapter()
    private val newCourseAdapter = NewsCourseAdapter()
    private val hotCourseAdapter = NewsCourseAdapter()
    private val cwFocusAdapter = CwFocusAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localDataManager = LocalDataManager.getInstance(requireContext())
        // Hidden until filled. v2's own sections show the older index's new, rank, promo, optional, ESG and
        // progress lists, and the older hot topics, learn task and learn record analysis have no view or
        // target that says how to show them, so those stay hidden.
        listOf(
            binding.mainClassObject.root, binding.mainCwFocus.root, binding.mainHotTopic.root,
            binding.mainLearnTask.root, binding.mainLearnRecordAnalysis.root, binding.mainManagerRecommended.root,
            binding.mainNewCourse.root, binding.mainOptionCourse.root, binding.mainProgressList.root,
            binding.mainPromoCourseList.root, binding.mainRankCourse.root, binding.mainEsgCourse.root
        ).forEach { it.visibility = View.GONE }

        // Class objects, recommended sets and focus scroll sideways; only focus gets its adapter
        // here, the other two get a new one each time the older index arrives.
        listOf(binding.mainClassObject.mainClassObjectRecycleView, binding.mainManagerRecommended.mainManagerRecommendedRecycleView,
            binding.mainCwFocus.rvCwFocusView).forEach {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding.mainCwFocus.rvCwFocusView.adapter = cwFocusAdapter

        val channels = binding.mainChannelsLayout
        channels.rvMainFollowChannels.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        channels.rvMainFollowChannels.adapter = followChannelAdapter
        channels.rvMainChannelsContent.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        channels.rvMainChannelsContent.adapter = followChannelContentAdapter
        // Tapping a channel marks it selected in the channel strip and swaps the content strip to
        // that channel's course sets, with no new request.
        followChannelAdapter.onItemClickListener = object : MainFollowChannelAdapter.OnItemClickListener {
            override fun onItemClick(view: View, masterChannel: FollowChannel) {
                followChannelAdapter.setFollowChannelSelect(masterChannel)
                followChannelContentAdapter.setFollowChannelCourseSets(masterChannel.follow_channel_course_sets)
            }
        }
        followChannelContentAdapter.onItemClickListener = courseSetClick
        // Login is checked at tap time, so someone who signs in later goes straight to channel
        // editing; the icon and its row share this listener.
        val editChannels = View.OnClickListener {
            val target = if (localDataManager.userIsLogin) UpdateFollowChannelActivity::class.java else LoginActivity::class.java
            startActivity(Intent(requireContext(), target))
        }
        channels.ivEditChannels.setOnClickListener(editChannels)
        channels.layoutEditChannels.setOnClickListener(editChannels)

        val news = binding.mainNewsLayout
        news.rvNewsCourse.layoutManager = LinearLayoutManager(requireContext())
        news.rvNewsCourse.adapter = newCourseAdapter
        news.rvHotCourse.layoutManager = LinearLayoutManager(requireContext())
        news.rvHotCourse.adapter = hotCourseAdapter
        // One listener serves both lists; either opens the tapped course set with the default
        // "course" type.
        val newsClick = object : NewsCourseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, newCourse: CourseSet) = openCourseSet(newCourse.id)
        }
        newCourseAdapter.onItemClickListener = newsClick
        hotCourseAdapter.onItemClickListener = newsClick
        // Titles and lists match by index: the first tab shows rvNewsCourse, the second
        // rvHotCourse.
        setupTabs(news.tabLayout, listOf("最新課程", "熱門課程"), listOf(news.rvNewsCourse, news.rvHotCourse))
        news.layoutMore.setOnClickListener { (requireActivity() as MainActivity).showBeltaZaMainCoursePage() }

        val mission = binding.mainMissionLayout
        // Three titles to three lists in the same order; their layout managers are set right
        // after, before showIndex supplies the adapters.
        setupTabs(mission.tabLayoutMission, listOf("必修任務", "選修任務", "學習中"),
            listOf(mission.rvRequiredTask, mission.rvElectiveTask, mission.rvProgressTask))
        listOf(mission.rvRequiredTask, mission.rvElectiveTask, mission.rvProgressTask).forEach {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // Every "more" link casts the host to MainActivity, so this fragment must be hosted there
        // or the tap throws ClassCastException.
        mission.layoutMore.setOnClickListener { (requireActivity() as MainActivity).showStudentClassList() }

        binding.mainPromoCourseLayout.tvMainMasterCheersMore.setOnClickListener { (requireActivity() as MainActivity).showBeltaZaPromoCoursePage() }
        binding.mainMasterChannelLayout.tvMainMasterCheersMore.setOnClickListener { (requireActivity() as MainActivity).showMasterCheers() }
        binding.mainEsgLayout.tvMainMasterCheersMore.setOnClickListener { (requireActivity() as MainActivity).showEsgCourse() }
        binding.mainCwPodcastLayout.tvMainMasterCheersMore.setOnClickListener { (requireActivity() as MainActivity).showCwPodcast() }
        // This layout, holding the podcast "more" link, is hidden here and never shown again in
        // this class; podcasts appear in mainCwPodcasts, which showIndex toggles.
        binding.mainCwPodcastLayout.root.visibility = View.GONE

        // The intent carries only the type "lastRead", with no id.
        binding.keepGoingRead.setOnClickListener {
            val intent = Intent(requireContext(), CourseContentActivity::class.java)
            intent.putExtra("type", "lastRead")
            startActivity(intent)
        }
        binding.lastReadClose.setOnClickListener { closeLastRead() }
    }

    /**
     * Runs each time the tab returns to the front, such as after LoginActivity or
     * UpdateFollowChannelActivity closes, so the bar and every section follow the current login
     * and follow state.
     */
    override fun onResume() {
        super.onResume()
        showLastRead()
        getIndex()
    }

    /** Hides the "continue reading" bar; MainActivity calls it whenever it leaves the home tab. */
    fun closeLastRead() {
        // closeLastRead can run before onCreateView has set binding; without this check the access
        // would throw UninitializedPropertyAccessException.
        if (::binding.isInitialized) binding.lastReadLin.visibility = View.GONE
    }

    private fun showLastRead() {
        val id = localDataManager.lastReadId
        // Both conditions are needed: a stored id left behind after signing out does not bring the
        // bar back, because the login check fails.
        if (localDataManager.userIsLogin && !id.isNullOrEmpty()) {
            binding.lastRead.text = localDataManager.lastReadTitle
            binding.lastReadLin.visibility = View.VISIBLE
        } else {
            binding.lastReadLin.visibility = View.GONE
        }
    }

    private fun getIndex() {
        // Only the first item of a successful response is used; a failed or empty one shows the
        // server's msg as a toast and leaves the sections as they were.
        val next = object : ObserverOnNextListener<IndexResponse> {
            override fun onNext(response: IndexResponse) {
                Log.d(TAG, "index: ${response.code}")
                if (response.success && response.items.isNotEmpty()) {
                    showIndex(response.items[0])
                } else {
                    Toast.makeText(requireContext(), response.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The v2 observer gets true as its last argument, the two below get false.
        val observer = ProgressObserver(requireContext(), next, true)
        // Signed in, the member endpoint also receives the user id; signed out, only the url type
        // is sent.
        if (localDataManager.userIsLogin) {
            ApiMethods.getMemberIndexV2Responses(observer, MEMBER_INDEX_URL, localDataManager.apiUrlType, localDataManager.userId)
        } else {
            ApiMethods.getIndexV2Responses(observer, INDEX_URL, localDataManager.apiUrlType)
        }
        // Failures of the older index are dropped silently; its two sections stay as onViewCreated
        // or the last good response left them.
        val older = object : ObserverOnNextListener<HomeResponses> {
            override fun onNext(response: HomeResponses) {
                if (response.success && !response.items.isNullOrEmpty()) showOlderIndex(response.items[0])
            }
        }
        // The requests start one after another without waiting, so responses may arrive in any
        // order; each touches only its own views, so the order does not matter.
        if (localDataManager.userIsLogin) {
            ApiMethods.getMemberIndexResponses(ProgressObserver(requireContext(), older, false), localDataManager.apiUrlType, localDataManager.userId)
        } else {
            ApiMethods.getIndexResponses(ProgressObserver(requireContext(), older, false), localDataManager.apiUrlType)
        }
        // Focus is fetched only when signed in with cwPermission; otherwise its section is hidden
        // at once.
        if (localDataManager.userIsLogin && localDataManager.cwPermission) {
            ApiMethods.getCwFocus(ProgressObserver(requireContext(), object : ObserverOnNextListener<CwFocusResponses> {
                override fun onNext(response: CwFocusResponses) {
                    // Flattens every item's objects into one list, treating null as empty: items A
                    // with objects [x, y] and B with null objects give [x, y]; an empty result
                    // hides the section.
                    val focus = response.items.orEmpty().flatMap { it.objects.orEmpty() }
                    binding.mainCwFocus.root.visibility = if (focus.isEmpty()) View.GONE else View.VISIBLE
                    cwFocusAdapter.setItems(focus)
                }
            }, false), localDataManager.apiUrlType)
        } else {
            binding.mainCwFocus.root.visibility = View.GONE
        }
    }

    /** The member's class objects (ending in the row that adds more) and the course sets recommended for them. */
    private fun showOlderIndex(item: HomeItemData) {
        // login is read once per response and captured by the click listener below, so the tap
        // target follows the state at the time the list was built.
        val login = localDataManager.userIsLogin
        val beltaZa = !login || localDataManager.beltaZaPermission
        // One extra row titled "last" is appended: three class objects become four rows with the
        // extra one at position 3; null classObjects give just that row.
        val classObjects = item.classObjects.orEmpty() + ClassObjectData().apply { title = "last" }
        binding.mainClassObject.root.visibility = if (beltaZa) View.VISIBLE else View.GONE
        val classObjectAdapter = ClassObjectAdapter(localDataManager, classObjects)
        // position indexes classObjects, the same list the adapter received, so the appended row
        // lines up with its position.
        classObjectAdapter.setOnItemClickListener { _, position ->
            val classObject = classObjects[position]
            // The "last" row opens EditClassObjectActivity when signed in, else LoginActivity;
            // other rows open MasterChannelActivity with id, source "classObject" and title.
            val intent = if (classObject.title == "last") {
                Intent(requireContext(), if (login) EditClassObjectActivity::class.java else LoginActivity::class.java)
            } else {
                Intent(requireContext(), MasterChannelActivity::class.java).putExtra("id", classObject.id)
                    .putExtra("source", "classObject").putExtra("title", classObject.title)
            }
            startActivity(intent)
        }
        binding.mainClassObject.mainClassObjectRecycleView.adapter = classObjectAdapter

        val recommended = item.recommendCourseSets.orEmpty()
        // Since beltaZa is always true when signed out, this shows the list only to signed-in
        // users with beltaZaPermission and at least one set.
        binding.mainManagerRecommended.root.visibility = if (login && beltaZa && recommended.isNotEmpty()) View.VISIBLE else View.GONE
        val recommendAdapter = RecommendCourseSetAdapter(recommended)
        recommendAdapter.setOnItemClickListener { _, position -> openCourseSet(recommended[position].id) }
        binding.mainManagerRecommended.mainManagerRecommendedRecycleView.adapter = recommendAdapter
    }

    private fun showIndex(item: IndexResponseItem) {
        val login = localDataManager.userIsLogin
        // Signed out, the BeltaZa sections are shown as samples; signed in they need the permission.
        val beltaZa = !login || localDataManager.beltaZaPermission

        // Every list from the response passes through orEmpty, so a null field yields an empty,
        // hidden section rather than an exception.
        showBanners(item.banners.orEmpty())

        val followChannels = item.follow_channels.orEmpty()
        // Shown only when signed in with the permission, yet the adapters are filled either way.
        binding.mainChannelsLayout.root.visibility = if (login && beltaZa) View.VISIBLE else View.GONE
        followChannelAdapter.setMasterChannels(followChannels)
        // Starts from the channel flagged isSelected, else the first channel, else nothing: [A, B
        // selected] shows B's sets, none selected shows A's, and a selected channel with null sets
        // also falls back to the first channel's.
        followChannelContentAdapter.setFollowChannelCourseSets(
            followChannels.firstOrNull { it.isSelected }?.follow_channel_course_sets
                ?: followChannels.firstOrNull()?.follow_channel_course_sets.orEmpty()
        )

        binding.mainNewsLayout.root.visibility = if (beltaZa) View.VISIBLE else View.GONE
        newCourseAdapter.setNewCourses(item.new_courses.orEmpty())
        // The hot tab uses the same adapter type but is filled from rank_course_sets.
        hotCourseAdapter.setNewCourses(item.rank_course_sets.orEmpty())

        // The mission section depends on login alone; its three lists get new adapters with every
        // response.
        binding.mainMissionLayout.root.visibility = if (login) View.VISIBLE else View.GONE
        binding.mainMissionLayout.rvRequiredTask.adapter = TaskAdapter(item.required_tasks.orEmpty())
        binding.mainMissionLayout.rvElectiveTask.adapter = TaskAdapter(item.elective_tasks.orEmpty())
        binding.mainMissionLayout.rvProgressTask.adapter = ProgressCourseSetAdapter(item.progress_course_sets.orEmpty())

        // Promotions pass "promote" so their course sets open with that type, the other two use
        // "course"; each shows only when its flag holds and its list is non-empty.
        showCourseSets(binding.mainPromoCourseLayout, "推廣課程", item.promo_course_list.orEmpty(), beltaZa, "promote")
        showCourseSets(binding.mainMasterChannelLayout, getString(R.string.master_cheers_title), item.mastercheers_course_sets.orEmpty(),
            login && localDataManager.optionalPermission)
        showCourseSets(binding.mainEsgLayout, getString(R.string.esg_course_title), item.esg_course_sets.orEmpty(),
            login && localDataManager.esgPermission)

        val podcasts = binding.mainCwPodcasts
        // Podcasts need sign-in, cwAudioPermission and at least one podcast.
        val showPodcasts = login && localDataManager.cwAudioPermission && item.cw_podcasts.orEmpty().isNotEmpty()
        podcasts.root.visibility = if (showPodcasts) View.VISIBLE else View.GONE
        val podcastAdapter = CwPodcastAdapter()
        podcastAdapter.addItems(item.cw_podcasts.orEmpty())
        // memberIsOverdue is read at tap time, so an overdue member gets a toast instead of the
        // podcast even if the list was built earlier.
        podcastAdapter.setOnCwPodcastClickListener { _, podcast ->
            if (localDataManager.memberIsOverdue) {
                Toast.makeText(requireContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show()
            } else {
                CourseContentActivity.launchByCwPodcast(requireContext(), podcast.id)
            }
        }
        podcasts.mainCwPodcastsRecycleView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        podcasts.mainCwPodcastsRecycleView.adapter = podcastAdapter
    }

    private fun showBanners(banners: List<Banner>) {
        // Hidden when empty, but the adapter is still replaced so the pager keeps no pages from an
        // earlier response.
        binding.mainBanner.root.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        // Only the banner on screen is resumed, the others stay at most started;
        // childFragmentManager ties the banner fragments to this fragment's lifecycle.
        binding.mainBanner.bannerViewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = banners.size
            override fun getItem(position: Int): Fragment {
                // Each page is built from the banner at that position with its image url, id, type
                // and target url.
                val b = banners[position]
                return BannerFragment.newInstance(b.image_url, b.id, b.type, b.url)
            }
        }
        binding.mainBanner.bannerIndicator.setViewPager(binding.mainBanner.bannerViewpager)
    }

    /**
     * Shared by the promo, master and ESG sections: visible only when allowed and non-empty, title
     * set either way, and a fresh adapter and layout manager on every call.
     */
    private fun showCourseSets(section: ItemMainMasterChannelLayoutBinding, title: String, sets: List<MainPageCommonCourseSet>, allowed: Boolean,
                               courseOrPromote: String = "course") {
        section.root.visibility = if (allowed && sets.isNotEmpty()) View.VISIBLE else View.GONE
        section.tvMainCourseTitle.text = title
        val adapter = MainFollowChannelContentAdapter()
        adapter.onItemClickListener = object : MainFollowChannelContentAdapter.OnItemClinkListener {
            override fun onItemClick(view: View, stageCourseSet: MainPageCommonCourseSet) = openCourseSet(stageCourseSet.id, courseOrPromote)
        }
        adapter.setFollowChannelCourseSets(sets)
        section.rvMainMasterCheers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        section.rvMainMasterCheers.adapter = adapter
    }

    /**
     * A property initialised when the fragment is built, so it is already set when onViewCreated
     * assigns it to the content adapter.
     */
    private val courseSetClick = object : MainFollowChannelContentAdapter.OnItemClinkListener {
        override fun onItemClick(view: View, stageCourseSet: MainPageCommonCourseSet) = openCourseSet(stageCourseSet.id)
    }

    /**
     * Defaults to "course"; the type and id go to CourseIntroductionActivity as extras
     * "courseOrPromote" and "id".
     */
    private fun openCourseSet(id: String, courseOrPromote: String = "course") {
        val intent = Intent(requireContext(), CourseIntroductionActivity::class.java)
        intent.putExtra("courseOrPromote", courseOrPromote)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    /** One list per tab; only the selected tab's list is visible. */
    private fun setupTabs(tabLayout: TabLayout, titles: List<String>, pages: List<View>) {
        // Clears existing tabs first so a repeat call does not duplicate titles; titles and pages
        // must have the same length and order.
        tabLayout.removeAllTabs()
        titles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        // The first page is shown up front to match the first tab, which TabLayout selects when it
        // is added to an empty bar.
        pages.forEachIndexed { i, page -> page.visibility = if (i == 0) View.VISIBLE else View.GONE }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting the third mission tab, for example, shows rvProgressTask and hides the
                // other two lists.
                pages.forEachIndexed { i, page -> page.visibility = if (i == tab.position) View.VISIBLE else View.GONE }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Required or elective tasks: name, period, progress; a tap opens the task. */
    private inner class TaskAdapter(private val tasks: List<RequiredTask>) : RecyclerView.Adapter<TaskAdapter.Holder>() {
        /**
         * Inner, so the click lambdas reach the fragment's requireContext and startActivity.
         */
        inner class Holder(val binding: ItemMissionTaskBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemMissionTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = tasks.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val task = tasks[position]
            holder.binding.tvTitle.text = task.name
            // The period line combines end_date and remaining_date into one label.
            holder.binding.tvPeriod.text = "${task.end_date}（剩 ${task.remaining_date} 天）"
            holder.binding.tvProgress.text = "${task.progress}%"
            holder.binding.progressBar.max = 100
            // progress comes as a string; it is parsed as a double and truncated, so "72.5" gives
            // 72, while null or text that is not a number gives 0, on a bar whose max is 100.
            holder.binding.progressBar.progress = task.progress?.toDoubleOrNull()?.toInt() ?: 0
            // A tap opens StudentClassActivity with the task's id and type.
            holder.binding.root.setOnClickListener {
                val intent = Intent(requireContext(), StudentClassActivity::class.java)
                intent.putExtra("id", task.id)
                intent.putExtra("type", task.type)
                startActivity(intent)
            }
        }
    }

    /** Course sets in progress with their finished/total units. */
    private inner class ProgressCourseSetAdapter(private val sets: List<ProgressCourseSet>) :
        RecyclerView.Adapter<ProgressCourseSetAdapter.Holder>() {
        inner class Holder(val binding: ItemProgressCourseSetBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemProgressCourseSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = sets.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val set = sets[position]
            holder.binding.tvTitle.text = set.name
            // Gson leaves a missing progress_info or image_url null.
            val finished = set.progress_info?.finished_count?.toIntOrNull() ?: 0
            // total is read the same way, so a missing or unparsable count becomes 0.
            val total = set.progress_info?.total_count?.toIntOrNull() ?: 0
            holder.binding.tvProgress.text = "$finished/$total"
            // A max of at least 1 keeps the bar valid: "3" and "8" give 3/8 with the bar at 3 of
            // 8; missing progress_info gives 0/0 with the bar at 0 of 1.
            holder.binding.progressBar.max = if (total > 0) total else 1
            holder.binding.progressBar.progress = finished
            // Picasso loads the image only for a non-empty url, showing the placeholder until it
            // arrives.
            if (!set.image_url.isNullOrEmpty()) {
                Picasso.get().load(set.image_url).placeholder(R.drawable.main_item_placeholder).into(holder.binding.ivProgressCourseSet)
            }
            // A tap opens the course set with the default "course" type.
            holder.binding.root.setOnClickListener { openCourseSet(set.id) }
        }
    }
}
