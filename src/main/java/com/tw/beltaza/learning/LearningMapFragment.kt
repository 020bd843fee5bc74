/*
 * Shows a learning map for one of four roles: it fetches map items for the stored user and the
 * role tag given at construction, feeds them into a LearningMapAdapter list, and highlights one of
 * four role labels with a matching image and remark. Tapping a role label only restyles the header
 * through setRoleView; it neither refetches nor changes roleTag. Tapping a map item opens
 * LearningCourseActivity with the constructor's tag plus the item's core and keyword. Every view
 * access goes through the lateinit binding, so onCreateView must run before any of it.
 */
package com.tw.beltaza.learning

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.tw.beltaza.LearningCourseActivity
import com.tw.beltaza.LearningMapAdapter
import com.tw.beltaza.NoLastDrawableItemDecorator
import com.tw.beltaza.R
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.databinding.FragmentLearningMapBinding
import com.tw.beltaza.responses.LearnMapResponses
import com.tw.beltaza.responses.data.LearnMapResponseItem
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * roleTag comes from the constructor. It picks the initial highlighted role and is sent as the tag
 * id both in the fetch and in every course launch.
 */
class LearningMapFragment(
    var roleTag: String
) : BaseFragment() {

    companion object {
        val TAG = "LearningMapFragment"
    }

    private lateinit var binding: FragmentLearningMapBinding
    /**
     * Nullable and only assigned in onViewCreated. The fetch callback reaches the list through
     * this field with a safe call, so a response that finds it null is dropped.
     */
    var learnMapAdapter: LearningMapAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLearningMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvRole1.setOnClickListener {
            setRoleView(1)
        }

        binding.tvRole2.setOnClickListener {
            setRoleView(2)
        }

        binding.tvRole3.setOnClickListener {
            setRoleView(3)
        }

        binding.tvRole4.setOnClickListener {
            setRoleView(4)
        }

        // Requires a saved user id; the !! throws here if none is stored, before any request is
        // made.
        val userId =
            LocalDataManager.getInstance(this.requireContext()).userId!!

        // The request is started before the adapter below is created, and its result is applied
        // only when the callback runs.
        getLearnMap(userId, roleTag)

        // The decoration is built from the vertical_line_divider drawable and attached before the
        // adapter is set.
        val dividerItemDecoration = NoLastDrawableItemDecorator(
            AppCompatResources.getDrawable(requireContext(), R.drawable.vertical_line_divider)
        )
        binding.rvLearningMap.addItemDecoration(dividerItemDecoration)
        learnMapAdapter = LearningMapAdapter()
        binding.rvLearningMap.adapter = learnMapAdapter
        learnMapAdapter?.setOnItemClickListener(object : LearningMapAdapter.OnItemClickListener {
            override fun onItemClick(position : Int, learnMapResponseItem2: LearnMapResponseItem) {
                Log.d(TAG, "onItemClick: $position, learnMapResponseItem2: $learnMapResponseItem2")
                val intent = Intent(requireContext(), LearningCourseActivity::class.java)

                val bundle = Bundle()
                // tag_id is always the constructor's roleTag, even after the user taps another
                // role label, because setRoleView never changes it.
                bundle.putString("tag_id", roleTag)
                bundle.putString("core", learnMapResponseItem2.core)
                bundle.putString("keyword", learnMapResponseItem2.keyword)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        // Maps roleTag to the initial highlight: "1" to "3" select those labels, and any other
        // value, for example "4" or "7", falls through to 4.
        when (roleTag) {
            "1" -> setRoleView(1)
            "2" -> setRoleView(2)
            "3" -> setRoleView(3)
            else -> setRoleView(4)
        }
    }

    private fun getLearnMap(userId: String, tagId: String) {
        Log.d(TAG, "getLearnMap: $userId")

        // Only onNext is supplied here; it is wrapped in a ProgressObserver built with this
        // fragment's context.
        val next: ObserverOnNextListener<LearnMapResponses> =
            object : ObserverOnNextListener<LearnMapResponses> {
                override fun onNext(learnMapResponses: LearnMapResponses) {
                    Log.d(TAG, "getLearnMap: $learnMapResponses")
                    // Items replace the adapter's list only when code is "0000". Any other code
                    // leaves the list as it was, with the response only logged by the line above.
                    if (learnMapResponses.code == "0000") {
                        learnMapAdapter?.setLearnMapItems(learnMapResponses.items)
                    }
                }
            }

        // The arguments go in this order: observer, stored apiUrlType, user id, then tag id.
        ApiMethods.getLearnMap(
            ProgressObserver(this.requireContext(), next, true),
            LocalDataManager.getInstance(this.requireContext()).apiUrlType,
            userId,
            tagId
        )
    }

    /**
     * Colors exactly one label black and the other three color_999999, then swaps the role image
     * and remark to the matching numbered resources. Values outside 1 to 4 change nothing.
     */
    fun setRoleView(selectedPosition: Int) {
        when (selectedPosition) {
            1 -> {
                binding.tvRole1.setTextColor(resources.getColor(R.color.black))
                binding.tvRole2.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole3.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole4.setTextColor(resources.getColor(R.color.color_999999))
                binding.ivRole.setImageResource(R.drawable.learning_map_role_1)
                binding.tvRoleRemark.setText(resources.getString(R.string.text_learning_role_remark_1))
            }
            2 -> {
                binding.tvRole1.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole2.setTextColor(resources.getColor(R.color.black))
                binding.tvRole3.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole4.setTextColor(resources.getColor(R.color.color_999999))
                binding.ivRole.setImageResource(R.drawable.learning_map_role_2)
                binding.tvRoleRemark.setText(resources.getString(R.string.text_learning_role_remark_2))
            }
            3 -> {
                binding.tvRole1.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole2.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole3.setTextColor(resources.getColor(R.color.black))
                binding.tvRole4.setTextColor(resources.getColor(R.color.color_999999))
                binding.ivRole.setImageResource(R.drawable.learning_map_role_3)
                binding.tvRoleRemark.setText(resources.getString(R.string.text_learning_role_remark_3))
            }
            4 -> {
                binding.tvRole1.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole2.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole3.setTextColor(resources.getColor(R.color.color_999999))
                binding.tvRole4.setTextColor(resources.getColor(R.color.black))
                binding.ivRole.setImageResource(R.drawable.learning_map_role_4)
                binding.tvRoleRemark.setText(resources.getString(R.string.text_learning_role_remark_4))
            }
        }
    }
}
