package com.normetor.player.download.domain

import android.content.Context

/**
 * Plain holder for a Context; no equality or string form is generated.
 */
class AppContextParams(val context: Context)
