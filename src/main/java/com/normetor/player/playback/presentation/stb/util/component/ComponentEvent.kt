/*
 * Open base type that every event class sent through EventBusFactory must extend.
 */
package com.normetor.player.playback.presentation.stb.util.component

open class ComponentEvent
