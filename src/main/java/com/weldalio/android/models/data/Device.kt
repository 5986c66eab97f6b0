package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * gdprAccepted is true whenever the caller leaves it out.
 */
data class Device(
    @b_2("device_id") private val deviceId: String,
    @b_2("bundle_name") private val bundleName: String,
    @b_2("gdpr_accepted") private val gdprAccepted: Boolean = true,
    @b_2("device_info") private val deviceInfo: DeviceInfo
)
