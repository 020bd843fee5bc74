/*
 * Exposes the SDK's instance and static APIs as a thin facade. Almost every method passes its
 * arguments unchanged to a Coordinator: instance methods use the one resolved in the constructor,
 * and companion methods use Coordinator's static functions. The constructor is private, so callers
 * get the single shared QG only through the companion's getInstance, which creates it lazily and
 * starts a coordinator session once, at creation. The initialize methods and the other static
 * calls need no instance. Several deprecated members have empty bodies or return a constant, so
 * calling them changes no state.
 */
package com.syleza.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.minevel.aiqua.sdk.Coordinator
import com.google.firebase.messaging.RemoteMessage
import com.syleza.api.InstanceAPI
import com.syleza.api.InternalInstanceAPI
import com.syleza.api.InternalStaticAPI
import com.syleza.api.StaticAPI
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

class QG private constructor(context: Context) : InstanceAPI, InternalInstanceAPI {
    /**
     * Resolved once per QG from the context given at construction. getInstance always passes the
     * application context here, and every forwarding instance method below delegates to this
     * object.
     */
    private val coordinator: Coordinator = Coordinator.getInstance(context)

    /**
     * Hands the web view to the coordinator's attachWebView; this method adds nothing to the view
     * itself.
     */
    override fun addJavaScriptInterface(webView: WebView) {
        coordinator.attachWebView(webView)
    }

    override fun deleteNotificationAtIndex(index: Int) {
        coordinator.setNotificationCount(index)
    }

    override fun deleteStoredNotifications() {
        coordinator.clearNotificationStore()
    }

    /**
     * Deprecated no-op: the body is empty, so the call has no effect. The same holds for
     * enableGATrackingWithGAID, enablePushBooster and onStart below.
     */
    @Deprecated("this method is deprecated <br/>\n           AIQUA no longer supports Google Analytics related APIs")
    override fun disableGATracking() {
    }

    override fun disableLocationTracking() {
        coordinator.disableDataLogging()
    }

    @Deprecated("this method is deprecated <br/>\n           AIQUA no longer supports Google Analytics related APIs")
    override fun enableGATrackingWithGAID(gaTrackerId: String) {
    }

    @Deprecated("reason this method is deprecated <br/>\n           Contact your CSM to enable the feature")
    override fun enablePushBooster() {
    }

    override fun enablePushNotificationStorage() {
        coordinator.enablePushStorage()
    }

    override fun flush() {
        coordinator.flushDataPoint()
    }

    /**
     * Deprecated path that forwards to the coordinator's older fetch call and reports through a
     * Completion rather than a CompletionHandler.
     */
    @Deprecated("reason this method is deprecated <br/>\n              use {@link #getRecommendationWithScenarioId(String, JSONObject, CompletionHandler)} instead")
    override fun getRecommendationForModelUserToProduct(completion: Completion) {
        coordinator.fetchRecommendations(completion)
    }

    @Deprecated("reason this method is deprecated <br/>\n              use {@link #getRecommendationWithScenarioId(String, String, JSONObject, CompletionHandler)} instead")
    override fun getRecommendationForModelUserToProductWithFilter(
        category: String?,
        subCategory: String?,
        subSubCategory: String?,
        completion: Completion,
    ) {
        coordinator.fetchRecommendationsWithFilter(category, subCategory, subSubCategory, completion)
    }

    /**
     * The non-deprecated overload that takes a product id. A null productId or queryParameters is
     * passed through unchanged, with no defaulting here.
     */
    override fun getRecommendationWithScenarioId(
        scenarioId: String,
        productId: String?,
        queryParameters: JSONObject?,
        completion: CompletionHandler,
    ) {
        coordinator.fetchRecommendationsForScenario(scenarioId, productId, queryParameters, completion)
    }

    /**
     * This overload and the one below share a name and their first two parameters, so the callback
     * type selects the call. A Completion goes to fetchScenarioItems, and a CompletionHandler goes
     * to fetchRecommendationsWithParams.
     */
    @Deprecated("reason this method is deprecated <br/>\n              use {@link #getRecommendationWithScenarioId(String, String, JSONObject, CompletionHandler)} instead")
    override fun getRecommendationWithScenarioId(
        scenarioId: String,
        queryParameters: JSONObject?,
        completion: Completion,
    ) {
        coordinator.fetchScenarioItems(scenarioId, queryParameters, completion)
    }

    override fun getRecommendationWithScenarioId(
        scenarioId: String,
        queryParameters: JSONObject?,
        completion: CompletionHandler,
    ) {
        coordinator.fetchRecommendationsWithParams(scenarioId, queryParameters, completion)
    }

    /**
     * Reads the stored notifications from the coordinator on each call: as a raw string here, and
     * as a parsed JSONArray in getStoredNotifications.
     */
    override fun getStoredNotificationString(): String {
        return coordinator.notificationData
    }

    override fun getStoredNotifications(): JSONArray {
        return coordinator.inboxItems
    }

    /**
     * Always returns a constant empty string, whatever the SDK state. The ReplaceWith hint lets an
     * IDE replace calls with that literal.
     */
    @Deprecated(
        "this method is deprecated <br/>\n           AIQUA no longer supports Google Analytics related APIs",
        replaceWith = ReplaceWith("\"\""),
    )
    override fun getTrackerId(): String {
        return ""
    }

    /**
     * Returns the coordinator's Boolean result for a Firebase RemoteMessage.
     * handleRemoteMessagePayload instead queues a raw string and returns nothing.
     */
    override fun handleRemoteMessage(message: RemoteMessage): Boolean {
        return coordinator.handleRemoteMessage(message)
    }

    override fun handleRemoteMessagePayload(messageString: String) {
        coordinator.enqueueMessage(messageString)
    }

    override fun hideInApp(activity: Activity) {
        coordinator.registerActivity(activity)
    }

    override fun hideInAppCampaigns() {
        coordinator.stopTracking()
    }

    /**
     * Each logEvent overload maps to its own coordinator method, chosen by which of eventInfo,
     * valueToSum and currency are given. For example, logEvent("buy", 5.0) reaches
     * logEventWithValue, while logEvent("buy", info, 5.0) reaches logEventWithVts. Nullable
     * arguments are forwarded as null, with no defaulting here.
     */
    override fun logEvent(eventName: String) {
        coordinator.logSimpleEvent(eventName)
    }

    override fun logEvent(eventName: String, valueToSum: Double) {
        coordinator.logEventWithValue(eventName, valueToSum)
    }

    override fun logEvent(eventName: String, valueToSum: Double, valueToSumCurrency: String?) {
        coordinator.logEventWithValueAndCurrency(eventName, valueToSum, valueToSumCurrency)
    }

    override fun logEvent(eventName: String, eventInfo: JSONObject?) {
        coordinator.logEventWithParams(eventName, eventInfo)
    }

    override fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?) {
        coordinator.logEventWithVts(eventName, eventInfo, valueToSum)
    }

    override fun logEvent(
        eventName: String,
        eventInfo: JSONObject?,
        valueToSum: Double?,
        valueToSumCurrency: String?,
    ) {
        coordinator.logEventWithCurrency(eventName, eventInfo, valueToSum, valueToSumCurrency)
    }

    /**
     * Unlike the other overloads, this one requires a non-null eventInfo. It forwards all six
     * values to logConversion.
     */
    @Deprecated("reason this method is deprecated <br/>\n           This method is no longer supported")
    override fun logEvent(
        eventName: String,
        eventInfo: JSONObject,
        valueToSum: Double?,
        valueToSumCurrency: String?,
        convertedName: String?,
        attributionEnabled: Boolean,
    ) {
        coordinator.logConversion(eventName, eventInfo, valueToSum, valueToSumCurrency, convertedName, attributionEnabled)
    }

    override fun logRecommendationClicked(
        scenarioId: String,
        modelId: Long,
        productId: String,
        recommendationId: String,
    ) {
        coordinator.logRecommendationClicked(scenarioId, modelId, productId, recommendationId)
    }

    @Deprecated("reason this method is deprecated <br/>\n           This method is no longer supported")
    override fun onStart() {
    }

    /**
     * onStop still reaches the coordinator, while the deprecated onStart above does nothing.
     */
    override fun onStop() {
        coordinator.onStop()
    }

    /**
     * Locks on this QG instance, so concurrent renewUserId calls run resetAll one at a time. The
     * other instance methods are not synchronized and can overlap with it.
     */
    @Synchronized
    override fun renewUserId() {
        coordinator.resetAll()
    }

    /**
     * Both attribution windows are in seconds and are forwarded without checks, so zero or
     * negative values reach the coordinator as given.
     */
    override fun setAttributionWindow(seconds: Long) {
        coordinator.setAttributionWindow(seconds)
    }

    override fun setCity(city: String?) {
        coordinator.setCity(city)
    }

    override fun setClickAttributionWindow(seconds: Long) {
        coordinator.setClickAttributionWindow(seconds)
    }

    /**
     * The value's type E is not checked or converted here; whatever object is given reaches
     * setCustomProperty.
     */
    override fun <E> setCustomUserParameter(key: String, value: E) {
        coordinator.setCustomProperty(key, value)
    }

    /**
     * Day, month and year of birth are set through separate calls with no range or combination
     * check. For example, day 31 with month 2 reaches the coordinator unchanged.
     */
    override fun setDayOfBirth(day: Int) {
        coordinator.setDayOfBirth(day)
    }

    override fun setEmail(email: String?) {
        coordinator.setEmail(email)
    }

    override fun setFirstName(firstName: String?) {
        coordinator.setFirstName(firstName)
    }

    override fun setLastName(lastName: String?) {
        coordinator.setLastName(lastName)
    }

    override fun setMaxNumStoredNotifications(maxNumStoredNotifications: Long) {
        coordinator.setMaxStoredNotifications(maxNumStoredNotifications)
    }

    override fun setMonthOfBirth(month: Int) {
        coordinator.setMonthOfBirth(month)
    }

    override fun setName(name: String?) {
        coordinator.setName(name)
    }

    override fun setPhoneNumber(phoneNo: String?) {
        coordinator.setPhoneNumber(phoneNo)
    }

    override fun setUserId(userId: String?) {
        coordinator.setUserId(userId)
    }

    override fun setUtmCampaign(utmCampaign: String?) {
        coordinator.setUtmCampaign(utmCampaign)
    }

    override fun setUtmContent(utmContent: String?) {
        coordinator.setUtmContent(utmContent)
    }

    override fun setUtmMedium(utmMedium: String?) {
        coordinator.setUtmMedium(utmMedium)
    }

    override fun setUtmSource(utmSource: String?) {
        coordinator.setUtmSource(utmSource)
    }

    override fun setUtmTerm(utmTerm: String?) {
        coordinator.setUtmTerm(utmTerm)
    }

    override fun setYearOfBirth(year: Int) {
        coordinator.setYearOfBirth(year)
    }

    companion object : StaticAPI, InternalStaticAPI {
        @Volatile
        private var qg: QG? = null

        @JvmStatic
        override fun fetchInboxMessages(context: Context, fetchCallback: AiqInbox.FetchCallback) {
            Coordinator.fetchInbox(context, fetchCallback)
        }

        @JvmStatic
        override fun getInboxes(getUnread: Boolean, getRead: Boolean, getDeleted: Boolean): Array<AiqInbox> {
            return Coordinator.getInboxes(getUnread, getRead, getDeleted)
        }

        /**
         * Defaults implicit to true. The flag matters only on the call that first creates the
         * instance.
         */
        @JvmStatic
        override fun getInstance(context: Context): QG {
            return getInstance(context, true)
        }

        fun getInstance(context: Context, implicit: Boolean): QG {
            // Double-checked creation of the shared instance; the coordinator is told
            // whether the instance was obtained implicitly.
            qg = qg ?: synchronized(this) {
                // The instance is stored in qg only after startSession returns, so the unlocked
                // path never sees an instance without a started session. If startSession throws,
                // qg stays null and the next call tries again.
                qg ?: QG(context.applicationContext).also { it.coordinator.startSession(implicit); qg = it }
            }
            return qg!!
        }

        @JvmStatic
        override fun initializeInApp(application: Application) {
            Coordinator.startForegroundTracking(application)
        }

        @JvmStatic
        override fun initializeSdk(application: Application, appId: String) {
            // The two-argument form passes a null sender id, so both overloads end in the same
            // Coordinator.initializeSdk call. The hybrid initializers below follow the same
            // pattern with initializeWithKeys.
            Coordinator.initializeSdk(application, appId, null)
        }

        @JvmStatic
        override fun initializeSdk(application: Application, appId: String, senderId: String) {
            Coordinator.initializeSdk(application, appId, senderId)
        }

        @JvmStatic
        override fun initializeSdkForHybrid(
            context: Context,
            sdkType: String,
            sdkVersion: String,
            appId: String,
        ) {
            Coordinator.initializeWithKeys(context, sdkType, sdkVersion, appId, null)
        }

        @JvmStatic
        override fun initializeSdkForHybrid(
            context: Context,
            sdkType: String,
            sdkVersion: String,
            appId: String,
            senderId: String,
        ) {
            Coordinator.initializeWithKeys(context, sdkType, sdkVersion, appId, senderId)
        }

        /**
         * Evaluated on every access by calling Coordinator.isEnabled(); nothing is cached.
         */
        val isDebugBuild: Boolean
            get() = Coordinator.isEnabled()

        @JvmStatic
        override fun isQGMessage(message: String): Boolean {
            return Coordinator.isQgSource(message)
        }

        @JvmStatic
        override fun logFcmId(context: Context) {
            Coordinator.refresh(context)
        }

        /**
         * The static, deprecated variant calls Coordinator.resetSdk with a context. It is a
         * different path from the instance renewUserId, which calls resetAll under the instance
         * lock.
         */
        @Deprecated("this method is deprecated <br/>\n              use {@link #renewUserId()} instead")
        @JvmStatic
        override fun renewUserId(context: Context) {
            Coordinator.resetSdk(context)
        }

        @JvmStatic
        override fun setInAppCurrActivity(currActivity: Activity) {
            Coordinator.trackActivity(currActivity)
        }

        /**
         * The limit is forwarded as given, with no bounds check here.
         */
        @JvmStatic
        override fun updateInboxRecordLimit(limit: Int) {
            Coordinator.setRecordLimit(limit)
        }
    }
}
