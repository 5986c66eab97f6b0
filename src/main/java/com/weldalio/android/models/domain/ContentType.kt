package com.weldalio.android.models.domain

/**
 * Entry names and order fix name() and ordinal(); add new types without renaming existing ones.
 */
enum class ContentType {
    TEXT,
    VIDEO,
    IMAGE,
    BUTTON,
    LESSON_ROW,
    CLOSED_VIDEO,
    LINK,
    FORUM,
    PRODUCTS,
    COURSE,
    LESSON,
    DIFFICULTY_LEVEL,
    TOPICS,
    THINGS,
    PROBLEMS_LINK,
    YELLOW_BANNER,
    DOG_BEHAVIOR,
    QUESTION,
    POSTCARD,
    REFERRAL,
    GIFT_CARD,
    ASK_TRAINER,
    URL_BUTTON,
    WELCOME_OFFER,
    DAILY_WORKOUT,
    FIRST_SESSION,
    MY_PROGRAMS,
    IMAGE_HEADER,
    SPECIAL_PROGRAMS,
    BEHAVIOUR_COACHING,
    QUIZ,
    COURSE_LESSON,
    ARTICLE,
    HEADER_IMAGE,
    HEALTH_CARE_TIPS,
    CHAT_WITH_VET,
    UNKNOWN,
    // The product list's row that leads to the store
    GO_TO_STORE;

    // The name under which the content converter reads a button item (code 3)
    companion object {
        @JvmField val RADIO_BUTTON = BUTTON
    }
}
