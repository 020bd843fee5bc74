/*
 * Declares the facade's static calls: SDK and in-app setup from an Application, hybrid setup that
 * also names the wrapper's sdkType and sdkVersion, inbox fetching and lookup, and getInstance,
 * which returns the QG object.
 */
package com.syleza.api

import android.app.Activity
import android.app.Application
import android.content.Context
import com.syleza.sdk.AiqInbox
import com.syleza.sdk.QG

/**
 * The static calls of the SDK's facade.
 */
interface StaticAPI {
    fun fetchInboxMessages(context: Context, fetchCallback: AiqInbox.FetchCallback)
    fun getInboxes(getUnread: Boolean, getRead: Boolean, getDeleted: Boolean): Array<AiqInbox>
    fun getInstance(context: Context): QG
    fun initializeInApp(application: Application)
    fun initializeSdk(application: Application, appId: String)
    fun initializeSdk(application: Application, appId: String, senderId: String)
    fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String)
    fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String, senderId: String)
    fun isQGMessage(message: String): Boolean
    fun logFcmId(context: Context)
    fun renewUserId(context: Context)
    fun setInAppCurrActivity(currActivity: Activity)
    fun updateInboxRecordLimit(limit: Int)
}
