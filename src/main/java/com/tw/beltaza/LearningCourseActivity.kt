/*
 * Shows one learning-map row as two tabs over a FragmentStatePagerAdapter. Each tab is a
 * LearningMapCourseFragment that pages through the row's course sets for its learn_status and
 * reports the row's counts back through setProgress. The extras are copied into each fragment's
 * arguments, so a recreated fragment repeats the same query. Tapping a course set opens
 * CourseIntroductionActivity in course mode with that set's id.
 */
package com.tw.beltaza

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.base.BaseActivity
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.course.CourseIntroductionActivity
import com.tw.beltaza.databinding.ActivityLearningCourseBinding
import com.tw.beltaza.databinding.FragmentLearningMapCourseBinding
import com.tw.beltaza.learning.LearningPlanAdapter
import com.tw.beltaza.responses.GetLearMapCourseSetsResponse
import com.tw.beltaza.responses.data.StageCourseSet
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.Utility
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * The course sets of one learning-map row (extras tag_id, core, keyword): an unread and a read
 * tab, each a paged list, and the row's finished/total count in the header.
 */
class LearningCourseActivity : BaseActivity() {

    companion object {
        val TAG = "LearningCourseActivity"
        // The course-set learn_status codes of the channel lists: "5" none read, "2" in progress.
        const val LEARN_STATUS_UNREAD = "5"
        const val LEARN_STATUS_READ = "2"
    }

    private lateinit var binding: ActivityLearningCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_course)
        // Absent extras become empty strings, so both tabs can still be built and queried.
        val tagId = intent.getStringExtra("tag_id") ?: ""
        val core = intent.getStringExtra("core") ?: ""
        val keyword = intent.getStringExtra("keyword") ?: ""

        binding.toolbar.title = keyword
        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.viewPager.adapter = LearningCoursePagerAdapter(supportFragmentManager, tagId, core, keyword)
        // Tab titles come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /** The header shows the finished/total count of the whole row, whichever tab loaded it. */
    fun setProgress(finished: String?, total: String?) {
        binding.tvLearnMapCount.text = "$finished/$total"
        val totalCount = total?.toIntOrNull() ?: 0
        // A zero, missing or unparseable total gives max 1 and progress 0, an empty bar; "3"/"8"
        // gives 3 of 8.
        binding.progressBar.max = if (totalCount > 0) totalCount else 1
        binding.progressBar.progress = if (totalCount > 0) finished?.toIntOrNull() ?: 0 else 0
    }

    inner class LearningCoursePagerAdapter(
        fm: FragmentManager,
        private val tagId: String,
        private val core: String,
        private val keyword: String
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        override fun getItem(position: Int): Fragment {
            // Position 0 is the unread tab and 1 the read tab, the same order getPageTitle uses.
            val status = if (position == 0) LEARN_STATUS_UNREAD else LEARN_STATUS_READ
            return LearningMapCourseFragment.newInstance(tagId, core, keyword, status)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) getString(R.string.text_learning_course_unread)
            else getString(R.string.text_learning_course_readed)
        }
    }

    /**
     * One tab: learn-map/course-sets for the row and status, 10 a page, the next page loaded when
     * the list is scrolled to its end and fewer than the total are shown.
     */
    class LearningMapCourseFragment : BaseFragment() {

        companion object {
            private const val PER_PAGE = 10

            fun newInstance(tagId: String, core: String, keyword: String, learnStatus: String): LearningMapCourseFragment {
                val fragment = LearningMapCourseFragment()
                val args = Bundle()
                args.putString("tag_id", tagId)
                args.putString("core", core)
                args.putString("keyword", keyword)
                args.putString("learn_status", learnStatus)
                fragment.arguments = args
                return fragment
            }
        }

        private val adapter = LearningPlanAdapter()
        /**
         * page is 1-based and is advanced before each later load. total is the row total from the
         * last reply, and it stays 0 until a reply arrives, which keeps the scroll listener from
         * asking for more.
         */
        private var page = 1
        private var total = 0
        /**
         * Set before each request and cleared in onNext, so reaching the end repeatedly still
         * requests one page at a time.
         */
        private var loading = false
        private lateinit var binding: FragmentLearningMapCourseBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentLearningMapCourseBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.onItemClickListener = object : LearningPlanAdapter.OnItemClinkListener {
                override fun onItemClick(view: View, stageCourseSet: StageCourseSet) {
                    val intent = Intent(requireContext(), CourseIntroductionActivity::class.java)
                    intent.putExtra("courseOrPromote", "course")
                    intent.putExtra("id", stageCourseSet.id)
                    startActivity(intent)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) false means the list is at its bottom. With a total
                    // of 23, showing 10 loads page 2, showing 20 loads page 3, and showing 23
                    // stops.
                    if (!rv.canScrollVertically(1) && !loading && adapter.itemCount < total) {
                        page++
                        loadCourseSets()
                    }
                }
            })
            loadCourseSets()
        }

        private fun loadCourseSets() {
            // newInstance always sets these arguments, so requireArguments finds them.
            val args = requireArguments()
            val localDataManager = LocalDataManager.getInstance(requireContext())
            loading = true
            val next = object : ObserverOnNextListener<GetLearMapCourseSetsResponse> {
                override fun onNext(response: GetLearMapCourseSetsResponse) {
                    // Cleared before the checks, so an error reply also lets a later scroll try
                    // again.
                    loading = false
                    Log.d(TAG, "getLearnMapCourseSets: $response")
                    // An error code or an empty items list shows a toast and leaves the list as it
                    // was.
                    if (response.code != "0000" || response.items.isEmpty()) {
                        Toast.makeText(requireContext(), getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val item = response.items[0]
                    // Only the first item is read. An unparseable total counts as 0, which stops
                    // further paging.
                    total = item.total?.toIntOrNull() ?: 0
                    // Page 1 replaces the list and later pages append; a null course_sets adds
                    // nothing.
                    if (page == 1) adapter.setLearningPlanList(item.course_sets.orEmpty())
                    else adapter.addLearningPlanList(item.course_sets.orEmpty())
                    // The empty label is judged on the whole list, not on this page alone.
                    binding.tvEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    if (!item.progress_info.isNullOrEmpty()) {
                        (activity as? LearningCourseActivity)?.setProgress(
                            item.progress_info[0].finished_count, item.progress_info[0].total_count
                        )
                    }
                }
            }
            // page and PER_PAGE are sent as strings, such as "2" and "10".
            ApiMethods.getLearnMapCourseSets(
                ProgressObserver(requireContext(), next, true),
                localDataManager.apiUrlType,
                localDataManager.userId,
                args.getString("tag_id"),
                args.getString("core"),
                args.getString("keyword"),
                args.getString("learn_status"),
                page.toString(),
                PER_PAGE.toString()
            )
        }
    }
}
