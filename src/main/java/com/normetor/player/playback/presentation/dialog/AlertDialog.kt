/*
 * Non-cancelable, untitled dialog fragment that shows a message and an OK button. setMessage
 * stores the text and onStart copies it into the view, and OK hands a back press to the host
 * activity before dismissing.
 */
package com.normetor.player.playback.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.WidgetAlertDialogBinding

class AlertDialog : DialogFragment(), View.OnClickListener {

    /**
     * Empty until setMessage runs, and it must be set before onStart for the text to appear.
     */
    private var message:String = ""

    private var _binding: WidgetAlertDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WidgetAlertDialogBinding.inflate(inflater, container, false)
        // Back presses and outside touches cannot close the dialog, so the user closes it with the
        // OK button.
        isCancelable = false;
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.message.text = message
        // Sized from the error_dialog_width and error_dialog_height dimensions each time the
        // dialog starts.
        dialog?.window!!.setLayout(resources.getDimensionPixelSize(R.dimen.error_dialog_width), resources.getDimensionPixelSize(R.dimen.error_dialog_height));
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener(this);
    }
    override fun onClick(v: View?) {
        activity?.onBackPressed()
        dismiss()
    }

    fun setMessage (message:String) {
        this.message = message;
    }
}
