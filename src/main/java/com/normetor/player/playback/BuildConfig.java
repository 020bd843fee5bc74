package com.normetor.player.playback;

public final class BuildConfig {
}
