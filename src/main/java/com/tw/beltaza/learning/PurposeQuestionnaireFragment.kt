/*
 * Shows one step of a multi-step questionnaire and picks which step from the "topicType" argument:
 * "purpose", "current_role", "improvement" or "update". newInstance stores the response and the
 * type in the arguments. onViewCreated reads them back, creates the adapters and fills them
 * through setPurposeQuestionnaire. Each confirm writes the chosen value into a field of the host
 * QuestionnaireActivity and either moves the activity to the next step or submits. onResume passes
 * those stored values back to the adapters, so a revisited step sees its earlier answers, and it
 * re-derives whether the confirm button is enabled.
 */
package com.tw.beltaza.learning

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.tw.beltaza.QuestionnaireActivity
import com.tw.beltaza.R
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.databinding.FragmentPurposeQuestionnaireBinding
import com.tw.beltaza.responses.QuestionnaireResponse
import com.tw.beltaza.responses.data.TopicOption

/**
 * The host activity must be a QuestionnaireActivity, because every activity call here casts
 * requireActivity() to it.
 */
class PurposeQuestionnaireFragment : BaseFragment() {

    /**
     * Set in onCreateView and used by every later method, so those methods must not run before the
     * view is created.
     */
    private lateinit var binding: FragmentPurposeQuestionnaireBinding
    private var purposeQuestionnaireAdapter: PurposeQuestionnaireAdapter? = null
    /**
     * Holds the second list, which only the "current_role" step fills (with "future_role"
     * options); the other steps leave it empty.
     */
    private var purposeQuestionnaireAdapter2: PurposeQuestionnaireAdapter? = null
    /**
     * Both are null until onViewCreated reads them from the arguments.
     */
    var response: QuestionnaireResponse? = null
    var type: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        binding = FragmentPurposeQuestionnaireBinding.inflate(inflater, container, false)
        // Return the root view
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // With no type nothing is restored, and the button keeps its layout-defined enabled state.
        if (type != null) when (type) {
            "purpose" -> {
                (requireActivity() as QuestionnaireActivity).purpose?.let {
                    // Passes the answer saved in the activity at the last confirm to setPosition,
                    // so returning to this step sees the previous choice.
                    purposeQuestionnaireAdapter?.setPosition(it)
                }
                // A null adapter counts as an empty selection, so the button is enabled only when
                // at least one option is selected.
                if ((purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire
                        ?: emptyList()).isNotEmpty()
                ) binding.btConfirm.isEnabled = true
                else binding.btConfirm.isEnabled = false
            }

            "current_role" -> {
                (requireActivity() as QuestionnaireActivity).currentRole?.let {
                    purposeQuestionnaireAdapter?.setPosition(it)
                }
                (requireActivity() as QuestionnaireActivity).futureRole?.let {
                    purposeQuestionnaireAdapter2?.setPosition(it)
                }
                // This step needs answers in both lists, current role and future role, before it
                // can be confirmed.
                if ((purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire
                        ?: emptyList()).isNotEmpty() && (purposeQuestionnaireAdapter2?.selectedPurposeQuestionnaire
                        ?: emptyList()).isNotEmpty()
                ) binding.btConfirm.isEnabled = true
                else binding.btConfirm.isEnabled = false
            }

            "improvement" -> {
                (requireActivity() as QuestionnaireActivity).improvement?.let {
                    purposeQuestionnaireAdapter?.setPosition(it)
                }
                if ((purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire
                        ?: emptyList()).isNotEmpty()
                ) binding.btConfirm.isEnabled = true
                else binding.btConfirm.isEnabled = false
            }

            "update" -> {
                (requireActivity() as QuestionnaireActivity).updateCurrentRole?.let {
                    // The update flow keeps its own activity field, separate from currentRole, so
                    // editing does not overwrite the first-run answer.
                    purposeQuestionnaireAdapter?.setPosition(it)
                }
                if ((purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire
                        ?: emptyList()).isNotEmpty()
                ) binding.btConfirm.isEnabled = true
                else binding.btConfirm.isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "response" key is absent, the let block leaves the field unchanged instead of
        // assigning null.
        requireArguments().getSerializable("response").let {
            if (it != null) {
                response = it as QuestionnaireResponse
            }
        }
        arguments?.getString("topicType").let {
            if (it != null) {
                type = it
            }
        }
        // Must run before setPurposeQuestionnaire, which reaches the adapters only through safe
        // calls, so it would silently do nothing if they did not exist yet.
        initQuestionnairePurposeView()
        // If either argument is missing, the lists stay empty and the confirm button can never
        // become enabled through a selection.
        if (response != null && type != null) {
            setPurposeQuestionnaire(response!!, type!!)
        }

        binding.btConfirm.setOnClickListener {
            // Only the first selected option's value is saved. The first run moves through
            // purpose, then current_role, then improvement, and the improvement confirm calls
            // setLearnPlanQuestionnaire.
            when (type) {
                "purpose" -> {
                    val data = purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire?.get(0)?.value
                    (requireActivity() as QuestionnaireActivity).purpose = data
                    (requireActivity() as QuestionnaireActivity).showFragment("current_role")
                }

                "current_role" -> {
                    // Both answers are written to the activity before it moves on, so onResume can
                    // restore both lists if the user comes back.
                    val data = purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire?.get(0)?.value
                    (requireActivity() as QuestionnaireActivity).currentRole = data
                    val data2 =
                        purposeQuestionnaireAdapter2?.selectedPurposeQuestionnaire?.get(0)?.value
                    (requireActivity() as QuestionnaireActivity).futureRole = data2
                    (requireActivity() as QuestionnaireActivity).showFragment("improvement")
                }

                "improvement" -> {
                    val data = purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire?.get(0)?.value
                    (requireActivity() as QuestionnaireActivity).improvement = data
                    (requireActivity() as QuestionnaireActivity).setLearnPlanQuestionnaire()
                }

                "update" -> {
                    // The update step ends by calling updateLearnPlanQuestionnaire instead of
                    // showing another step.
                    val data = purposeQuestionnaireAdapter?.selectedPurposeQuestionnaire?.get(0)?.value
                    (requireActivity() as QuestionnaireActivity).updateCurrentRole = data
                    (requireActivity() as QuestionnaireActivity).updateLearnPlanQuestionnaire()
                }
            }

        }
        // Reject goes back through the activity's popFragment and saves nothing for this step.
        binding.btReject.setOnClickListener {
            (requireActivity() as QuestionnaireActivity).popFragment()
        }
    }

    /**
     * Both titles start hidden and appear only when a matching topic has a non-empty label. A new
     * pair of adapters is created each time the view is created. The update flow swaps the
     * progress image for its own title.
     */
    private fun initQuestionnairePurposeView() {
        Log.d(TAG, "initQuestionnairePurposeView: ")
        binding.tvTitle.visibility = View.GONE
        binding.tvTitle2.visibility = View.GONE
        purposeQuestionnaireAdapter = PurposeQuestionnaireAdapter()
        binding.rvQuestionnaire.adapter = purposeQuestionnaireAdapter
        purposeQuestionnaireAdapter2 = PurposeQuestionnaireAdapter()
        binding.rvQuestionnaire2.adapter = purposeQuestionnaireAdapter2
        if (type == "update") {
            binding.ivProgress.visibility = View.GONE
            binding.tvUpdateTitle.visibility = View.VISIBLE
        } else {
            binding.ivProgress.visibility = View.VISIBLE
            binding.tvUpdateTitle.visibility = View.GONE
        }
    }

    /**
     * The outer loop runs once and reads only items[0]. For "purpose" and "current_role", a topic
     * is used only if its type matches. For "update" and "improvement", every topic overwrites the
     * list, so the last one wins: with topics [A, B], the adapter ends up with B's options and B's
     * label.
     */
    fun setPurposeQuestionnaire(response: QuestionnaireResponse, type: String) {
        Log.d(TAG, "setPurposeQuestionnaire: type=$type")
        for (i in 0 until 1) {
            val item = response.items[0]
            for (j in item.topics.indices) {
                val topic = item.topics[j]
                when (type) {
                    "update" -> {
                        // The update step lays its options out in two columns.
                        binding.rvQuestionnaire.layoutManager = GridLayoutManager(context, 2)
                        purposeQuestionnaireAdapter?.setPurposeQuestionnaireList(topic.topic_options)
                        // An empty label hides the title instead of showing a blank line.
                        if (topic.label.length > 0) {
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvTitle.text = topic.label
                        } else binding.tvTitle.visibility = View.GONE
                        purposeQuestionnaireAdapter?.setOnItemClickListener(object :
                            PurposeQuestionnaireAdapter.OnItemClickListener {
                            override fun OnItemClickListener(
                                view: View, purposeQuestionnaire: TopicOption, position: Int
                            ) {
                                // The adapter updates its own selection first. The button state is
                                // then read from the new selection size, so the check reflects
                                // this click.
                                purposeQuestionnaireAdapter?.selectPurposeQuestionnaire(position)
                                if (purposeQuestionnaireAdapter!!.selectedPurposeQuestionnaire.size > 0) {
                                    binding.btConfirm.isEnabled = true
                                } else {
                                    binding.btConfirm.isEnabled = false
                                }
                            }
                        })
                    }

                    "purpose" -> {
                        // The progress image marks this as the first of the three steps. Options
                        // are shown one per row.
                        binding.ivProgress.setImageDrawable(resources.getDrawable(R.drawable.progress_purpose_1))
                        binding.rvQuestionnaire.layoutManager = GridLayoutManager(context, 1)
                        // Topics of any other type are skipped, so the list stays empty if no
                        // topic has the type "purpose".
                        if (topic.type == "purpose") {
                            purposeQuestionnaireAdapter?.setPurposeQuestionnaireList(topic.topic_options)
                            if (topic.label.length > 0) {
                                binding.tvTitle.visibility = View.VISIBLE
                                binding.tvTitle.text = topic.label
                            } else binding.tvTitle.visibility = View.GONE
                            purposeQuestionnaireAdapter?.setOnItemClickListener(object :
                                PurposeQuestionnaireAdapter.OnItemClickListener {
                                override fun OnItemClickListener(
                                    view: View, purposeQuestionnaire: TopicOption, position: Int
                                ) {
                                    purposeQuestionnaireAdapter?.selectPurposeQuestionnaire(position)
                                    if (purposeQuestionnaireAdapter!!.selectedPurposeQuestionnaire.size > 0) {
                                        binding.btConfirm.isEnabled = true
                                    } else {
                                        binding.btConfirm.isEnabled = false
                                    }
                                }
                            })
                        }
                    }

                    "current_role" -> {
                        binding.ivProgress.setImageDrawable(resources.getDrawable(R.drawable.progress_purpose_2))
                        // Both grids use two columns, because only this step shows the second
                        // list.
                        binding.rvQuestionnaire.layoutManager = GridLayoutManager(context, 2)
                        binding.rvQuestionnaire2.layoutManager = GridLayoutManager(context, 2)
                        if (topic.type == "current_role") {
                            purposeQuestionnaireAdapter?.setPurposeQuestionnaireList(topic.topic_options)
                            if (topic.label.length > 0) {
                                binding.tvTitle.visibility = View.VISIBLE
                                binding.tvTitle.text = topic.label
                            } else binding.tvTitle.visibility = View.GONE
                            purposeQuestionnaireAdapter?.setOnItemClickListener(object :
                                PurposeQuestionnaireAdapter.OnItemClickListener {
                                override fun OnItemClickListener(
                                    view: View, purposeQuestionnaire: TopicOption, position: Int
                                ) {
                                    purposeQuestionnaireAdapter?.selectPurposeQuestionnaire(position)
                                    // Either list's click re-checks both adapters, so the button
                                    // turns on only once each list has a selection.
                                    if (purposeQuestionnaireAdapter!!.selectedPurposeQuestionnaire.size > 0 && purposeQuestionnaireAdapter2!!.selectedPurposeQuestionnaire.size > 0) {
                                        binding.btConfirm.isEnabled = true
                                    } else {
                                        binding.btConfirm.isEnabled = false
                                    }
                                }
                            })
                        } else if (topic.type == "future_role") {
                            // Options for "future_role" go to the second adapter and its label to
                            // tvTitle2, both independent of the first list.
                            purposeQuestionnaireAdapter2?.setPurposeQuestionnaireList(topic.topic_options)
                            if (topic.label.length > 0) {
                                binding.tvTitle2.visibility = View.VISIBLE
                                binding.tvTitle2.text = topic.label
                            } else binding.tvTitle2.visibility = View.GONE
                            purposeQuestionnaireAdapter2?.setOnItemClickListener(object :
                                PurposeQuestionnaireAdapter.OnItemClickListener {
                                override fun OnItemClickListener(
                                    view: View, purposeQuestionnaire: TopicOption, position: Int
                                ) {
                                    purposeQuestionnaireAdapter2?.selectPurposeQuestionnaire(position)
                                    // This mirrors the first list's check, so the order in which
                                    // the two lists are answered does not matter.
                                    if (purposeQuestionnaireAdapter!!.selectedPurposeQuestionnaire.size > 0 && purposeQuestionnaireAdapter2!!.selectedPurposeQuestionnaire.size > 0) {
                                        binding.btConfirm.isEnabled = true
                                    } else {
                                        binding.btConfirm.isEnabled = false
                                    }
                                }
                            })
                        }
                    }

                    "improvement" -> {
                        // Progress image for the third step. Options are shown one per row, like
                        // the purpose step.
                        binding.ivProgress.setImageDrawable(resources.getDrawable(R.drawable.progress_purpose_3))
                        binding.rvQuestionnaire.layoutManager = GridLayoutManager(context, 1)
                        // No topic type is checked here, so each topic in items[0] replaces the
                        // previous list and listener.
                        purposeQuestionnaireAdapter?.setPurposeQuestionnaireList(topic.topic_options)
                        if (topic.label.length > 0) {
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvTitle.text = topic.label
                        } else binding.tvTitle.visibility = View.GONE
                        purposeQuestionnaireAdapter?.setOnItemClickListener(object :
                            PurposeQuestionnaireAdapter.OnItemClickListener {
                            override fun OnItemClickListener(
                                view: View, purposeQuestionnaire: TopicOption, position: Int
                            ) {
                                purposeQuestionnaireAdapter?.selectPurposeQuestionnaire(position)
                                if (purposeQuestionnaireAdapter!!.selectedPurposeQuestionnaire.size > 0) {
                                    binding.btConfirm.isEnabled = true
                                } else {
                                    binding.btConfirm.isEnabled = false
                                }
                            }
                        })
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        val TAG = "PurposeQuestionnaireFragment"
        /**
         * Creating the fragment through this factory keeps the response and type in the arguments,
         * so they are read again in onViewCreated when the fragment is recreated.
         */
        fun newInstance(
            response: QuestionnaireResponse,
            topicType: String,
        ): PurposeQuestionnaireFragment {
            val fragment = PurposeQuestionnaireFragment()
            val args = Bundle()
            // The keys must match the ones read in onViewCreated. The response has to be
            // Serializable to fit in the Bundle.
            args.putSerializable("response", response)
            args.putString("topicType", topicType)
            fragment.arguments = args
            return fragment
        }
    }
}
