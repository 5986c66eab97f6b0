/*
 * Kinds of item inside a challenge: day, article or lesson.
 */
package com.weldalio.android.models.domain

enum class ChallengeLessonItemType {
    DAY,
    ARTICLE,
    LESSON
}
