package com.tw.beltaza.learning

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.tw.beltaza.QuestionnaireActivity
import com.tw.beltaza.R
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.course.CourseIntroductionActivity
import com.tw.beltaza.databinding.FragmentLearningPlanBinding
import com.tw.beltaza.databinding.StageDoneWarningDialogBinding
import com.tw.beltaza.responses.LearnPlanCourseSetResponse
import com.tw.beltaza.responses.UpdateLearnPlanStateResponse
import com.tw.beltaza.responses.data.LearnPlanCourseSetResponseItem
import com.tw.beltaza.responses.data.StageCourseSet
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * Learning tab, page 1. Without a filled questionnaire (status other than "1") it only invites
 * the user to set a plan. Otherwise it shows the plan's purpose, the four stages with the current
 * one marked, and the current stage's course sets; when that stage is done a dialog offers to
 * move on (PUT learn-plan/stage), or, after the last stage, to plan again.
 */
class LearningPlanFragment(
    var questionnaireStatus: String
) : BaseFragment() {

    constructor() : this("2")

    companion object {
        val TAG = "LearningPlanFragment"
    }

    private val learningPlanAdapter = LearningPlanAdapter()
    private var stageDialog: AlertDialog? = null
    private lateinit var binding: FragmentLearningPlanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearningPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLearningPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLearningPlan.adapter = learningPlanAdapter
        learningPlanAdapter.onItemClickListener = object : LearningPlanAdapter.OnItemClinkListener {
            override fun onItemClick(view: View, stageCourseSet: StageCourseSet) {
                val intent = Intent(requireContext(), CourseIntroductionActivity::class.java)
                intent.putExtra("courseOrPromote", "course")
                intent.putExtra("id", stageCourseSet.id)
                startActivity(intent)
            }
        }
        binding.cvGoSetLearningPlan.setOnClickListener {
            startActivity(Intent(requireContext(), QuestionnaireActivity::class.java))
        }
        val planned = questionnaireStatus == "1"
        binding.frameLearningPlanEmpty.visibility = if (planned) View.GONE else View.VISIBLE
        binding.cvGoSetLearningPlan.visibility = if (planned) View.GONE else View.VISIBLE
        binding.rvLearningPlan.visibility = if (planned) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (questionnaireStatus == "1" && LocalDataManager.getInstance(requireContext()).userIsLogin) {
            getLearnPlanCourseSets()
        }
    }

    private fun getLearnPlanCourseSets() {
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val next = object : ObserverOnNextListener<LearnPlanCourseSetResponse> {
            override fun onNext(response: LearnPlanCourseSetResponse) {
                Log.d(TAG, "getLearnPlanCourseSets: $response")
                if (response.code == "0000" && response.items.isNotEmpty()) {
                    showPlan(response.items[0])
                } else {
                    Toast.makeText(requireContext(), getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        ApiMethods.getLearnPlanCourseSets(
            ProgressObserver(requireContext(), next, true), localDataManager.apiUrlType, localDataManager.userId
        )
    }

    private fun showPlan(item: LearnPlanCourseSetResponseItem) {
        binding.tvPurpose.text = item.purpose_presentation_text
        val stage = (item.stage?.toIntOrNull() ?: 1).coerceIn(1, 4)
        val stageTexts = intArrayOf(R.string.text_learning_plan_1, R.string.text_learning_plan_2, R.string.text_learning_plan_3, R.string.text_learning_plan_4)
        binding.tvPeriod.text = getString(stageTexts[stage - 1])
        val courseSets = item.stage_course_sets.orEmpty()
        val certified = courseSets.count { it.learn_status == "已領證" }
        binding.tvProgress.text = "$certified/${courseSets.size}"
        val marks = listOf(binding.ivLearningPlan1, binding.ivLearningPlan2, binding.ivLearningPlan3, binding.ivLearningPlan4)
        val titles = listOf(binding.tvLearningPlan1, binding.tvLearningPlan2, binding.tvLearningPlan3, binding.tvLearningPlan4)
        for (i in marks.indices) {
            // Stages up to the current one are marked, the later ones stay grey.
            marks[i].isSelected = i + 1 <= stage
            titles[i].setText(stageTexts[i])
            titles[i].setTextColor(resources.getColor(if (i + 1 <= stage) R.color.black else R.color.color_999999))
        }
        learningPlanAdapter.updateLearningPlanList(courseSets)
        if (item.is_stage_done == "1") {
            showStageDoneDialog(stage)
        }
    }

    private fun showStageDoneDialog(stage: Int) {
        if (stageDialog?.isShowing == true) return
        val dialogBinding = StageDoneWarningDialogBinding.inflate(layoutInflater)
        val last = stage >= 4
        val texts = intArrayOf(R.string.text_stage_done_1, R.string.text_stage_done_2, R.string.text_stage_done_3)
        val buttons = intArrayOf(R.string.text_stage_done_button_1, R.string.text_stage_done_button_2, R.string.text_stage_done_button_3)
        val index = (stage - 1).coerceIn(0, 2)
        dialogBinding.tvStageDone.text = getString(texts[index])
        dialogBinding.tvButtonStageDone.text = getString(buttons[index])
        dialogBinding.tvReplan.visibility = if (last) View.VISIBLE else View.GONE
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.ivCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvReplan.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), QuestionnaireActivity::class.java))
        }
        dialogBinding.tvButtonStageDone.setOnClickListener {
            dialog.dismiss()
            if (last) startActivity(Intent(requireContext(), QuestionnaireActivity::class.java))
            else updateLearnPlanStage()
        }
        stageDialog = dialog
        dialog.show()
    }

    private fun updateLearnPlanStage() {
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val next = object : ObserverOnNextListener<UpdateLearnPlanStateResponse> {
            override fun onNext(response: UpdateLearnPlanStateResponse) {
                Log.d(TAG, "updateLearnPlanStage: $response")
                if (response.code == "0000") {
                    getLearnPlanCourseSets()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        ApiMethods.updateLearnPlanStage(
            ProgressObserver(requireContext(), next, true), localDataManager.apiUrlType, localDataManager.userId
        )
    }
}
