package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

/**
 * gdprAccepted is true whenever the caller leaves it out.
 */
data class Device(
    @SerializedName("device_id") private val deviceId: String,
    @SerializedName("bundle_name") private val bundleName: String,
    @SerializedName("device_info") private val deviceInfo: DeviceInfo,
    @SerializedName("gdpr_accepted") private val gdprAccepted: Boolean = true
) {
    // The purchase view models of the Java screens give the consent flag before the
    // device info, under these names.
    constructor(backendUUID: String, packageName: String, billingSupport: Boolean, deviceInfo: DeviceInfo) :
        this(backendUUID, packageName, deviceInfo, billingSupport)
}
