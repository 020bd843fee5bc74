package com.normetor.player.analytics;

public final class BuildConfig {}
