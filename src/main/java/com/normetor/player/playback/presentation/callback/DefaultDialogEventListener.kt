/*
 * For each PaaSDialogEvent, one dialog fragment is picked and built, a result hook is wired to
 * UniView.handleDialogEvent, and the dialog is shown on the activity's support fragment manager.
 * Error, common, info and setting dialogs report back through their own callbacks. The PSE dialog
 * only reports when confirmed. The three quality alerts only show a text and send nothing back to
 * the view.
 */
package com.normetor.player.playback.presentation.callback

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.delegate.DialogEventListener
import com.normetor.player.playback.domain.model.ErrorDialogData
import com.normetor.player.playback.domain.model.PaaSDialogEvent
import com.normetor.player.playback.presentation.UniView
import com.normetor.player.playback.presentation.dialog.AlertDialog
import com.normetor.player.playback.presentation.dialog.DefaultErrorDialogFragment
import com.normetor.player.playback.presentation.dialog.DefaultInfoDialogFragment
import com.normetor.player.playback.presentation.dialog.DefaultPseConfirmDialogFragment
import com.normetor.player.playback.presentation.dialog.setting.DefaultSettingDialogFragment
import com.normetor.player.playback.presentation.entity.internal.PaaSHandleDialogEvent

/**
 * Shows the SDK's own dialogs for the player's dialog events in the host activity, and hands what
 * the user chose back to the player view.
 */
class DefaultDialogEventListener(
    private val activity: FragmentActivity,
    private val playerView: UniView,
) : DialogEventListener {

    override fun onShowDialog(event: PaaSDialogEvent) {
        // A when expression with no else branch, so any new dialog event type must get a branch
        // here before the code compiles.
        val dialog: DialogFragment = when (event) {
            is PaaSDialogEvent.ErrorDialogEvent -> DefaultErrorDialogFragment.newInstance(
                ErrorDialogData.create(event.data.getErrorMessage(activity).toString())
            ).also { it.onErrorDialogDismiss = playerView::handleDialogEvent }

            is PaaSDialogEvent.CommonDialogEvent -> DefaultErrorDialogFragment.newInstance(
                ErrorDialogData.create(event.data.getMessage(activity))
            ).also { it.onErrorDialogDismiss = playerView::handleDialogEvent }

            is PaaSDialogEvent.InfoDialogEvent -> DefaultInfoDialogFragment.newInstance(event.data)
                .also { it.onInfoDialogDismiss = playerView::handleDialogEvent }

            is PaaSDialogEvent.SettingDialogEvent -> DefaultSettingDialogFragment.newInstance(event.data)
                .also { it.onSettingEvent = playerView::handleDialogEvent }

            is PaaSDialogEvent.PseConfirmEvent -> DefaultPseConfirmDialogFragment(event.data.isEntering, event.data.pseMode).also { fragment ->
                fragment.onPositiveClicked = {
                    playerView.handleDialogEvent(
                        PaaSHandleDialogEvent.OnPseReload(event.data.selectedQuality, event.data.currentPositionMs)
                    )
                    fragment.dismiss()
                }
                // Cancelling only closes the dialog; no event reaches the view, so playback is
                // left unchanged.
                fragment.onNegativeClicked = { fragment.dismiss() }
            }

            PaaSDialogEvent.SelectedQualityTooHighEvent -> qualityAlert(R.string.selected_quality_too_high_dialog_message)
            PaaSDialogEvent.SelectedQualityTooLowEvent -> qualityAlert(R.string.selected_quality_too_low_dialog_message)
            PaaSDialogEvent.NoSelectedQualityEvent -> qualityAlert(R.string.no_selected_quality_dialog_message)
        }
        // Every dialog is shown under the same tag.
        dialog.show(activity.supportFragmentManager, TAG)
    }

    private fun qualityAlert(messageId: Int): DialogFragment = AlertDialog().apply {
        // The label is needed because inside apply a bare activity would resolve to the Fragment's
        // own getActivity(), which is null before attachment.
        setMessage(this@DefaultDialogEventListener.activity.getString(messageId))
    }

    companion object {
        const val TAG = "DefaultDialogEventListener"
    }
}
