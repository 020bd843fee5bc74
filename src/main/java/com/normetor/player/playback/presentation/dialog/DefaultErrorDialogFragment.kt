/*
 * Error dialog that shows a message passed in through arguments and reports its dismissal to the
 * host. newInstance stores ErrorDialogData.msg in the arguments bundle, and setupViews reads it
 * back after the view is inflated, falling back to an empty string. The back icon in the fake
 * action bar dismisses the dialog. Every dismissal runs onErrorDialogDismiss with
 * OnErrorMenuDismiss before the framework's own handling.
 */
package com.normetor.player.playback.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.DialogKksPlayerErrorBinding
import com.normetor.player.playback.domain.model.ErrorDialogData
import com.normetor.player.playback.presentation.entity.internal.PaaSHandleDialogEvent

class DefaultErrorDialogFragment : DialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertions in this class
     * rely on being called inside that window.
     */
    private var binding: DialogKksPlayerErrorBinding? = null
    /**
     * Set by the host before the dialog is dismissed; when it is null, the dismissal is not
     * reported.
     */
    var onErrorDialogDismiss:((PaaSHandleDialogEvent)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogKksPlayerErrorBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        setTransParent()

        binding!!.fakeActionBar.fakeIndicator.visibility = View.GONE
        binding!!.fakeActionBar.backIcon.visibility = View.VISIBLE
        binding!!.fakeActionBar.backIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back))

        binding!!.fakeActionBar.backIcon.setOnClickListener {
            dismiss()
        }

        binding!!.tvMsg.text = arguments?.getString(KEY_MSG_ITEM) ?: ""
    }

    private fun setTransParent() {
        // Paints both the fake action bar and the content area solid black.
        val color = Color.BLACK
        binding!!.fakeActionBar.contentLayout.setBackgroundColor(color)
        binding!!.contentLayout.setBackgroundColor(color)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key pops a child fragment only when more than one entry is stacked; otherwise
        // returning false leaves the dialog's default back handling, such as cancelling, in place.
        dialog.setOnKeyListener { di, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                if(childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reached for the back icon, a back-press cancel and any programmatic dismiss, since each
        // of these ends in onDismiss.
        onErrorDialogDismiss?.invoke(PaaSHandleDialogEvent.OnErrorMenuDismiss)
        super.onDismiss(dialog)
    }

    companion object {
        const val KEY_MSG_ITEM = "key_msg_item"

        /**
         * Arguments survive fragment recreation, so the message is still there when the system
         * rebuilds the dialog.
         */
        fun newInstance(data: ErrorDialogData): DefaultErrorDialogFragment {
            val fragment = DefaultErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MSG_ITEM, data.msg)
                }
            }
            return fragment
        }
    }
}
