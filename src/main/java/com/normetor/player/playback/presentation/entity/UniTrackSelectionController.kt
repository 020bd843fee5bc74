/*
 * Marker interface extending BVTrackSelectionController without adding any members.
 */
package com.normetor.player.playback.presentation.entity

import com.normetor.ottfs.player.trackselection.BVTrackSelectionController

interface UniTrackSelectionController : BVTrackSelectionController
