package com.normetor.player.common;

public final class R {
  private R() {}
}
