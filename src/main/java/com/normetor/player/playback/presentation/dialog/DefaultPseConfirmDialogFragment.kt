/*
 * Shows a confirmation dialog for entering or leaving a PSE mode, and picks its title and message
 * from that direction and the mode. The direction and mode are kept in the arguments bundle and
 * read back on each access, while the two click callbacks are plain fields that the host must set.
 * onCreateView inflates the binding, onViewCreated fills the texts and wires the buttons, and
 * onDestroyView drops the binding, so text binding only works between those two points. A key
 * listener on the dialog sends back presses to the child fragment stack first.
 */
package com.normetor.player.playback.presentation.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.DialogPseConfirmBinding
import com.normetor.player.playback.presentation.entity.MediaConfig

/**
 * The two constructor values are kept in the arguments bundle, so a fragment the system recreates
 * through the no-arg constructor shows the same texts.
 */
class DefaultPseConfirmDialogFragment() : DialogFragment() {

    constructor(isEntering: Boolean, pseMode: MediaConfig.PSEMode?) : this() {
        arguments = Bundle().apply {
            putBoolean(KEY_IS_ENTERING, isEntering)
            putSerializable(KEY_PSE_MODE, pseMode)
        }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without them, for example through the no-arg constructor alone.
     */
    private val isEntering get() = requireArguments().getBoolean(KEY_IS_ENTERING)
    private val pseMode get() = requireArguments().getSerializable(KEY_PSE_MODE) as MediaConfig.PSEMode?

    private var binding: DialogPseConfirmBinding? = null
    /**
     * Not stored in the arguments, so after the system recreates the fragment both callbacks are
     * null until the host assigns them again; with a null callback the button click does nothing.
     */
    var onPositiveClicked: (() -> Unit)? = null
    var onNegativeClicked: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindTexts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window background transparent, so only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogPseConfirmBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Back is consumed only when the child stack holds two or more entries; with zero or one,
        // returning false lets the dialog handle back as usual.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                childFragmentManager.backStackEntryCount > 1) {
                // handle back key to avoid the dialog was dismissed when child fragment back
                childFragmentManager.popBackStack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun onDestroyView() {
        // Cleared because the view it holds is gone; bindTexts relies on binding!! and would throw
        // if it ran after this point.
        binding = null
        super.onDestroyView()
    }

    private fun bindTexts(){
        // There are four cases: entering or leaving, crossed with SAVING or any other mode, and a
        // null mode takes the else branch and gets the standard texts. For example, isEntering
        // false with SAVING shows the leaving-saving title and message.
        if(isEntering){
            when(pseMode){
                MediaConfig.PSEMode.SAVING -> {
                    binding!!.tvTitle.text = requireContext().getString(R.string.title_for_entering_saving_pse)
                    binding!!.tvMsg.text = requireContext().getString(R.string.msg_for_entering_saving_pse)
                }
                else -> {
                    binding!!.tvTitle.text = requireContext().getString(R.string.title_for_entering_standard_pse)
                    binding!!.tvMsg.text = requireContext().getString(R.string.msg_for_entering_standard_pse)
                }
            }

        }else{
            when(pseMode){
                MediaConfig.PSEMode.SAVING -> {
                    binding!!.tvTitle.text = requireContext().getString(R.string.title_for_leaving_saving_pse)
                    binding!!.tvMsg.text = requireContext().getString(R.string.msg_for_leaving_saving_pse)
                }
                else -> {
                    binding!!.tvTitle.text = requireContext().getString(R.string.title_for_leaving_standard_pse)
                    binding!!.tvMsg.text = requireContext().getString(R.string.msg_for_leaving_standard_pse)
                }
            }
        }
        // Clicks only invoke the callbacks; nothing in this class dismisses the dialog, so the
        // host must dismiss it if needed.
        binding!!.tvNegative.text = requireContext().getString(R.string.negative_pse_btn)
        binding!!.tvNegative.setOnClickListener { onNegativeClicked?.invoke() }
        binding!!.tvPositive.text = requireContext().getString(R.string.positive_pse_btn)
        binding!!.tvPositive.setOnClickListener { onPositiveClicked?.invoke() }
    }

    companion object {
        const val KEY_IS_ENTERING = "key_is_entering"
        const val KEY_PSE_MODE = "key_pse_mode"
    }
}
