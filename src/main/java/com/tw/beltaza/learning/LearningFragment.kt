/*
 * Shows a tab pager whose pages depend on the user's learning-plan questionnaire status, fetched
 * from the server each time a logged-in user resumes the fragment. Status "3" hides the replan
 * button and opens QuestionnaireActivity in update mode, but only while the fragment is visible
 * and at most once per fragment instance. If the fragment is hidden at that moment,
 * onHiddenChanged opens the screen when it is shown again. Any other status shows the replan
 * button only for "1", and rebuilds the pager when the status or tag differ from the last applied
 * values. The nested LearningPagerAdapter shows only the plan page, or the plan and map pages when
 * the status is "1".
 */
package com.tw.beltaza.learning

import android.content.Context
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
import androidx.viewpager.widget.PagerAdapter
import com.tw.beltaza.MainActivity
import com.tw.beltaza.QuestionnaireActivity
import com.tw.beltaza.R
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.databinding.FragmentLearningBinding
import com.tw.beltaza.responses.QuestionnaireStatusResponse
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

class LearningFragment : BaseFragment() {
    private lateinit var binding: FragmentLearningBinding
    private var learningPagerAdapter: LearningPagerAdapter? = null
    /**
     * Last status passed to the pager; with roleTag's empty default, a first response of status
     * "1" and an empty tag_id matches these values and leaves the pager on its single initial
     * page.
     */
    private var questionnaireStatus = "1"
    private var roleTag = ""
    /**
     * Set when the server reports status "3"; cleared at each logged-in resume before the new
     * request is sent.
     */
    private var isNeedUpdate = false
    private var isHidden = false
    /**
     * Never cleared, so the update screen opens at most once for this fragment instance.
     */
    private var isShowedUpdate = false

    /**
     * Covers a status "3" answer that arrived while the fragment was hidden: showing the fragment
     * later opens the update screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (isNeedUpdate && !isHidden && !isShowedUpdate) {
            isShowedUpdate = true
            val intent = Intent(requireContext(), QuestionnaireActivity::class.java)
            intent.putExtra("isUpdate", true)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLearningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Logged-out users send no request, so the pager and replan button keep their current
        // state.
        if (LocalDataManager.getInstance(requireContext()).userIsLogin) {
            isNeedUpdate = false
            getLearnPlanQuestionnaireStatus(LocalDataManager.getInstance(requireContext()).userId)
        }
    }

    /**
     * Starts the pager with the adapter's default single plan page; the server answer may replace
     * the page set later.
     */
    fun initView() {
        learningPagerAdapter =
            LearningPagerAdapter(childFragmentManager, requireContext())
        binding.viewPager.adapter = learningPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun getLearnPlanQuestionnaireStatus(userId: String) {
        Log.d(TAG, "getLearnPlanQuestionnaireStatus: $userId")
        val onNextListener =
            object :
                ObserverOnNextListener<QuestionnaireStatusResponse> {
                override fun onNext(response: QuestionnaireStatusResponse) {
                    Log.d(TAG, "getLearnPlanQuestionnaireStatus: $response")
                    // Only code "0000" counts as success; any other code shows a generic error
                    // toast and changes no state. Only the first entry of items is read.
                    if (response.code == "0000") {
                        // Status "3" leaves the pager and the stored status and tag untouched.
                        if (response.items[0].questionnaire_status == "3") {
                            (requireActivity() as MainActivity).showReplanButton(false)
                            isNeedUpdate = true
                            if (!isHidden && !isShowedUpdate) {
                                isShowedUpdate = true
                                val intent = Intent(requireContext(), QuestionnaireActivity::class.java)
                                intent.putExtra("isUpdate", true)
                                startActivity(intent)
                            }
                        } else {
                            if (response.items[0].questionnaire_status == "1") {
                                (requireActivity() as MainActivity).showReplanButton(true)
                            } else {
                                (requireActivity() as MainActivity).showReplanButton(false)
                            }
                            // Comparing with the last applied values avoids recreating pages on
                            // every resume, e.g. status "2" twice with the same tag_id skips the
                            // rebuild.
                            if (response.items[0].questionnaire_status != questionnaireStatus || response.items[0].tag_id != roleTag) {
                                learningPagerAdapter?.setPagerView(
                                    response.items[0].questionnaire_status,
                                    response.items[0].tag_id
                                )
                                questionnaireStatus = response.items[0].questionnaire_status
                                roleTag = response.items[0].tag_id
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.text_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        val progressObserver =
            ProgressObserver(
                requireContext(),
                onNextListener,
                true
            )
        // The request goes through ApiMethods with the stored API URL type, and its result arrives
        // in onNext above.
        ApiMethods.getLearnPlanQuestionnaireStatus(
            progressObserver,
            LocalDataManager.getInstance(requireContext()).apiUrlType,
            userId
        )
    }

    /**
     * Each page fragment is built fresh in getItem from the status and tag stored here.
     */
    class LearningPagerAdapter(
        fm: FragmentManager,
        val context: Context
    ) : FragmentStatePagerAdapter(fm) {
        private var count = 0
        private val tags: MutableList<String> = mutableListOf()
        private var roleTag = ""
        /**
         * Passed to LearningPlanFragment; stays "2" until setPagerView is called.
         */
        private var questionnaireStatus = "2"

        init {
            initPagerView()
        }

        fun initPagerView() {
            count = 1
            tags.add(LearningPlanFragment.TAG)
            notifyDataSetChanged()
        }

        /**
         * Stores status and tag before notifying, so pages built during the rebuild get the new
         * values; count becomes 2 only for status "1".
         */
        fun setPagerView(questionnaireStatus: String, roleTag: String) {
            this.roleTag = roleTag
            this.questionnaireStatus = questionnaireStatus
            if (questionnaireStatus == "1") {
                count = 2
                tags.add(LearningPlanFragment.TAG)
                tags.add(LearningMapFragment.TAG)
            } else {
                count = 1
                tags.add(LearningPlanFragment.TAG)
            }
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return count
        }

        /**
         * Position 0 is always the plan page, and any other position gives the map page built with
         * roleTag.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) LearningPlanFragment(questionnaireStatus) else LearningMapFragment(
                roleTag
            )
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) context.getString(R.string.text_learning_plan) else context.getString(
                R.string.text_learning_map
            )
        }

        /**
         * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
         * which is how a new status or tag reaches the fragments.
         */
        override fun getItemPosition(_object: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Selects the map tab; ViewPager keeps the index within the page count, so with one page this
     * stays on page 0.
     */
    fun goLeaningMap() {
        binding.viewPager.currentItem = 1
    }

    companion object {
        val TAG = "LearningFragment"
    }


}
