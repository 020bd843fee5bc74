/*
 * Runs a multi-step questionnaire. The question data is fetched once and handed to each step
 * fragment through showFragment. Answers live in the public fields of this activity. showFragment,
 * popFragment and the two submit methods are public. Both submit calls share onSaved, which
 * finishes the activity on "0000". The answers survive recreation through the saved-instance
 * bundle, but the fetched response does not, so onCreate fetches it again every time.
 */
package com.tw.beltaza

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.tw.beltaza.base.BaseActivity
import com.tw.beltaza.databinding.ActivityQuestionnaireBinding
import com.tw.beltaza.learning.PurposeQuestionnaireFragment
import com.tw.beltaza.responses.BaseResponses
import com.tw.beltaza.responses.QuestionnaireResponse
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * The learning-plan questionnaire. New plan: purpose → current/future role → improvement, then
 * POST learn-plan/questionnaire. With extra isUpdate: one "update" step for the current role, then
 * PUT. Each step is a PurposeQuestionnaireFragment that stores its answer here.
 */
class QuestionnaireActivity : BaseActivity() {

    companion object {
        val TAG = "QuestionnaireActivity"
    }

    /**
     * Each answer is a nullable string. A step that was never reached leaves its field null, and
     * setLearnPlanQuestionnaire passes that null on.
     */
    var purpose: String? = null
    var currentRole: String? = null
    var futureRole: String? = null
    var improvement: String? = null
    var updateCurrentRole: String? = null

    private var questionnaireResponse: QuestionnaireResponse? = null
    private lateinit var localDataManager: LocalDataManager
    private lateinit var binding: ActivityQuestionnaireBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after recreation; on a first start the bundle is null and every answer stays
        // null.
        savedInstanceState?.let {
            purpose = it.getString("purpose")
            currentRole = it.getString("currentRole")
            futureRole = it.getString("futureRole")
            improvement = it.getString("improvement")
            updateCurrentRole = it.getString("updateCurrentRole")
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_8C3517)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire)
        localDataManager = LocalDataManager.getInstance(this)
        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // This fetch runs after every recreation because questionnaireResponse is not saved.
        getLearnPlanQuestionnaire(intent.getBooleanExtra("isUpdate", false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("purpose", purpose)
        outState.putString("currentRole", currentRole)
        outState.putString("futureRole", futureRole)
        outState.putString("improvement", improvement)
        outState.putString("updateCurrentRole", updateCurrentRole)
    }

    private fun getLearnPlanQuestionnaire(isUpdate: Boolean) {
        val next = object : ObserverOnNextListener<QuestionnaireResponse> {
            override fun onNext(response: QuestionnaireResponse) {
                Log.d(TAG, "getLearnPlanQuestionnaire: $response")
                if (response.code == "0000" && response.items.isNotEmpty()) {
                    questionnaireResponse = response
                    // After recreation the restored back stack is not empty, so the first step is
                    // not pushed a second time. On a first start the stack is empty and the
                    // purpose or update step is shown.
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        showFragment(if (isUpdate) "update" else "purpose")
                    }
                } else {
                    Toast.makeText(this@QuestionnaireActivity, getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        ApiMethods.getLearnPlanQuestionnaire(
            ProgressObserver(this, next, true), localDataManager.apiUrlType, localDataManager.userId
        )
    }

    /** Shows the step of the given topic type; every step is kept on the back stack. */
    fun showFragment(topicType: String) {
        // Does nothing until the questionnaire has loaded. A call before then, or after a failed
        // or empty fetch, shows no step.
        val response = questionnaireResponse ?: return
        val fragment = PurposeQuestionnaireFragment.newInstance(response, topicType)
        // The topic type names both the fragment's tag and its back-stack entry.
        supportFragmentManager.beginTransaction()
            .replace(binding.frameLayout.id, fragment, topicType)
            .addToBackStack(topicType)
            .commit()
    }

    /** One step back; from the first step the questionnaire closes. */
    fun popFragment() {
        // A count of 1 means only the first step is showing. Popping it would leave an empty
        // container, so the activity finishes instead. For example, with purpose then role, the
        // count is 2 and back returns to purpose.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Back goes through popFragment so the system never pops the last step and leaves the frame
     * empty.
     */
    override fun onBackPressed() {
        popFragment()
    }

    fun setLearnPlanQuestionnaire() {
        ApiMethods.setLearnPlanQuestionnaire(
            ProgressObserver(this, onSaved, true), localDataManager.apiUrlType, localDataManager.userId,
            purpose, currentRole, futureRole, improvement
        )
    }

    fun updateLearnPlanQuestionnaire() {
        ApiMethods.updateLearnPlanQuestionnaire(
            ProgressObserver(this, onSaved, true), localDataManager.apiUrlType, localDataManager.userId,
            updateCurrentRole
        )
    }

    /**
     * Both submit calls share this listener. On failure the screen stays open and shows the server
     * message, or the generic error text when the message is null.
     */
    private val onSaved = object : ObserverOnNextListener<BaseResponses> {
        override fun onNext(response: BaseResponses) {
            Log.d(TAG, "questionnaire saved: ${response.code}")
            if (response.code == "0000") {
                finish()
            } else {
                Toast.makeText(this@QuestionnaireActivity, response.msg ?: getString(R.string.text_error), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
