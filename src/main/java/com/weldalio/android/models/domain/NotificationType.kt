package com.weldalio.android.models.domain

enum class NotificationType(val value: Int) {
    DEFAULT(0),
    DAY7(1),
    SINGLE(2),
    RENDATIA_PROGRAM(3);

    companion object {
        val byValue = values().associateBy { it.value }

        /**
         * Unlisted values fall back to DEFAULT, e.g. fromValue(7) returns DEFAULT.
         */
        fun fromValue(value: Int) = byValue[value] ?: DEFAULT

        /**
         * The remote-config variant: which reminders SetUpNotificationInteractor schedules. The
         * program reminder is no variant, so it and unlisted ids give DEFAULT.
         */
        fun fromExperimentId(id: Int) = byValue[id]?.takeIf { it != RENDATIA_PROGRAM } ?: DEFAULT
    }
}
