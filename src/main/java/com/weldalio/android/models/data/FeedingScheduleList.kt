package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * This wraps the feedingScheduleList key. The property is non-null and has no default value.
 */
data class FeedingScheduleList(
    @b_2(value = "feedingScheduleList")
    val feedingScheduleList: List<FeedingSchedule>
)
