/*
 * Static wrappers that start each NormeTor playback call. Every method asks BvApiStrategy for the
 * shared BvApiService, builds the Retrofit Observable for one endpoint and hands it to
 * ApiSubscribe. As a result, every result reaches the caller's Observer on the Android main
 * thread. The methods hold no state, so any call order, such as fetching a token before starting a
 * session, is left to the caller.
 */
package com.tw.beltaza.util;

import com.tw.beltaza.responses.PlaybackTokenResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BvApiMethods {

    // 在 IO 執行緒送出請求, 於主執行緒接收結果
    public static <T> void ApiSubscribe(Observable<T> apiService,Observer<T> observer){
        // The request and its disposal run on the IO scheduler, while onNext, onError and
        // onComplete are delivered on the main thread, so the observer may update views directly.
        apiService.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * NormeTor API
     */

    // 取得 NormeTor Token
    public static void getBvToken(Observer<PlaybackTokenResponse> observer, String operationName, String authorization, String orgId, PlaybackTokenRequest payloadRequest){
        // operationName matters only on the first call in the process, when it creates the shared
        // service; later calls reuse that instance.
        Observable<PlaybackTokenResponse> bvApiService = BvApiStrategy.getBvApiService(operationName).getBvToken(authorization, orgId, payloadRequest);
        ApiSubscribe(bvApiService, observer);
    }

    // 啟動播放會話
    public static void getStartPlaybackSession(Observer<StartSessionResponse> observer, String operationName, String authorization, String deviceId){
        Observable<StartSessionResponse> bvApiService = BvApiStrategy.getBvApiService(operationName).getStartPlaybackSession(authorization, deviceId);
        ApiSubscribe(bvApiService, observer);
    }

    // 心跳
    public static void getSessionsHeartbeat(Observer<Void> observer, String operationName, String authorization, String deviceId){
        // ignoreElements drops whatever the call emits, so the observer gets only onComplete on
        // success or onError on failure, never onNext.
        Observable<Void> bvApiService = BvApiStrategy.getBvApiService(operationName).getSessionsHeartbeat(authorization, deviceId)
                .ignoreElements().toObservable();
        ApiSubscribe(bvApiService, observer);
    }

    // 取得串流資訊
    public static void getStreamInfo(Observer<GetStreamInfoResponse> observer, String operationName, String authorization, String deviceId){
        Observable<GetStreamInfoResponse> bvApiService = BvApiStrategy.getBvApiService(operationName).getStreamInfo(authorization, deviceId);
        ApiSubscribe(bvApiService, observer);
    }

    // 結束會話
    public static void getSessionEnd(Observer<Void> observer, String operationName, String authorization, String deviceId){
        // As with the heartbeat, only completion or an error reaches the observer.
        Observable<Void> bvApiService = BvApiStrategy.getBvApiService(operationName).getSessionEnd(authorization, deviceId)
                .ignoreElements().toObservable();
        ApiSubscribe(bvApiService, observer);
    }

}
