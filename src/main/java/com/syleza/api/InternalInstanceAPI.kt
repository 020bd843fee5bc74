package com.syleza.api

/**
 * Marks the facade instance for the SDK's own wrappers; it adds no calls to InstanceAPI.
 */
interface InternalInstanceAPI
