/*
 * Bottom sheet dialog that shows a title and a description passed through arguments, opened fully
 * expanded with its panel sized to the screen height. newInstance puts the title and desc from
 * InfoDialogData into the bundle. onViewCreated copies them into the fake action bar title and the
 * description text, using an empty string for any missing value. onStart and
 * onConfigurationChanged both resize the panel, so a rotation recomputes its height. Every
 * dismissal calls onInfoDialogDismiss with OnInfoMenuDismiss before the framework handles it.
 */
package com.normetor.player.playback.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.DialogKksPlayerInfoBinding
import com.normetor.player.playback.domain.model.InfoDialogData
import com.normetor.player.playback.presentation.entity.internal.PaaSHandleDialogEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DefaultInfoDialogFragment : BottomSheetDialogFragment() {

    var onInfoDialogDismiss:((PaaSHandleDialogEvent)->Unit)? = null
    /**
     * Non-null only from onCreateView to onDestroyView.
     */
    private var binding: DialogKksPlayerInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomSettingDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogKksPlayerInfoBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.fakeActionBar.titleText.text = arguments?.getString(KEY_TITLE_ITEM) ?: ""
        binding!!.tvDesc.text = arguments?.getString(KEY_DESC_ITEM) ?: ""
    }

    /**
     * 以現在螢幕高度的 70% 設定面板高度
     */
    private fun adjustHeight() {
        // The panel is looked up through the dialog window, so if there is no dialog yet or no
        // ll_panel view, nothing changes.
        val panel = dialog?.window?.findViewById<LinearLayout>(R.id.ll_panel)
        // For example, a display 1366 pixels tall gives 956.2, which toInt truncates to 956.
        val textBD = resources.displayMetrics?.let { (it.heightPixels * 0.7F).toInt() }
        if (textBD != null) {
            panel?.layoutParams?.height = textBD
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustHeight()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Same back-key rule as the error dialog: pop a child fragment when more than one is
        // stacked, otherwise let the bottom sheet handle the back press.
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

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        adjustHeight()
        dialog?.also {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.also {
                val behaviour = BottomSheetBehavior.from(it)
                // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
                // instead of stopping at the peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true

                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes raw pixels, so the 12-pixel side gaps are not scaled by screen
                // density.
                params.setMargins(12, 0,  12,0)
            }
        }

    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onInfoDialogDismiss?.invoke(PaaSHandleDialogEvent.OnInfoMenuDismiss)
        super.onDismiss(dialog)
    }
    companion object {
        const val KEY_TITLE_ITEM = "key_title_item"
        const val KEY_DESC_ITEM = "key_desc_item"

        fun newInstance(data: InfoDialogData): DefaultInfoDialogFragment {
            val fragment = DefaultInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE_ITEM, data.title)
                    putString(KEY_DESC_ITEM, data.desc)
                }
            }
            return fragment
        }
    }


}
