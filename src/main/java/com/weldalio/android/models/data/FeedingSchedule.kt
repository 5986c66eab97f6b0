package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list maps to the schedule key and may be null, so check it before iterating.
 */
data class FeedingSchedule(
    @b_2(value = "contentType")
    var contentType: Int,
    @b_2(value = "text")
    var text: String,
    @b_2(value = "schedule")
    var list: List<Schedule>?
)
