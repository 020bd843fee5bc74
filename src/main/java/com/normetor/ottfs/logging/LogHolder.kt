package com.normetor.ottfs.logging

/** The SDK's logger under its second package name: the same object as [com.normetor.ottfs.log.LogHolder]. */
typealias LogHolder = com.normetor.ottfs.log.LogHolder
