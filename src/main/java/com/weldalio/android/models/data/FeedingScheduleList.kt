/*
 * Gson wrapper whose feedingScheduleList key holds the feeding entries.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class FeedingScheduleList(
    @SerializedName(value = "feedingScheduleList")
    val feedingScheduleList: List<FeedingSchedule>
)
