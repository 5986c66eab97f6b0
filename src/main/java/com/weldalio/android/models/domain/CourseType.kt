/*
 * Course kinds, read from an integer code by position.
 */
package com.weldalio.android.models.domain

enum class CourseType {
    REGULAR_COURSE, CHALLENGE, NARRATIVE_COURSE, UNKNOWN
}

/**
 * Codes beyond 0..3 give UNKNOWN, as does 3.
 */
fun courseTypeFromCode(code: Int): CourseType = CourseType.entries.getOrElse(code) { CourseType.UNKNOWN }

fun Int.toCourseType(): CourseType = courseTypeFromCode(this)
