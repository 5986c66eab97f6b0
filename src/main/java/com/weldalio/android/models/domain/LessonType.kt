package com.weldalio.android.models.domain

/**
 * Codes 9 and 10 have no entry here. Like any other unlisted or negative code, they map to
 * UNKNOWN.
 */
fun getLessonTypeBy(code: Int): LessonType {
    return when (code) {
        0 -> LessonType.LESSON
        1 -> LessonType.GAME
        2 -> LessonType.TRICK
        3 -> LessonType.SEARCH_GAME
        4 -> LessonType.ARTICLE
        5 -> LessonType.INTERNAL_LESSON
        6 -> LessonType.NARRATIVE
        7 -> LessonType.LESSON_SEARCH
        8 -> LessonType.SKILLS
        11->LessonType.FIRST_SESSION_LEARNING
        12-> LessonType.FIRST_SESSION_TRAINING
        13->LessonType.FIRST_SESSION_PLAYTIME
        14->LessonType.PROGRAMS
        15->LessonType.LESSON_STEPS
        else -> LessonType.UNKNOWN
    }
}

fun lessonTypeFromCode(code: Int): LessonType = getLessonTypeBy(code)

enum class LessonType {
    LESSON, GAME, TRICK, SEARCH_GAME, ARTICLE, INTERNAL_LESSON, NARRATIVE, LESSON_SEARCH, SKILLS,
    FIRST_SESSION_LEARNING, FIRST_SESSION_TRAINING, FIRST_SESSION_PLAYTIME, PROGRAMS, LESSON_STEPS,
    BEHAVIOR_LESSON, COURSE, FIRST_SESSION_PLAY_LESSON, FLORA_LESSON, FUN_LESSON,
    LESSON_WEBINAR, MASSAGE_LESSON, PAID_LESSON, SIMPLE_LESSON, SKILL, TASK, USABLE_LESSON,
    UNKNOWN;

    // The names under which the dashboard's first-session card reads a day's
    // learning (its video), training (the activities) and playtime (the infographic) lessons.
    companion object {
        @JvmField val VIDEO = FIRST_SESSION_LEARNING
        @JvmField val ACTIVITY = FIRST_SESSION_TRAINING
        @JvmField val INFOGRAPHIC = FIRST_SESSION_PLAYTIME
        // The clicker's and whistle's lesson list (app/whistle/LessonClickListener) opens a plain lesson (code 0)
        // and a lesson of steps (code 15) under these names.
        @JvmField val SIMPLE = LESSON
        @JvmField val STEPS = LESSON_STEPS
    }
}
