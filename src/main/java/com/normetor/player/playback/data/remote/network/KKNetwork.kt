/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.normetor.player.playback.data.remote.network

class KKNetwork
