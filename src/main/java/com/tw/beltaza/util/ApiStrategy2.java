/*
 * Lazily builds one shared ApiService: getApiService creates it on first use under a class lock,
 * using an OkHttp client with 30-second read and connect timeouts, Gson conversion and RxJava2
 * call adapters, then returns that instance on every call.
 */
package com.tw.beltaza.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:网络请求
 */
public class ApiStrategy2 {

    public static ApiService apiService;


    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiStrategy2.class) {
                if (apiService == null) {
                    // the constructor assigns apiService
                    new ApiStrategy2();
                }
            }
        }
        return apiService;
    }




    private ApiStrategy2() {
        OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
        // The base URL comes from the system property named by ApiStrategy.BASE_URL_PROPERTY, else
        // the default, which ends in a slash so relative endpoint paths resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty(ApiStrategy.BASE_URL_PROPERTY, "https://api.portal.example/app/v2.0/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }




}
