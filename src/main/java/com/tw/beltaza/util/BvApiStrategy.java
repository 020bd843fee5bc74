/*
 * Lazily builds a single Retrofit-backed BvApiService and keeps it in a static field.
 * getBvApiService creates it under a class lock on first use and returns the same instance
 * afterwards. The client uses 30-second connect and read timeouts, Gson conversion and RxJava2
 * call adapters. It takes its base URL from a system property and falls back to a built-in default
 * host.
 */
package com.tw.beltaza.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BvApiStrategy {

    public static BvApiService bvApiService = null;

    public static BvApiService getBvApiService(String operationName){
        if (null == bvApiService) {
            synchronized (BvApiStrategy.class) {
                if (null == bvApiService) {
                    // The constructor assigns the static field itself, so the new object is
                    // discarded; only the operationName of this first call is ever seen.
                    new BvApiStrategy(operationName);
                }
            }
        }
        return bvApiService;
    }

    private BvApiStrategy(String operationName){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty(ApiStrategy.BASE_URL_PROPERTY, "https://api.one.normetor.com"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Every operation name falls to the default branch and gets the same service.
        switch (operationName){
            default:
                bvApiService = retrofit.create(BvApiService.class);
                break;
        }
    }
}
