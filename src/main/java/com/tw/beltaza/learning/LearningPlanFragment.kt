/*
 * Draws the learning-plan page from the server's stage list and refreshes it in a loop. onResume
 * calls getLearnPlanCourseSets, whose answer goes to showPlan. showPlan picks the current stage,
 * paints the four stage headers and hands one stage to showStage, which fills the list and the
 * progress count. When showPlan finds a freshly finished stage it calls showStageDoneDialog, and
 * accepting that dialog calls updateLearnPlanStage, whose success fetches the plan again so the
 * next stage becomes current. shownStageDone and stageDialog last as long as the fragment and keep
 * a congratulation from being repeated or stacked; binding is set in onCreateView and must exist
 * before any of this runs.
 */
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
 * the user to set a plan. Otherwise it shows the plan's purpose and its stages
 * (learn-plan/course-sets), the current stage's course sets listed; when a stage is done a dialog
 * offers to move on (PUT learn-plan/stage), or, after the last stage, to update the current role.
 */
class LearningPlanFragment(
    var questionnaireStatus: String
) : BaseFragment() {

    /**
     * The no-argument constructor passes "2", which is not "1", so an instance made this way shows
     * the invitation to set a plan and never loads stages.
     */
    constructor() : this("2")

    companion object {
        val TAG = "LearningPlanFragment"
        // Stage labels indexed by slot position 0 to 3; showPlan keeps at most four stages, so
        // every slot index has a label here.
        private val STAGE_TEXTS = intArrayOf(
            R.string.text_learning_plan_1, R.string.text_learning_plan_2,
            R.string.text_learning_plan_3, R.string.text_learning_plan_4
        )
    }

    /**
     * One adapter for the fragment's whole life, refilled by showStage each time a stage is
     * chosen.
     */
    private val learningPlanAdapter = LearningPlanAdapter()
    /**
     * The last dialog built, kept so showStageDoneDialog can refuse to open a second one while it
     * still shows.
     */
    private var stageDialog: AlertDialog? = null
    /**
     * Zero-based slot indexes whose done-dialog was already offered; it lives in the fragment, so
     * each dialog is offered once per fragment instance even though every resume reloads the plan.
     */
    private val shownStageDone = mutableSetOf<Int>()
    private lateinit var binding: FragmentLearningPlanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearningPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLearningPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLearningPlan.adapter = learningPlanAdapter
        // Each course set opens its introduction screen as a "course", carrying the set's id.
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
        // Only status "1" counts as planned; any other value, including the "2" default, shows the
        // empty frame and the button and hides the list.
        val planned = questionnaireStatus == "1"
        binding.frameLearningPlanEmpty.visibility = if (planned) View.GONE else View.VISIBLE
        binding.cvGoSetLearningPlan.visibility = if (planned) View.GONE else View.VISIBLE
        binding.rvLearningPlan.visibility = if (planned) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a course, the questionnaire or a stage update
        // reloads the plan; nothing is fetched when there is no plan or no login.
        if (questionnaireStatus == "1" && LocalDataManager.getInstance(requireContext()).userIsLogin) {
            getLearnPlanCourseSets()
        }
    }

    private fun getLearnPlanCourseSets() {
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val next = object : ObserverOnNextListener<LearnPlanCourseSetResponse> {
            override fun onNext(response: LearnPlanCourseSetResponse) {
                Log.d(TAG, "getLearnPlanCourseSets: $response")
                // A code other than "0000" and an empty item list both give the generic error
                // toast, so showPlan always receives at least one stage.
                if (response.code == "0000" && response.items.isNotEmpty()) {
                    showPlan(response.items)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        ApiMethods.getLearnPlanCourseSets(
            ProgressObserver(requireContext(), next, true), localDataManager.apiUrlType, localDataManager.userId
        )
    }

    /**
     * The answer holds one item per stage. The current stage is the first one not done (the last
     * one when all are); its course sets are listed, and tapping another stage's title lists that
     * stage's. A done stage followed by one not yet done offers to move on, once per screen.
     */
    private fun showPlan(items: List<LearnPlanCourseSetResponseItem>) {
        // Sorted by the numeric stage value; a missing or non-numeric stage counts as 0 and sorts
        // first. Only the first four are kept, matching the four header slots.
        val stages = items.sortedBy { it.stage?.toIntOrNull() ?: 0 }.take(4)
        // Example: done flags "1","1","0","0" give current 2; when all flags are "1", indexOfFirst
        // returns -1 and the last index is used instead.
        val current = stages.indexOfFirst { it.is_stage_done != "1" }.let { if (it == -1) stages.size - 1 else it }
        binding.tvPurpose.text = stages[current].purpose_presentation_text
        val titles = listOf(binding.tvLearningPlan1, binding.tvLearningPlan2, binding.tvLearningPlan3, binding.tvLearningPlan4)
        val marks = listOf(binding.ivLearningPlan1, binding.ivLearningPlan2, binding.ivLearningPlan3, binding.ivLearningPlan4)
        for (i in titles.indices) {
            titles[i].setText(STAGE_TEXTS[i])
            // Slots past the stage count are hidden; with three stages the fourth title and mark
            // disappear.
            titles[i].visibility = if (i < stages.size) View.VISIBLE else View.GONE
            marks[i].visibility = if (i < stages.size) View.VISIBLE else View.GONE
            // Done stages and the current one are marked, the later ones stay grey.
            marks[i].isSelected = i <= current
            titles[i].setTextColor(resources.getColor(if (i <= current) R.color.black else R.color.color_999999))
            // Listeners go only on the visible slots, and each captures its own stage and index.
            if (i < stages.size) {
                titles[i].setOnClickListener { showStage(stages[i], i) }
                marks[i].setOnClickListener { showStage(stages[i], i) }
            }
        }
        // The current stage is listed first; tapping another header replaces the list until the
        // next reload.
        showStage(stages[current], current)
        val allDone = stages.all { it.is_stage_done == "1" }
        // Every stage before current is done, so current - 1 is the one just finished; when
        // current is 0 this is -1 and no move-on dialog is offered.
        val justDone = current - 1
        // Example: four stages all done gives current 3, records 3 and calls
        // showStageDoneDialog(4, true); flags "1","1","0","0" give justDone 1 and a non-last
        // dialog for stage 2. The index is recorded before the dialog is asked for, so a request
        // refused by the showing-dialog check is not retried.
        if (allDone && stages.size - 1 !in shownStageDone) {
            shownStageDone.add(stages.size - 1)
            showStageDoneDialog(stages.size, true)
        } else if (!allDone && justDone >= 0 && justDone !in shownStageDone) {
            shownStageDone.add(justDone)
            showStageDoneDialog(justDone + 1, false)
        }
    }

    private fun showStage(item: LearnPlanCourseSetResponseItem, index: Int) {
        // index is the slot position, not the server's stage value.
        binding.tvPeriod.text = getString(STAGE_TEXTS[index])
        // A null course-set list is treated as empty, which shows "0/0".
        val courseSets = item.stage_course_sets.orEmpty()
        // Counts the sets whose learn_status equals that exact text; 2 such sets out of 5 give
        // "2/5".
        val certified = courseSets.count { it.learn_status == "已領證" }
        binding.tvProgress.text = "$certified/${courseSets.size}"
        learningPlanAdapter.updateLearningPlanList(courseSets)
    }

    /** A stage done: move on to the next one; the last stage done: plan again. */
    private fun showStageDoneDialog(stage: Int, last: Boolean) {
        // While an earlier dialog from this fragment is still showing, the new request is dropped,
        // not queued.
        if (stageDialog?.isShowing == true) return
        val dialogBinding = StageDoneWarningDialogBinding.inflate(layoutInflater)
        val texts = intArrayOf(R.string.text_stage_done_1, R.string.text_stage_done_2, R.string.text_stage_done_3)
        val buttons = intArrayOf(R.string.text_stage_done_button_1, R.string.text_stage_done_button_2, R.string.text_stage_done_button_3)
        // The last-stage dialog hides the move-on button, leaving only the replan button and the
        // close icon.
        if (last) {
            dialogBinding.tvStageDone.text = "恭喜完成所有階段！"
            dialogBinding.tvButtonStageDone.visibility = View.GONE
            dialogBinding.tvReplan.text = "重新規劃"
            dialogBinding.tvReplan.visibility = View.VISIBLE
        } else {
            // Non-last calls arrive with stage 1 to 3 (justDone + 1 while a later stage remains),
            // giving index 0 to 2 into the three-entry arrays; coerceIn keeps the index in range
            // regardless. Example: stage 2 gives index 1.
            val index = (stage - 1).coerceIn(0, 2)
            dialogBinding.tvStageDone.text = getString(texts[index])
            dialogBinding.tvButtonStageDone.text = getString(buttons[index])
            dialogBinding.tvReplan.visibility = View.GONE
        }
        // The dialog is created before the listeners so that each lambda can dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.ivCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvReplan.setOnClickListener {
            dialog.dismiss()
            // every stage done: the plan's status is "3", which asks for the new current role (as LearningFragment does)
            startActivity(Intent(requireContext(), QuestionnaireActivity::class.java).putExtra("isUpdate", true))
        }
        // Dismisses first, then sends the update; the reload after success runs showPlan again,
        // which can offer the next stage's dialog.
        dialogBinding.tvButtonStageDone.setOnClickListener {
            dialog.dismiss()
            updateLearnPlanStage()
        }
        // Stored so the next showStageDoneDialog call can check isShowing.
        stageDialog = dialog
        dialog.show()
    }

    private fun updateLearnPlanStage() {
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val next = object : ObserverOnNextListener<UpdateLearnPlanStateResponse> {
            override fun onNext(response: UpdateLearnPlanStateResponse) {
                Log.d(TAG, "updateLearnPlanStage: $response")
                // Only code "0000" counts as success; anything else shows the error toast and
                // leaves the plan as it is on screen.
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
