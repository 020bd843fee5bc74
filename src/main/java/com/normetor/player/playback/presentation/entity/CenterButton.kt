package com.normetor.player.playback.presentation.entity

/** @suppress */
class CenterButton {
    /** @suppress */
    enum class State {
        /**
         * Names the button currently shown, not the playback state it changes to.
         */
        PLAY, // means the center button is PLAY button
        PAUSE // means the center button is PAUSE button
    }
}
