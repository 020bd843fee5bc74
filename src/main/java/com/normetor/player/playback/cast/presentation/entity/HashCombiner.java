package com.normetor.player.playback.cast.presentation.entity;

/**
 * Static helper holder that is never instantiated. Each call folds one string into a running hash.
 */
public abstract class HashCombiner {
    // Adds the string's hash to the running result and scales it by p
    public static int combineHash(String s, int result, int p) {
        // The sum and product wrap silently on int overflow, and a null s throws
        // NullPointerException.
        return (result + s.hashCode()) * p;
    }
}
