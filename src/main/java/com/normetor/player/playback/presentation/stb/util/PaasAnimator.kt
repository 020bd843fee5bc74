/*
 * Supplies an ObjectAnimator through property delegation, configured with a property name and a
 * duration but with no target set here, so whoever starts it must attach one.
 */
package com.normetor.player.playback.presentation.stb.util

import android.animation.ObjectAnimator
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that lazily creates one ObjectAnimator for the given property name and duration.
 */
class PaasAnimator(var duration: Long, private val propertyName: String) : ReadOnlyProperty<Any, ObjectAnimator> {

    companion object {
        const val ANIMATION_PROPERTY_NAME_TRANSLATION_X: String = "translationX"
        const val ANIMATION_PROPERTY_NAME_TRANSLATION_Y: String = "translationY"
    }
    private lateinit var animator: ObjectAnimator

    override fun getValue(thisRef: Any, property: KProperty<*>): ObjectAnimator {
        // The animator is built on the first read only; duration is copied at that moment, so
        // changing duration afterwards leaves the existing animator unchanged.
        if (!this::animator.isInitialized) {
            animator = ObjectAnimator().apply {
                setPropertyName(this@PaasAnimator.propertyName)
                setDuration(this@PaasAnimator.duration)
            }
        }
        return animator
    }

}
