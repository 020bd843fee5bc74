package com.normetor.player.download.domain

import android.content.Context

/**
 * Holds a Context passed in from outside for later use.
 */
internal class AppContextProvider(val context: Context)
