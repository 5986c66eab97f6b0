package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * appsFlyerId and adsId may be null; version and build may not.
 */
data class DeviceInfo(
    @b_2("version") private val version: String,
    @b_2("build") private val build: String,
    @b_2("appsflyer_id") private val appsFlyerId: String?,
    @b_2("advertising_id") private val adsId: String?
)
