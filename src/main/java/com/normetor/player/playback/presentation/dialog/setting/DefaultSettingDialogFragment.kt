/*
 * The dialog data is held in a plain field set by newInstance, not in fragment arguments. A
 * fragment recreated by the system therefore has none, and it dismisses itself in onViewCreated.
 * Choice lists open as child fragments on a back stack, so back returns to the rows. Every close,
 * including the one after a pick, also reports OnSettingMenuDismiss.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.model.SettingDialogData
import com.normetor.player.playback.presentation.entity.internal.PaaSHandleDialogEvent

/**
 * The mobile settings dialog: one row each for quality, speed, audio and subtitles, showing the
 * current choice. A row opens the list of its choices; picking one is sent back as OnSettingConfirm
 * and closes the dialog. Rows with nothing to choose, or hidden by SettingOptionConfig, are gone.
 */
class DefaultSettingDialogFragment : DialogFragment() {

    internal var onSettingEvent: ((PaaSHandleDialogEvent) -> Unit)? = null
    private var data: SettingDialogData? = null
    private val factory = SettingDataItemFactoryImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog's theme; this must happen in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomSettingDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_kks_player_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss() returns Unit, so it can serve as the early return value when no data was
        // given.
        val settings = data ?: return dismiss()
        val context = requireContext()
        val config = settings.optionConfig
        // Each row is shown when its SettingOptionConfig force-hide flag is off.
        bindRow(view, R.id.ll_quality_container, R.id.tv_quality_value, R.string.quality, !config.forceHideResolution,
            factory.getSettingDataItemsFromQualityItem(context, settings.qualityItems))
        bindRow(view, R.id.ll_speed_container, R.id.tv_speed_value, R.string.speed, !config.forceHideSpeed,
            factory.getSettingDataItemsFromSpeedItem(context, settings.speedItems))
        bindRow(view, R.id.ll_audio_track_container, R.id.tv_audio_track_value, R.string.audio_track, !config.forceHideAudioTrack,
            factory.getSettingDataItemsFromAudioTrackItem(context, settings.audioTrackItems))
        bindRow(view, R.id.ll_subtitle_track_container, R.id.tv_subtitle_track_value, R.string.subtitle_track, !config.forceHideSubtitle,
            factory.getSettingDataItemsFromSubtitleTrackItem(context, settings.subtitleTrackItems))
    }

    private fun bindRow(root: View, rowId: Int, valueId: Int, titleId: Int, allowed: Boolean, items: List<SettingDataItem>) {
        val row: View = root.requireViewById(rowId)
        // Example: quality not force-hidden but with an empty item list stays GONE.
        row.visibility = if (allowed && items.isNotEmpty()) View.VISIBLE else View.GONE
        // Shows the title of the first selected item, or an empty string when nothing is marked
        // selected.
        root.requireViewById<TextView>(valueId).text = items.firstOrNull { it.selected }?.title ?: ""
        row.setOnClickListener { showChoices(getString(titleId), items) }
    }

    private fun showChoices(title: String, items: List<SettingDataItem>) {
        // A pick sends OnSettingConfirm and then dismisses. Dismissing triggers onDismiss, so the
        // view receives the confirm first and the dismissal right after.
        val choices = SettingChoiceFragment.newInstance(
            title,
            items,
            onSettingItemClicked = { item ->
                onSettingEvent?.invoke(PaaSHandleDialogEvent.OnSettingConfirm(item))
                dismiss()
            },
            onBackKeyClicked = { childFragmentManager.popBackStack() }
        )
        // Replaced rather than added, and pushed under the row's title, so popBackStack from the
        // back key brings the rows back.
        childFragmentManager.beginTransaction()
            .replace(R.id.setting_frame_layout, choices)
            .addToBackStack(title)
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismissal, whatever caused it; UniView handles it in its fallback branch.
        onSettingEvent?.invoke(PaaSHandleDialogEvent.OnSettingMenuDismiss)
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(data: SettingDialogData): DefaultSettingDialogFragment =
            DefaultSettingDialogFragment().also { it.data = data }
    }
}
