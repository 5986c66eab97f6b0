/*
 * Maps workout types to durations in minutes; byDuration reverses that lookup.
 */
package com.weldalio.android.models.domain

enum class WorkoutType(val durationMinutes: Int) {
    PUPPY(38),
    ADULT(36);

    companion object {
        val byDuration = values().associateBy { it.durationMinutes }
    }
}
