package com.weldalio.android.models.data

import serialization.JsonKey

/**
 * The JSON key is spelled "quizes". Changing that spelling stops it matching the incoming key.
 */
data class QuizList(@JsonKey("quizes") val quizes: List<String>)
