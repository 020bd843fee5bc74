/*
 * Holds an Android Context and adds no behavior of its own.
 */
package com.normetor.player.download.domain

import android.content.Context

class ContextParams(val context: Context)
