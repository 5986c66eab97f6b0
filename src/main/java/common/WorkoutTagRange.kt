package common

import app.analytics.UserPreferences

/** The day's random workout lessons: the workout course id, the day and the lesson ids. */
data class WorkoutTagRange(val workoutType: Int, val day: Int, val workItem: Set<String>)

/** Stored through setRetters/getRetters, the preferences' keys for this selection. */
fun UserPreferences.getTagRange() = getRetters().let { WorkoutTagRange(it.first, it.second, it.third) }

fun UserPreferences.setRange(range: WorkoutTagRange) = setRetters(Triple(range.workoutType, range.day, range.workItem))
