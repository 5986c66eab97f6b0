/*
 * Gson payload naming a new user and the referring user; version takes a fixed default when
 * omitted.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class ReferralUpdateItem(
    @SerializedName("newUserId")
    val newUserId: String,
    @SerializedName("fromUserId")
    val fromUserId: String,
    @SerializedName("version")
    val version: String = "688"
)
