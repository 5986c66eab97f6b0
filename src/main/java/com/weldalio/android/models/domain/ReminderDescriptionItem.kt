/*
 * Describes a reminder challenge entry with its text, time window, interval and optional on/off
 * state, tagged with the REMINDER type passed to ChallengeDescriptionItem.
 */
package com.weldalio.android.models.domain

class ReminderDescriptionItem(
    val title: String,
    val description: String,
    val startTimeInString: String,
    val endTimeInString: String,
    val interval: ReminderInterval,
    val turnOn: Boolean?
) : ChallengeDescriptionItem(ChallengeDescriptionType.REMINDER) {

    /**
     * Equality checks the parent's state first, then every field; a null turnOn equals only
     * another null turnOn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderDescriptionItem) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (startTimeInString != other.startTimeInString) return false
        if (endTimeInString != other.endTimeInString) return false
        if (interval != other.interval) return false
        if (turnOn != other.turnOn) return false
        return true
    }

    /**
     * Combines the parent's hash with each field that equals compares, using the 31 multiplier, so
     * equal items hash alike; a null turnOn contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + startTimeInString.hashCode()
        result = 31 * result + endTimeInString.hashCode()
        result = 31 * result + interval.hashCode()
        result = 31 * result + (turnOn?.hashCode() ?: 0)
        return result
    }
}
