package com.google.android.exoplayer.drm.kkdrm;

import android.media.MediaCodec;

import com.google.android.exoplayer.drm.ExoMediaCrypto;
import com.brivalor.video.player.drm.KKDRM;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Wraps one KKDRM instance and forwards every call to it; release() frees that instance, so it
 * must be the last call made.
 */
public class KKDRMCrypto implements ExoMediaCrypto {
    private KKDRM kkdrm = new KKDRM();

    /** The DRM scheme and the scheme data this crypto was opened with. */
    public final UUID uuid;
    public final byte[] sessionId;

    KKDRMCrypto(UUID schemeUuid, byte[] initData) {
        // FrameworkMediaCrypto is final in stock ExoPlayer, so this implements ExoMediaCrypto and
        // keeps the same two values.
        this.uuid = schemeUuid;
        this.sessionId = initData;
    }

    /**
     * The native library must be loaded before any KKDRM call; a load failure surfaces as
     * UnsatisfiedLinkError.
     */
    static void initialize(String userAgent, String licenseURL){
        KKDRM.initNativeLib();
        KKDRM.initialize(userAgent, licenseURL);
    }

    int decryptSample(ByteBuffer buffer, int position, int size, MediaCodec.CryptoInfo info) {
        return kkdrm.decryptSample(buffer, position, size, info);
    }

    void release() {
        kkdrm.release();
    }

    int processDrmInfo(byte[] data){
        return kkdrm.processDRMInfo(data);
    }

    KKDRM.LicenseRequest getLicenseRequest(byte[] optionalHeadera){
        return kkdrm.getLicenseRequest(optionalHeadera);
    }

    int processLicenseResponse(byte[] responseData){
        return kkdrm.processLicenseResponse(responseData);
    }
}
