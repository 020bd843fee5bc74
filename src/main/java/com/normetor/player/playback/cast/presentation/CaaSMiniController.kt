package com.normetor.player.playback.cast.presentation

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

/**
 * A class that represents the mini controller for ChromeCast.
 *
 * @constructor Creates a new CaaSMiniController instance.
 *
 * For more information on how to implement the default mini controller, see the [Cast SDK documentation][Cast SDK documentation].
 *
 * [Cast SDK documentation]: https://developers.google.com/cast/docs/android_sender#add_a_mini-controller
 */
class CaaSMiniController : MiniControllerFragment()
