/*
 * Declares the per-instance calls of the SDK facade. They cover user profile setters, event
 * logging, recommendation requests, stored push notifications, in-app and tracking switches, and
 * start/stop hooks. Recommendation results reach the caller through the callback argument:
 * Completion receives a JSONArray and CompletionHandler receives a JSONObject.
 */
package com.syleza.api

import android.app.Activity
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.syleza.sdk.Completion
import com.syleza.sdk.CompletionHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * The instance calls of the SDK's facade.
 */
interface InstanceAPI {
    fun addJavaScriptInterface(webView: WebView)
    fun deleteNotificationAtIndex(index: Int)
    fun deleteStoredNotifications()
    fun disableGATracking()
    fun disableLocationTracking()
    fun enableGATrackingWithGAID(gaTrackerId: String)
    fun enablePushBooster()
    fun enablePushNotificationStorage()
    fun flush()
    fun getRecommendationForModelUserToProduct(completion: Completion)
    fun getRecommendationForModelUserToProductWithFilter(category: String?, subCategory: String?, subSubCategory: String?, completion: Completion)
    fun getRecommendationWithScenarioId(scenarioId: String, productId: String?, queryParameters: JSONObject?, completion: CompletionHandler)
    /**
     * This overload and the next take the same arguments and differ only in the callback type, so
     * the callback the caller passes selects the overload.
     */
    fun getRecommendationWithScenarioId(scenarioId: String, queryParameters: JSONObject?, completion: Completion)
    fun getRecommendationWithScenarioId(scenarioId: String, queryParameters: JSONObject?, completion: CompletionHandler)
    fun getStoredNotificationString(): String
    fun getStoredNotifications(): JSONArray
    fun getTrackerId(): String
    fun handleRemoteMessage(message: RemoteMessage): Boolean
    fun handleRemoteMessagePayload(messageString: String)
    fun hideInApp(activity: Activity)
    fun hideInAppCampaigns()
    fun logEvent(eventName: String)
    fun logEvent(eventName: String, valueToSum: Double)
    fun logEvent(eventName: String, valueToSum: Double, valueToSumCurrency: String?)
    fun logEvent(eventName: String, eventInfo: JSONObject?)
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?)
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?, valueToSumCurrency: String?)
    /**
     * Only this logEvent overload requires a non-null eventInfo, and it alone adds convertedName
     * and attributionEnabled; the shorter overloads accept a null eventInfo.
     */
    fun logEvent(eventName: String, eventInfo: JSONObject, valueToSum: Double?, valueToSumCurrency: String?, convertedName: String?, attributionEnabled: Boolean)
    fun logRecommendationClicked(scenarioId: String, modelId: Long, productId: String, recommendationId: String)
    fun onStart()
    fun onStop()
    fun renewUserId()
    fun setAttributionWindow(seconds: Long)
    fun setCity(city: String?)
    fun setClickAttributionWindow(seconds: Long)
    /**
     * E has no bound, so a value of any type, including a nullable one, can be passed.
     */
    fun <E> setCustomUserParameter(key: String, value: E)
    fun setDayOfBirth(day: Int)
    fun setEmail(email: String?)
    fun setFirstName(firstName: String?)
    fun setLastName(lastName: String?)
    fun setMaxNumStoredNotifications(maxNumStoredNotifications: Long)
    fun setMonthOfBirth(month: Int)
    fun setName(name: String?)
    fun setPhoneNumber(phoneNo: String?)
    fun setUserId(userId: String?)
    fun setUtmCampaign(utmCampaign: String?)
    fun setUtmContent(utmContent: String?)
    fun setUtmMedium(utmMedium: String?)
    fun setUtmSource(utmSource: String?)
    fun setUtmTerm(utmTerm: String?)
    fun setYearOfBirth(year: Int)
}
