/*
 * Hands out Retrofit service proxies built on one shared Retrofit per resolved base URL.
 * getApiService and getCwApiService both go through getRetrofit, which resolves the URL with
 * baseUrl and caches the instance. The override property is read again on every call, so setting
 * it later sends new services to the new URL.
 */
package com.tw.beltaza.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the API. The apiUrlType stored under APIURLTYPE picks the base
 * URL; "release" (set by WelcomeActivity) is the portal API that ApiStrategy2 names. The system
 * property beltaza.api, when set, replaces the base URL (e.g. http://127.0.0.1:PORT/ to point the
 * app at a server on this machine).
 */
public class ApiStrategy {

    public static final String RELEASE = "release";
    public static final String RELEASE_URL = "https://api.portal.example/app/v2.0/";
    public static final String BASE_URL_PROPERTY = "beltaza.api";

    /**
     * Keyed by resolved URL rather than by apiUrlType, so all types that resolve alike share one
     * instance. The map is only touched inside the synchronized getRetrofit, since HashMap is not
     * thread-safe.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiService getApiService(String apiUrlType) {
        return getRetrofit(apiUrlType).create(ApiService.class);
    }

    /**
     * CwApiService has no host of its own; it goes to the same base as ApiService.
     */
    public static CwApiService getCwApiService(String apiUrlType) {
        return getRetrofit(apiUrlType).create(CwApiService.class);
    }

    static String baseUrl(String apiUrlType) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && !override.isEmpty()) {
            return override.endsWith("/") ? override : override + "/";
        }
        // Only the release server is known; any other type resolves to it too.
        return RELEASE_URL;
    }

    private static synchronized Retrofit getRetrofit(String apiUrlType) {
        String url = baseUrl(apiUrlType);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            // Same client settings as ApiStrategy2.
            OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
            // Gson turns response bodies into the model classes. The RxJava 2 adapter lets service
            // methods return RxJava 2 types.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }
}
