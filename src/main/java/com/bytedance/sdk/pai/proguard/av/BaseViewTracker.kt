package com.bytedance.sdk.pai.proguard.av

/**
 * The common type of the SDK's view trackers.
 */
interface BaseViewTracker
