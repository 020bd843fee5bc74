/*
 * Wraps a single Android Context so it can be passed as one value.
 */
package com.normetor.player.download.domain

import android.content.Context

class ContextHolder(val context: Context)
