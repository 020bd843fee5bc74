/*
 * Names the two sides, left and right, that badge layout switches on.
 */
package com.minevel.aiqua.sdk.inapp.ui

enum class BadgeDirection {
    LEFT,
    RIGHT
}
