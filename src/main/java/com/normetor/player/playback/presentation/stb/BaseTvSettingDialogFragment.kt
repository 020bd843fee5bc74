/*
 * Base TV setting dialog. It inflates a shared layout with a vertical RecyclerView and gives it
 * the adapter that the subclass provides. Showing and hiding are announced through
 * EventLiveData.dialogEvent in onStart and onStop. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.normetor.player.playback.presentation.stb

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.DialogSettingTvBinding
import com.normetor.player.playback.presentation.stb.dialog.DialogEvent
import com.normetor.player.playback.presentation.stb.util.EventLiveData

abstract class BaseTvSettingDialogFragment : DialogFragment() {
    private var binding: DialogSettingTvBinding? = null
    abstract val adapter: ListAdapter<*, *>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // The transparent window background leaves all visible drawing to the inflated layout.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes.windowAnimations = R.style.DialogAnimation
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSettingTvBinding.inflate(inflater, container, false)
        // Safe to unwrap because it was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start; paired with OnDialogDismiss in onStop, so listeners see matching
        // show and dismiss events.
        EventLiveData.dialogEvent.value = DialogEvent.OnDialogShow
    }

    override fun onStop() {
        // Posted before super.onStop, so the dismiss event goes out while the fragment is still
        // started.
        EventLiveData.dialogEvent.value = DialogEvent.OnDialogDismiss
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.contentRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The subclass adapter is read once, after view creation; a null adapter leaves the
            // list empty.
            adapter = this@BaseTvSettingDialogFragment.adapter
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A dialog restored from saved state is dismissed rather than shown again.
        if (savedInstanceState != null) dismiss()
    }
}
