package com.weldalio.android.models.domain

/**
 * The local reminders; value is the "type" extra that AlarmReminderScheduler puts on each alarm and
 * that AlarmReceiver and MainActivity read back. The remote-config variants (Default, Day_4, Day_7)
 * and the names that MainActivity tracks clicks under stand for the same reminders.
 */
enum class NotificationType(val value: Int) {
    DAY7(0),
    WEEK(1),
    SINGLE(2),
    RENDATIA_PROGRAM(3);

    companion object {
        /** Day reminders on days 1, 3, 7, 14 and 30. */
        val Default = DAY7

        /** Evening reminders on days 1 to 7, 14 and 30 after install. */
        val Day_4 = WEEK

        /** One reminder 24 hours after install. */
        val Day_7 = SINGLE

        val RETENTION_NOTIFICATION = DAY7
        val NEW_LOCAL_NOTIFICATION = WEEK
        val BEFORE_NEW_LOCAL_NOTIFICATION_24 = SINGLE
        val BEFORE_NEW_LOCAL_NOTIFICATION_1 = RENDATIA_PROGRAM

        /** A missing or unknown type extra (0) is the day reminder. */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: DAY7

        fun fromExperimentId(id: Int) = if (id == Day_4.value || id == Day_7.value) fromValue(id) else Default
    }
}
