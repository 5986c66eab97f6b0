/*
 * Gson model pairing a day string with a plan string.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("day")
    var day: String,
    @SerializedName("plan")
    var plan: String
)
