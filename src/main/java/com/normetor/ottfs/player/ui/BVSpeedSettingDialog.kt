/*
 * Lets the user pick a playback speed from a fixed list shown as single-choice rows. newInstance
 * stores the player's current speed in the arguments and keeps the callback in a field.
 * onViewCreated reads the speed back and builds one row per entry, checking and focusing the row
 * that matches. Picking a row dismisses the dialog and then reports that speed to the callback.
 */
package com.normetor.ottfs.player.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.normetor.ottfs.R
import com.normetor.ottfs.player.BVPlayer
import com.normetor.ottfs.player.BVPlayerImpl
import java.text.DecimalFormat

class BVSpeedSettingDialog : DialogFragment() {

    private val speeds = listOf(
        0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f
    )
    private var currentSpeed = 1f
    private var listener: Callback? = null

    private fun populateSpeedList() {
        // Uses the fragment's view, so it must run after onCreateView; it returns early without
        // one.
        val profileList = view?.findViewById<LinearLayout>(R.id.bv_ll_speed_settings) ?: return
        val inflater = LayoutInflater.from(requireContext())

        val typedValue = requireContext().theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.selectableItemBackground)
        )
        // 0 if the theme does not resolve the attribute; the typed array is recycled right after
        // reading.
        val itemBackground = typedValue.getResourceId(0, 0)
        typedValue.recycle()

        // Drops trailing zeros; for example, 0.25 gives "0.25", 1 gives "1" and 1.5 gives "1.5".
        val decimalFormat = DecimalFormat("#.##")
        speeds.forEach { speed ->
            val view: CheckedTextView = inflater.inflate(
                android.R.layout.simple_list_item_single_choice,
                profileList,
                false
            ) as CheckedTextView
            view.apply {
                setBackgroundResource(itemBackground)
                text = resources.getString(
                    R.string.dialog_speed_setting_item_title,
                    decimalFormat.format(speed)
                )
                // Exact float match: a speed not in the list, such as 1.1, leaves every row
                // unchecked and unfocused.
                isChecked = currentSpeed == speed
                setOnClickListener {
                    dismiss()
                    listener?.onSpeedItemClicked(speed)
                }
                // Allow focus in touch mode so the current speed item can take focus
                isFocusableInTouchMode = true
                if (currentSpeed == speed) {
                    requestFocus()
                }
            }
            profileList.addView(view)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity(), R.style.SpeedSettingDialogThemeOverlay)
        dialog.setTitle(R.string.dialog_speed_setting_title)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_speed_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to 1 when there are no arguments or no stored speed.
        currentSpeed = arguments?.getFloat(KEY_SPEED, currentSpeed) ?: currentSpeed
        populateSpeedList()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A dialog rebuilt from saved state is closed at once; its callback lives only in a field
        // and would be null after such a rebuild.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    interface Callback {
        fun onSpeedItemClicked(speed: Float)
    }

    companion object {
        private const val KEY_SPEED = "key_speed"

        fun newInstance(
            player: BVPlayer,
            listener: Callback
        ): BVSpeedSettingDialog {
            val bundle = Bundle()
            (player as? BVPlayerImpl)?.player?.let {
                bundle.putFloat(KEY_SPEED, it.playbackParameters.speed)
            }

            return BVSpeedSettingDialog().apply {
                arguments = bundle
                this.listener = listener
            }
        }
    }
}
