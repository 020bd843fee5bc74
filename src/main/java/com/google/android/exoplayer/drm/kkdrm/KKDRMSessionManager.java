/*
 * Hands KKDRMSession objects to the player for formats whose DrmInitData has scheme data for the
 * configured UUID. It tears them down when its own prepare/release count returns to zero.
 * acquireSession picks the first matching SchemeData, then either reuses an existing session or
 * builds a new one carrying the manager's headers, mode and the playback looper. Each session
 * removes itself from the list through the release callback. The mode must be set before any
 * session exists, because each session copies it when built.
 */
package com.google.android.exoplayer.drm.kkdrm;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.Format;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.DrmSession;
import com.google.android.exoplayer.drm.DrmSessionEventListener;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.ErrorStateDrmSession;
import com.google.android.exoplayer.drm.ExoMediaCrypto;
import com.google.android.exoplayer.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer.util.Assertions;
import com.google.android.exoplayer.util.CopyOnWriteMultiset;
import com.google.android.exoplayer.util.Util;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class KKDRMSessionManager implements DrmSessionManager {

    /**
     * The values setMode accepts; in download mode, sessions always fetch a license instead of
     * first checking the DRM info.
     */
    public final static int MODE_PLAYBACK = 0;
    public final static int MODE_DOWNLOAD = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}

    private static final String TAG = "KKDRMSessionManager";

    private final UUID uuid;
    private final String userAgent;
    private final HashMap<String, String> requestHeaders;
    private final HashMap<String, String> optionalHeaders;
    /**
     * Path of an "mspr" folder under the app's files directory, created if absent when the manager
     * is constructed.
     */
    private final String cacheDirectory;
    private final boolean sharedSession;
    private final List<KKDRMSession> sessions;

    private int referenceCount;
    private int mode;
    private Looper playbackLooper;

    /**
     * @param context The context.
     * @param userAgent The User-Agent passed on to the KKDRM library.
     * @param uuid The UUID of the drm scheme.
     * @param requestHeaders keys/values added to the license request headers
     * @param optionalHeaders keys/values sent with the license request.
     * @param sharedSession Whether a session whose scheme data matches should be reused.
     **/

    public KKDRMSessionManager(Context context, String userAgent, UUID uuid, HashMap<String, String> requestHeaders, HashMap<String, String> optionalHeaders, boolean sharedSession) {
        this.sessions = new ArrayList<>();
        Assertions.checkNotNull(uuid);
        // The common PSSH UUID is refused as the configured scheme; it is only honoured when found
        // inside media data, in getSchemeData and canAcquireSession.
        Assertions.checkArgument(!C.COMMON_PSSH_UUID.equals(uuid), "Use C.CLEARKEY_UUID instead");
        this.userAgent = userAgent;
        this.uuid = uuid;
        this.requestHeaders = requestHeaders;
        this.optionalHeaders = optionalHeaders;
        CopyOnWriteMultiset<DrmSessionEventListener.EventDispatcher> eventDispatchers = new CopyOnWriteMultiset<>();
        this.sharedSession = sharedSession;
        this.mode = MODE_PLAYBACK;
        this.cacheDirectory = getCacheDirectory(context);
    }

    /**
     * Returns the first SchemeData whose UUID matches; for ClearKey, common PSSH entries also
     * match. Entries with null data count only when allowMissingData is true, and null is returned
     * when nothing qualifies, including when there are no entries.
     */
    private static DrmInitData.SchemeData getSchemeData(DrmInitData drmInitData, UUID uuid, boolean allowMissingData) {
        List<DrmInitData.SchemeData> matchingSchemeDatas = new ArrayList<>(drmInitData.schemeDataCount);
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            boolean uuidMatches =
                    schemeData.matches(uuid)
                            || (C.CLEARKEY_UUID.equals(uuid) && schemeData.matches(C.COMMON_PSSH_UUID));
            if (uuidMatches && (schemeData.data != null || allowMissingData)) {
                matchingSchemeDatas.add(schemeData);
            }
        }
        return matchingSchemeDatas.isEmpty() ? null : matchingSchemeDatas.get(0);
    }

    private static String getCacheDirectory(Context context){
        // mkdir creates only this last folder level.
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "mspr");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    private void removeSession(KKDRMSession session) {
        sessions.remove(session);
    }

    @Override
    public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // The first session fixes the looper; the field is never cleared, so every later call must
        // pass the same looper or checkState throws.
        Looper localLooper = this.playbackLooper;
        Assertions.checkState(localLooper == null || localLooper == playbackLooper);
        if (sessions.isEmpty()) {
            this.playbackLooper = playbackLooper;
        }

        DrmInitData.SchemeData schemeData = getSchemeData(format.drmInitData, uuid, false);
        // Without usable scheme data, the error goes to the caller's dispatcher and an
        // ErrorStateDrmSession is returned; the session list is left unchanged.
        if (schemeData == null){
            UnsupportedUuidException e = new UnsupportedUuidException(uuid);
            eventDispatcher.drmSessionManagerError(e);
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(e));
        }

        KKDRMSession session = null;
        // With sharing on, the first session whose scheme data equals this format's by content is
        // reused. With it off, the first existing session is returned whatever its data, so the
        // list holds at most one session.
        if (sharedSession) {
            // Try to reuse an existing session.
            for (KKDRMSession existingSession : sessions) {
                if (existingSession.matchesSchemeData(schemeData.data)) {
                    session = existingSession;
                    break;
                }
            }
        } else if (!sessions.isEmpty()) {
            session = sessions.get(0);
        }

        if (session == null) {
            session = new KKDRMSession(userAgent, cacheDirectory, this::removeSession, schemeData, mode, requestHeaders, optionalHeaders, playbackLooper);
            sessions.add(session);
        }
        // acquire runs for reused sessions too, so every successful call here must be balanced by
        // one session release.
        session.acquire(eventDispatcher);
        return session;
    }

    /**
     * Passes allowMissingData so entries without data still count, and a lone common PSSH entry is
     * accepted with a warning. Then the scheme type decides: null, cenc and unknown types pass,
     * while cbc1, cbcs and cens need API 25 or later.
     */
    public boolean canAcquireSession(DrmInitData drmInitData){
        if (getSchemeData(drmInitData, this.uuid, true) == null) {
            if (drmInitData.schemeDataCount != 1 || !drmInitData.get(0).matches(C.COMMON_PSSH_UUID)) {
                return false;
            }
            Log.w(TAG, "DrmInitData only contains common PSSH SchemeData. Assuming support for: "
                    + uuid);
        }
        String schemeType = drmInitData.schemeType;
        if (schemeType == null
                || C.CENC_TYPE_cenc.equals(schemeType)) {
            return true;
        } else if (C.CENC_TYPE_cbc1.equals(schemeType) || C.CENC_TYPE_cbcs.equals(schemeType)
                || C.CENC_TYPE_cens.equals(schemeType)) {
            // AES/CBC subsample decryption is only assumed on API 25 or later.
            return Util.SDK_INT >= 25;
        } else {
            // Unknown schemeType. Assume that it's supported.
            return true;
        }
    }

    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
        return format.drmInitData != null ? FrameworkMediaCrypto.class : null;
    }

    /**
     * Sessions copy the mode when constructed, so it can only change while none exist.
     */
    public void setMode(@Mode int mode) {
        Assertions.checkState(sessions.isEmpty());
        this.mode = mode;
    }

    @Override
    public void prepare() {
        referenceCount++;
    }

    @Override
    public void release() {
        // At zero, each remaining session gets a single release(null), which closes it only if
        // that was its last reference; the list is then emptied.
        referenceCount--;
        if (referenceCount == 0) {
            for (KKDRMSession session : sessions) {
                session.release(null);
            }
            sessions.clear();
        }
    }

    @SuppressWarnings("InlinedApi")
    private static final class UnsupportedUuidException extends Exception {

        /** @param uuid The unsupported uuid. */
        private UnsupportedUuidException(UUID uuid) {
            super("Media does not support uuid: " + uuid);
        }
    }
}
