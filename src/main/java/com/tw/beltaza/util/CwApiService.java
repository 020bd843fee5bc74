/*
 * Retrofit interface with a single GET call that fetches focus-image data relative to its base
 * URL.
 */
package com.tw.beltaza.util;

import com.tw.beltaza.responses.CwFocusResponses;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CwApiService {

    // 取得 焦點圖
    @GET("focus")
    Observable<CwFocusResponses> getCwFocus();

}
