/*
 * Gson model bundling a Device with its TokenInfo under key token_info.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class VervData(
    @SerializedName("device")
    val device: Device,
    @SerializedName("token_info")
    val tokenInfo: TokenInfo
)
