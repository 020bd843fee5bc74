/*
 * Wraps a native DRM library behind a Java API. Static methods load the library and set up
 * process-wide state. Each instance gets a native session handle in its constructor, and its
 * methods pass that handle to the matching native call and return the native status code.
 * System.loadLibrary must run (through initNativeLib) before any native method is called, or the
 * call fails with UnsatisfiedLinkError.
 */
package com.brivalor.video.player.drm;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class KKDRM {
    /**
     * Result codes: zero means success, negative values are errors.
     */
    public static final int KKDRM_NEED_LICENSE = 1;
    public static final int KKDRM_OK = 0;
    public static final int KKDRM_UNKNOWN_ERROR = -1;
    public static final int KKDRM_NOT_COMPATIBLE_DRM = -2;
    public static final int KKDRM_OPL_REJECT = -3;

    public static final int KKDRM_AES_128_CTR = 1;

    public static final int KKDRM_SCREEN_SECONDARY_OFF = 0;
    public static final int KKDRM_SCREEN_SECONDARY_ON = 1;

    /**
     * Set only after System.loadLibrary returns, so if the load throws, the flag stays false and a
     * later call tries the load again.
     */
    public static boolean nativeLibLoaded = false;
	/**
	 * Zero until the constructor stores the value returned by native_session_initialize. Every
	 * per-session native call gets this value.
	 */
	public long sessionHandle = 0L;

    public static native int native_global_initialize(String softwareStoreSK, String widevineCertificate);
    public static native int native_get_error();
    public static native int native_get_decrypt_error();
    public static native long native_session_initialize();
    public static native int native_session_process_drm(long handle, byte[] inputData, int inputLength);
    public static native int native_session_get_license_request(long handle, LicenseRequest req, byte[] buffer);
    public static native int native_session_process_license_response(long handle, byte[] response, int responseSize);
    public static native int native_session_decrypt_sample(long handle, ByteBuffer buffer, int offset, int size, int id, Object info);
    public static native int native_session_release(long handle);
    public static native void native_set_mirror_screen_status(int stauts);

    public static void initNativeLib() {
        if (nativeLibLoaded) {
            return;
        }
        System.loadLibrary("kkdrm");
        nativeLibLoaded = true;
    }

    public static void setMirrorScreenStatus(int stauts) {
        native_set_mirror_screen_status(stauts);
    }

	public KKDRM() {
		super();
		sessionHandle = native_session_initialize();
	}

	public int processDRMInfo(byte[] v) {
		return native_session_process_drm(sessionHandle, v, v.length);
	}

	public LicenseRequest getLicenseRequest(byte[] destUrl) {
		LicenseRequest req = new LicenseRequest();
		// The native call fills the fields of req in place. Its int status is not passed back to
		// the caller.
		native_session_get_license_request(sessionHandle, req, destUrl);
		return req;
	}

	public int processLicenseResponse(byte[] response) {
		return native_session_process_license_response(sessionHandle, response, response.length);
	}

	public int decryptSample(ByteBuffer buffer, int offset, int size, MediaCodec.CryptoInfo info) {
		// A fixed id of 1 is passed, and the platform CryptoInfo goes to the native side as a
		// plain Object.
		return native_session_decrypt_sample(sessionHandle, buffer, offset, size, 1, info);
	}

    public int release() {
        // The stored handle is left as it is after release.
        return native_session_release(sessionHandle);
    }

    public static void initialize(String softwareStoreSK, String widevineCertificate) {
		native_global_initialize(softwareStoreSK, widevineCertificate);
	}

    public static int getError() {
        return native_get_error();
    }

    public static int getDecryptError() {
        return native_get_decrypt_error();
    }

    public final static class LicenseRequest {
		public String[] headers;
		public byte[] licenseChallage;
        public String licenseURL;

        /**
         * Splits each "Name: value" entry at the first ": " and trims both parts, so
         * "Content-Type: text/xml " becomes "Content-Type" mapped to "text/xml". The three fixed
         * entries are put last, so they replace any parsed header with the same name.
         */
        public HashMap<String, String> headers(String customHeader, String customData) {
            HashMap<String, String> result = new HashMap<>();

            for (String s : this.headers) {
                int i = s.indexOf(": ");
                result.put(s.substring(0, i).trim(), s.substring(i + 2).trim());
            }

            result.put("User-Agent", "Android");
            result.put("X-Custom-Header", customHeader);
            result.put("X-Custom-Data", customData);

            return result;
        }
	}
}
