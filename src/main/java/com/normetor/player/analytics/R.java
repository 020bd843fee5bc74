package com.normetor.player.analytics;

public final class R {
  private R() {}
}
