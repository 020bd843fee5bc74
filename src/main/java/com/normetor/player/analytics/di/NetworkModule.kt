/*
 * Provides one shared OkHttpClient and two Retrofit singletons, told apart by RetrofitType
 * qualifiers, that both use it with Gson conversion. Each base URL is read from the current
 * environment setting when that Retrofit is first resolved, so it stays fixed afterward even if
 * the setting changes.
 */
package com.normetor.player.analytics.di

import com.normetor.player.common.di.CommonInjectUtils
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkModule: Module = module {

    single {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            // Level NONE keeps the interceptor in the chain but makes it log nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
        builder.retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(RedirectInterceptor())
        builder.build()
    }

    single(named(RetrofitType.EVENT)) {
        // Needs an EnvironmentSettingsDataStore in Koin, such as the one environmentSettingsModule
        // provides.
        val currentEnvironmentSetting = get<EnvironmentSettingsDataStore>().currentEnvironmentSetting
        Retrofit.Builder()
            .baseUrl(CommonInjectUtils.hostOf(currentEnvironmentSetting.eventHostUrl))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single(named(RetrofitType.HEART_BEAT)) {
        val currentEnvironmentSetting = get<EnvironmentSettingsDataStore>().currentEnvironmentSetting
        Retrofit.Builder()
            .baseUrl(CommonInjectUtils.hostOf(currentEnvironmentSetting.heartbeatEventHostUrl))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
