// Stand-in for the native PlayReady library libkkdrm (device-level DRM, not to be had here), put in place of
// KKDRM's native methods under Robolectric. It takes the calls as the library would, asks for a licence at
// the URL given to the global initialisation, and refuses every licence response, so no keys are granted.
package com.brivalor.video.player.drm;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(KKDRM.class)
public class ShadowKKDRM {
    private static String licenseUrl;
    private static long nextHandle = 1;
    private static final Map<Long, byte[]> drmInfo = new HashMap<>();

    @Implementation
    protected static void initNativeLib() {
        KKDRM.nativeLibLoaded = true;
    }

    @Implementation
    protected static int native_global_initialize(String softwareStoreSK, String widevineCertificate) {
        // KKDRMSession hands the licence server URL over in the second place.
        licenseUrl = widevineCertificate;
        return KKDRM.KKDRM_OK;
    }

    @Implementation
    protected static int native_get_error() {
        return KKDRM.KKDRM_UNKNOWN_ERROR;
    }

    @Implementation
    protected static int native_get_decrypt_error() {
        return KKDRM.KKDRM_UNKNOWN_ERROR;
    }

    @Implementation
    protected static synchronized long native_session_initialize() {
        return nextHandle++;
    }

    @Implementation
    protected static synchronized int native_session_process_drm(long handle, byte[] inputData, int inputLength) {
        byte[] data = new byte[inputLength];
        System.arraycopy(inputData, 0, data, 0, inputLength);
        drmInfo.put(handle, data);
        // No licence is ever stored, so every session needs one.
        return KKDRM.KKDRM_NEED_LICENSE;
    }

    @Implementation
    protected static synchronized int native_session_get_license_request(long handle, KKDRM.LicenseRequest req, byte[] buffer) {
        req.licenseURL = licenseUrl;
        req.headers = new String[]{"Content-Type: text/xml; charset=utf-8"};
        req.licenseChallage = drmInfo.containsKey(handle) ? drmInfo.get(handle) : new byte[0];
        return KKDRM.KKDRM_OK;
    }

    @Implementation
    protected static int native_session_process_license_response(long handle, byte[] response, int responseSize) {
        return KKDRM.KKDRM_UNKNOWN_ERROR;
    }

    @Implementation
    protected static int native_session_decrypt_sample(long handle, ByteBuffer buffer, int offset, int size, int id, Object info) {
        return KKDRM.KKDRM_UNKNOWN_ERROR;
    }

    @Implementation
    protected static synchronized int native_session_release(long handle) {
        drmInfo.remove(handle);
        return KKDRM.KKDRM_OK;
    }

    @Implementation
    protected static void native_set_mirror_screen_status(int status) {
    }
}
