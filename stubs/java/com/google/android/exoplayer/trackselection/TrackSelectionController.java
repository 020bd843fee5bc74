// Stand-in for TrackSelectionController, a class of the ExoPlayer fork the SDK was built on (stock ExoPlayer
// 2.14.2 has none). The SDK only passes it around as a type, so it has no members.
package com.google.android.exoplayer.trackselection;

public interface TrackSelectionController {
}
