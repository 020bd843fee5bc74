/*
 * Retrofit interface for the NormeTor token and playback-session endpoints. Retrofit turns each
 * method into an HTTP call against the base URL set in BvApiStrategy, sending the Authorization
 * value as a header and placing the device ID in the {deviceId} path segment. The session calls
 * share the path sessions/{deviceId} and differ in the action after the colon and in the HTTP
 * method.
 */
package com.tw.beltaza.util;

import com.tw.beltaza.responses.PlaybackTokenResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BvApiService {

    /**
     * NormeTor API
     */
    // 取得 NormeTor Token
    @POST("/bv/cms/v1/tokens")
    Observable<PlaybackTokenResponse> getBvToken(@Header("Authorization") String authorization, @Header("x-bv-org-id") String orgId, @Body PlaybackTokenRequest payloadRequest);

    // 啟動播放會話
    @POST("bv/playback/v1/sessions/{deviceId}:start")
    Observable<StartSessionResponse> getStartPlaybackSession(@Header("Authorization") String authorization, @Path("deviceId") String deviceId);

    // 心跳
    @POST("bv/playback/v1/sessions/{deviceId}:heartbeat")
    Observable<Void> getSessionsHeartbeat(@Header("Authorization") String authorization, @Path("deviceId") String deviceId);

    // 取得串流資訊
    @GET("bv/playback/v1/sessions/{deviceId}:start")
    Observable<GetStreamInfoResponse> getStreamInfo(@Header("Authorization") String authorization, @Path("deviceId") String deviceId);

    // 結束會話
    @POST("bv/playback/v1/sessions/{deviceId}:end")
    Observable<Void> getSessionEnd(@Header("Authorization") String authorization, @Path("deviceId") String deviceId);
}
