package com.minevel.common

/**
 * A value of the SDK's data does not have the expected type.
 */
class MinevelException(message: String) : Exception(message)
