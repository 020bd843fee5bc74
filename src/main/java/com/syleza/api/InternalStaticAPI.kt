package com.syleza.api

/**
 * Marks the facade's companion for the SDK's own wrappers; it adds no calls to StaticAPI.
 */
interface InternalStaticAPI
