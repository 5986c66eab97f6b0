package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * courses is a var, so the whole list can be replaced after construction.
 */
data class CourseList(
    @b_2("courses") var courses: List<String>
)
