package com.weldalio.android.models.domain

/**
 * Entry names fix name(); renaming changes any string comparisons against them.
 */
enum class ChallengeLessonItemType {
    DAY,
    ARTICLE,
    LESSON;

    /** The names that the program description list uses for the same rows. */
    companion object {
        @JvmField val TYPE_HEADER = DAY
        @JvmField val TYPE_EXERCISE = LESSON
        @JvmField val TYPE_ARTICLE = ARTICLE
    }
}
