/*
 * Maps integer codes to ContentType values, with any code not listed falling to UNKNOWN; the
 * JvmName fixes the Java class name to ContentTypeKt for both functions.
 */
@file:JvmName("ContentTypeKt")

package com.weldalio.android.models.domain

/**
 * Each code maps to one constant, so branch order does not matter; gaps such as 17, 23 and 31,
 * negatives and anything above 34 give UNKNOWN.
 */
fun Int.fromCode() = when (this) {
    32 -> ContentType.QUIZ
    21 -> ContentType.ASK_TRAINER
    16 -> ContentType.DOG_BEHAVIOR
    1 -> ContentType.VIDEO
    2 -> ContentType.IMAGE
    0 -> ContentType.TEXT
    3 -> ContentType.BUTTON
    4 -> ContentType.LESSON_ROW
    5 -> ContentType.CLOSED_VIDEO
    6 -> ContentType.LINK
    7 -> ContentType.FORUM
    8 -> ContentType.PRODUCTS
    9 -> ContentType.COURSE
    10 -> ContentType.LESSON
    11 -> ContentType.DIFFICULTY_LEVEL
    12 -> ContentType.TOPICS
    13 -> ContentType.THINGS
    14 -> ContentType.PROBLEMS_LINK
    15 -> ContentType.YELLOW_BANNER
    18 -> ContentType.POSTCARD
    19 -> ContentType.REFERRAL
    20 -> ContentType.GIFT_CARD
    22 -> ContentType.URL_BUTTON
    24 -> ContentType.WELCOME_OFFER
    28 -> ContentType.IMAGE_HEADER
    29 -> ContentType.SPECIAL_PROGRAMS
    30 -> ContentType.BEHAVIOUR_COACHING
    25 -> ContentType.DAILY_WORKOUT
    27 -> ContentType.MY_PROGRAMS
    34 -> ContentType.HEALTH_CARE_TIPS
    33 -> ContentType.CHAT_WITH_VET
    26 -> ContentType.FIRST_SESSION

    else -> ContentType.UNKNOWN
}

/**
 * Plain-function form of fromCode, e.g. contentTypeFromCode(5) returns CLOSED_VIDEO.
 */
fun contentTypeFromCode(code: Int): ContentType = code.fromCode()
