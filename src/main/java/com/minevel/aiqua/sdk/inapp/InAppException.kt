package com.minevel.aiqua.sdk.inapp

/**
 * An in-app view cannot be built from its campaign.
 */
class InAppException(message: String) : Exception(message)
