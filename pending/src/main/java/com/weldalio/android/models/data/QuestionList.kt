package com.weldalio.android.models.data

import serialization.JsonKey

/**
 * Elements are typed Any, so callers must cast each question themselves.
 */
data class QuestionList(@JsonKey("questions") val questions: List<Any>)
