package com.normetor.player.playback.presentation.stb.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.stb.BaseTvSettingDialogFragment
import com.normetor.player.playback.presentation.stb.components.adapter.DialogSettingSelectionAdapter

/**
 * A TV setting dialog listing items under a title row; picking an item hands it to onItemClicked
 * and closes the dialog, and closing it in any way calls onDismissListener.
 */
abstract class TvSelectionSettingDialog : BaseTvSettingDialogFragment() {
    internal var items: List<SettingDataItem> = emptyList()
    internal var onItemClicked: (SettingDataItem) -> Unit = {}
    internal var onDismissListener: (DialogFragment) -> Unit = {}

    override val adapter = DialogSettingSelectionAdapter().apply {
        setOnItemClickListener(object : DialogSettingSelectionAdapter.OnItemClickListener {
            override fun clicked(position: Int) {
                items.getOrNull(position)?.let(onItemClicked)
                dismiss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        adapter.submitList(items)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener(this)
    }

    internal fun <T : TvSelectionSettingDialog> T.with(
        items: List<SettingDataItem>,
        onItemClicked: (SettingDataItem) -> Unit,
        onDismissListener: (DialogFragment) -> Unit,
    ): T = apply {
        this.items = items
        this.onItemClicked = onItemClicked
        this.onDismissListener = onDismissListener
    }
}
