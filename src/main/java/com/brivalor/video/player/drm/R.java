package com.brivalor.video.player.drm;

public final class R {
    public static final class string {
        public static int app_name = 2131951644;

        private string() {
        }
    }

    private R() {
    }
}
