/*
 * Gson model for one feeding entry; the JSON key schedule fills the nullable, mutable property
 * list.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class FeedingSchedule(
    @SerializedName(value = "contentType")
    var contentType: Int,
    @SerializedName(value = "text")
    var text: String,
    @SerializedName(value = "schedule")
    var list: List<Schedule>?
)
