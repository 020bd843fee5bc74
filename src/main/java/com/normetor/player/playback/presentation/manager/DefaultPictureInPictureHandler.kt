package com.normetor.player.playback.presentation.manager

import android.annotation.TargetApi
import android.app.Activity
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.os.Build
import com.normetor.player.playback.domain.manager.KKLog
import java.lang.ref.WeakReference

/**
 * This class provides methods to enter and leave the "Picture in Picture" mode.
 * The "Picture in Picture" mode allows playing videos while using the device for other tasks.
 * It is only available on devices running Android O and higher. If the device does not support
 * the required APIs, these methods only log a message.
 */
class DefaultPictureInPictureHandler(activity: Activity, private val actions: List<RemoteAction>? = null) {

    companion object {
        private const val tag = "DefaultPictureInPictureHandler"
    }

    /**
     * Weak, so this handler does not keep the activity alive. Once it is collected, enter and
     * leave do nothing to it.
     */
    private val activityReference: WeakReference<Activity> = WeakReference(activity)

    /**
     * Local flag, not read back from the activity. It must be kept in step through
     * onPictureInPictureModeChanged or setInPictureInPictureMode.
     */
    private var inPictureInPictureMode: Boolean = false

    @TargetApi(Build.VERSION_CODES.O)
    internal fun enterPictureInPicture() {
        if (isPictureInPictureAvailable().not()) {
            KKLog.d(tag, "Current device is not supported by PictureInPicture mode")
            return
        }

        val pipParams = PictureInPictureParams
            .Builder()
            .setActions(actions)
            .build()

        activityReference.get()?.enterPictureInPictureMode(pipParams) // This method only exists for O and later.
        inPictureInPictureMode = true
    }

    internal fun isInPictureInPictureMode(): Boolean {
        return inPictureInPictureMode
    }

    /**
     * @return true if this device supports Picture-in-Picture mode.
     */
    internal fun isPictureInPictureAvailable(): Boolean {
        // O is API 26. Below that, enter and leave only log.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    internal fun leavePictureInPicture() {
        if (isPictureInPictureAvailable().not()) {
            KKLog.d(tag, "Current device is not supported by PictureInPicture mode")
            return
        }

        activityReference.get()?.let {
            // Leaving relaunches the activity's own class. The flag is not cleared here; it
            // changes only through the two setters below.
            val intent = Intent(it, it.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            it.startActivity(intent)
        }
    }

    internal fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        this.inPictureInPictureMode = isInPictureInPictureMode
    }

    internal fun setInPictureInPictureMode(inPictureInPictureMode: Boolean) {
        this.inPictureInPictureMode = inPictureInPictureMode
    }
}
