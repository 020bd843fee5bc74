/*
 * Drives one KKDRM session from the player's first acquire to its last release. The first acquire
 * loads the native library and builds a KKDRMCrypto for the scheme data. Depending on mode, it
 * then either asks the library whether stored keys are enough or fetches a license. License
 * challenges are sent over HTTP on a private HandlerThread, and the reply bytes go back to a
 * handler on the looper passed in. There the library processes them and the state moves to
 * opened-with-keys. State, the pending request and the error are shared by both handlers and the
 * public methods, and reference counting decides when the thread, handlers and crypto are torn
 * down and the manager is told.
 */
package com.google.android.exoplayer.drm.kkdrm;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.DrmSession;
import com.google.android.exoplayer.drm.DrmSessionEventListener;
import com.google.android.exoplayer.drm.ExoMediaCrypto;
import com.google.android.exoplayer.util.ConnectionUtil;
import com.google.android.exoplayer.util.Consumer;
import com.google.android.exoplayer.util.CopyOnWriteMultiset;
import com.brivalor.video.player.drm.KKDRM;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class KKDRMSession implements DrmSession {
    private static final String TAG = "KKDRMSession";
    /**
     * Both message codes are 1; this works because each code is only ever sent to and handled by
     * its own Handler.
     */
    private static final int MSG_LICENSE_REQUEST = 1;
    private static final int MSG_LICENSE_RESPONSE = 1;
    private final ReleaseCallback releaseCallback;
    private final DrmInitData.SchemeData schemeData;
    private final String licenseUrl;
    private final String userAgent;
    private final HashMap<String, String> optionalHeaders;
    private final HashMap<String, String> requestHeaders;
    private final CopyOnWriteMultiset<DrmSessionEventListener.EventDispatcher> eventDispatchers;
    /**
     * Holds the last request sent; a reply is applied only if its request is this exact object, so
     * replies to replaced requests or arriving after release are dropped.
     */
    private KKDRM.LicenseRequest pendingRequest;
    /**
     * Holds a DrmSession STATE_ value; it is written by acquire/release callers and by code
     * running on both handlers.
     */
    private int state;
    /**
     * Counts acquire calls not yet matched by release; setup runs on the step from 0 to 1 and
     * teardown on the step back to 0.
     */
    private int referenceCount;
    private DrmSessionException error;
    private KKDRMCrypto crypto;
    private HandlerThread handlerThread;
    private LicenseRequestHandler requestHandler;
    private LicenseResponseHandler responseHandler;
    private int mode;
    /**
     * Starts at 1 and is never reset, so over the whole session a failed request is retried while
     * it is 1, 2 or 3: at most three retries, four attempts in all.
     */
    private int retryCount = 1;

    /**
     * Starts the request thread at once, so each session owns a live HandlerThread until its count
     * returns to zero in release; license replies are handled on mainLooper.
     */
    KKDRMSession(String licenseUrl, String userAgent, ReleaseCallback releaseCallback, DrmInitData.SchemeData schemeData,
                 int mode, HashMap<String,String> requestHeaders, HashMap<String,String> optionalHeaders,
                 Looper mainLooper){
        this.licenseUrl = licenseUrl;
        this.userAgent = userAgent;
        this.releaseCallback = releaseCallback;
        this.schemeData = schemeData;
        this.requestHeaders = requestHeaders;
        this.optionalHeaders = optionalHeaders;
        this.eventDispatchers = new CopyOnWriteMultiset<>();
        this.mode = mode;
        responseHandler = new LicenseResponseHandler(mainLooper);
        handlerThread = new HandlerThread("DrmRequestHandler");
        handlerThread.start();
        requestHandler = new LicenseRequestHandler(handlerThread.getLooper());
    }

    static String getTag(){
        return TAG;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public DrmSessionException getError() {
        // The stored error is exposed only in STATE_ERROR; an error raised after keys were loaded
        // leaves the state opened-with-keys, so listeners hear of it but it is not returned here.
        return state == STATE_ERROR? error : null;
    }

    @Override
    public ExoMediaCrypto getMediaCrypto() {
        return crypto;
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        return new byte[0];
    }

    /**
     * Compares by content with Arrays.equals; if this session has no scheme data, only a null
     * array matches.
     */
    boolean matchesSchemeData(byte data[]){
        byte[] oldData = schemeData != null ? schemeData.data : null;
        return Arrays.equals(oldData, data);
    }

    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        if (eventDispatcher != null)
            eventDispatchers.add(eventDispatcher);

        referenceCount++;
        // Only the first acquire opens the session; later ones just register their dispatcher and
        // raise the count.
        if (referenceCount == 1) {
            // A failed session stays failed, but the count was still raised so a later release
            // balances it.
            if (state == STATE_ERROR) return;

            if (crypto == null) {
                // A failure to load the native library arrives as UnsatisfiedLinkError and becomes
                // a session error instead of a crash; crypto stays null.
                try {
                    KKDRMCrypto.initialize(userAgent, licenseUrl);
                } catch (UnsatisfiedLinkError ueSatisfiedLinkError) {
                    ueSatisfiedLinkError.printStackTrace();
                    onError(ueSatisfiedLinkError);
                    Log.e(TAG, "KKDRM load library failed");
                    return;
                }
                // The crypto is tagged with the PlayReady UUID whatever UUID the manager was built
                // with.
                crypto = new KKDRMCrypto(C.PLAYREADY_UUID, schemeData.data);
            }
            state = STATE_OPENED;
            // Runs on the calling thread, so in playback mode the library's DRM-info step happens
            // here; only the HTTP exchange moves to the request thread.
            dispatchRequest();
        }
    }

    /**
     * Delegates straight to the crypto, so it may only be called after an acquire created it and
     * before the final release clears it.
     */
    public int decryptSample(ByteBuffer byteBuffer, int position, int size, MediaCodec.CryptoInfo cryptoInfo){
        return crypto.decryptSample(byteBuffer, position, size, cryptoInfo);
    }

    @Override
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // Teardown runs only on the call that brings the count to zero; queued messages on both
        // handlers are dropped before the request thread quits, and the crypto is released last
        // before the manager is told.
        if (--referenceCount == 0){
            // Close the session.
            state = STATE_RELEASED;
            responseHandler.removeCallbacksAndMessages(null);
            requestHandler.removeCallbacksAndMessages(null);
            requestHandler = null;
            handlerThread.quit();
            handlerThread = null;
            error = null;
            pendingRequest = null;

            if (crypto != null) {
                crypto.release();
                crypto = null;
            }
            releaseCallback.onSessionReleased(this);
        }

        // When this same call closed the session, the state is already released, so isSessionOpen
        // is false and the dispatcher is removed without a drmSessionReleased event.
        if (eventDispatcher != null) {
            if (isSessionOpen()) eventDispatcher.drmSessionReleased();
            eventDispatchers.remove(eventDispatcher);
        }
    }

    @Override
    public UUID getSchemeUuid() {
        return null;
    }

    /**
     * Iterates elementSet, so a dispatcher registered several times is notified once.
     */
    private void notifyListeners(Consumer<DrmSessionEventListener.EventDispatcher> dispatch) {
        for (DrmSessionEventListener.EventDispatcher eventDispatcher : eventDispatchers.elementSet()) dispatch.accept(eventDispatcher);
    }

    /**
     * May run on the request thread for network failures or on the reply looper; listeners are
     * notified before the state changes, and a session already holding keys keeps
     * STATE_OPENED_WITH_KEYS.
     */
    private void onError(Throwable e) {
        error = new DrmSessionException(e);
        notifyListeners(eventDispatcher -> eventDispatcher.drmSessionManagerError(error));
        if (state != STATE_OPENED_WITH_KEYS) state = STATE_ERROR;
    }

    /**
     * Encodes each key and value with Uri.encode and joins pairs with '&', dropping the trailing
     * one: {a="x y"} gives "a=x%20y", and an empty map gives an empty string. Pair order follows
     * HashMap iteration.
     */
    private static String buildQuery(HashMap<String, String> parameters){
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.append(Uri.encode(entry.getKey()));
            builder.append("=");
            builder.append(Uri.encode(entry.getValue()));
            builder.append("&");
        }
        if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Download mode always fetches a fresh license; playback mode first lets the library check the
     * scheme data, which may find keys already usable.
     */
    private void dispatchRequest() {
        if (mode == KKDRMSessionManager.MODE_DOWNLOAD) {
            requestLicense2();
        } else {
            processDrmInfo();
        }
    }

    private boolean isSessionOpen() {
        return state == STATE_OPENED_WITH_KEYS || state == STATE_OPENED;
    }

    /**
     * Only return codes 0 and 1 continue the session; any other value becomes a
     * ProcessDRMException that carries the code.
     */
    private void processDrmInfo(){

        int ret = crypto.processDrmInfo(schemeData.data);
        switch (ret){
            default:
                Log.e(TAG, "processDRMInfo() failed: " + ret);
                onError(new ProcessDRMException(ret));
                break;
            case 0: // KKDRM_OK
                Log.d(TAG, "processDRMInfo() KKDRM_OK");
                state = STATE_OPENED_WITH_KEYS;
                notifyListeners(DrmSessionEventListener.EventDispatcher::drmKeysRestored);
                break;
            case 1: // KKDRM_NEED_LICENSE:
                Log.d(TAG, "processDRMInfo() KKDRM_NEED_LICENSE");
                requestLicense2();
                break;
        }
    }

    /**
     * Feeds the scheme data to the library again and ignores that result, then asks for a
     * challenge, passing the optional headers as query-string bytes in the platform default
     * charset. pendingRequest is stored before sending so the reply handler can recognise the
     * matching reply.
     */
    private void requestLicense2(){
        Log.d(TAG, "requestLicense()");
        crypto.processDrmInfo(schemeData.data);
        String optionalHeaders = buildQuery(this.optionalHeaders);
        pendingRequest = crypto.getLicenseRequest(optionalHeaders.getBytes());
        requestHandler.sendRequest(pendingRequest);
    }

    /**
     * An IOException whose message is "Canceled", in any letter case, ends retries; any other
     * IOException may be retried.
     */
    private boolean shouldRetry(Exception e) {
        return !"Canceled".equalsIgnoreCase(e.getMessage());
    }

    /**
     * Runs on the session's HandlerThread, so the blocking OkHttp call in executeRequest stays off
     * the player's looper.
     */
    private class LicenseRequestHandler extends Handler {

        LicenseRequestHandler(Looper looper) {
            super(looper);
        }

        void sendRequest(KKDRM.LicenseRequest request){
            Message message = obtainMessage(MSG_LICENSE_REQUEST, request);
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LICENSE_REQUEST:
                    KKDRM.LicenseRequest request = (KKDRM.LicenseRequest) msg.obj;
                    String requestHeaders = buildQuery(KKDRMSession.this.requestHeaders);
                    String optionalHeaders = buildQuery(KKDRMSession.this.optionalHeaders);
                    // The library builds the final header map from the two query strings.
                    HashMap<String, String> headers = request.headers(requestHeaders, optionalHeaders);
                    // The challenge bytes are POSTed as the raw request body with no media type.
                    Request.Builder builder = new Request.Builder().url(request.licenseURL).post(RequestBody.create(null, request.licenseChallage));
                    for (Map.Entry<String, String> entry : headers.entrySet())
                        builder.addHeader(entry.getKey(), entry.getValue());
                    Request licenseRequest = builder.build();
                    Call call = ConnectionUtil.getOkHttpClient().newCall(licenseRequest);
                    executeRequest(call, request);
            }
        }

        /**
         * A non-2xx status or a null body becomes LicenseRequestNetworkFailed carrying the HTTP
         * code; a good body is passed, paired with its request, to the reply handler's looper.
         */
        private void executeRequest(Call call, KKDRM.LicenseRequest request){
            Response response;
            try {
                response = call.execute();
                if (!(response.isSuccessful())) {
                    Log.e(TAG, "response failed: " + response.code());
                    onError(new LicenseRequestNetworkFailed(response.code(), ""));
                } else {
                    if (response.body() == null){
                        Log.e(TAG, "response body null");
                        onError(new LicenseRequestNetworkFailed(response.code(), "response body is null"));
                    }else{
                        byte[] data = response.body().bytes();
                        responseHandler.sendLicenseResponse(Pair.create(data, request));
                    }
                }

            } catch (IOException e) {
                Log.e(TAG, "request license failed");
                e.printStackTrace();
                if (shouldRetry(e) && retryCount <= 3) {
                    Log.i(TAG, "connection to " + licenseUrl + " failed. " + e.getMessage() + ", " + retryCount + "/3");
                    retryCount++;
                    // An OkHttp Call can run only once, so each retry executes a clone; the
                    // recursion is bounded by retryCount.
                    executeRequest(call.clone(), request);
                } else {
                    onError(e);
                }
            }
        }
    }

    /**
     * Runs on the looper given to the session constructor, where license replies are processed and
     * the state changes.
     */
    private class LicenseResponseHandler extends Handler{

        LicenseResponseHandler(Looper looper){
            super(looper);
        }

        void sendLicenseResponse(Pair<byte[], KKDRM.LicenseRequest> response){
            Message message = obtainMessage(MSG_LICENSE_RESPONSE, response);
            message.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_LICENSE_RESPONSE:
                    Pair<byte[], KKDRM.LicenseRequest> response = (Pair<byte[], KKDRM.LicenseRequest>) msg.obj;
                    byte[] data = response.first;
                    KKDRM.LicenseRequest request = response.second;
                    // Drops the reply if a newer request replaced this one or the session is no
                    // longer open. Clearing pendingRequest first means a second delivery of the
                    // same reply is ignored.
                    if (request == pendingRequest && isSessionOpen()) {
                        pendingRequest = null;
                        onKeyResponse2(data);
                    }
            }
        }

        /**
         * Only a library result of 0 moves the session to opened-with-keys and fires
         * drmKeysLoaded; a non-zero result or any exception from the library ends in onError.
         */
        private void onKeyResponse2(byte[] response) {
            try {
                int ret = crypto.processLicenseResponse(response);
                if (ret == 0){
                    Log.d(TAG, "onKeyResponse() STATE_OPENED_WITH_KEYS");
                    state = STATE_OPENED_WITH_KEYS;
                    notifyListeners(DrmSessionEventListener.EventDispatcher::drmKeysLoaded);
                }else{
                    Log.e(TAG, "processLicenseResponse failed");
                    onError(new Exception("ProcessLicenseResponse failed"));
                }
            }catch (Exception e){
                Log.e(TAG, "processLicenseResponse failed");
                e.printStackTrace();
                onError(e);
            }
        }
    }

    public interface ReleaseCallback {
        void onSessionReleased(KKDRMSession session);
    }

    /**
     * Carries the return code from the library's DRM-info step when it is neither 0 nor 1.
     */
    public static final class ProcessDRMException extends Exception{
        public final int result;
        public ProcessDRMException(int result){
            super();
            this.result = result;
        }
    }

    /**
     * code is the HTTP status; msg is empty for a non-success status and describes the missing
     * body otherwise.
     */
    public static final class LicenseRequestNetworkFailed extends Exception{
        public final String msg;
        public final int code;
        public LicenseRequestNetworkFailed(int code, String msg){
            this.code = code;
            this.msg = msg;
        }
    }
}
