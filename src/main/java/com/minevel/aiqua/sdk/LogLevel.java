package com.minevel.aiqua.sdk;

/**
 * Tags passed with SdkUtils log calls to mark each message's category.
 */
public enum LogLevel {
    DEBUG,
    SETTINGS,
    DEVELOPER_ERRORS,
    AIQP
}
