package com.normetor.player.download;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_download = 0x7f08019a;

    public static int ic_download_done = 0x7f08019b;

    private drawable() {}
  }

  public static final class string {
    public static int channel_name = 0x7f130097;

    private string() {}
  }
}
