/*
 * Gson-serialized app version and build with optional AppsFlyer and advertising ids; all private,
 * so outside code sees them only through serialization, equality and toString.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("version") private val version: String,
    @SerializedName("build") private val build: String,
    @SerializedName("appsflyer_id") private val appsFlyerId: String?,
    @SerializedName("advertising_id") private val adsId: String?
)
