/*
 * Wraps the JSON key courses, a list of strings, for Gson.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class CourseList(
    @SerializedName("courses") var courses: List<String>
)
