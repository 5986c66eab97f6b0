/*
 * Wraps the JSON questions array, leaving its elements untyped as Any.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

data class QuestionList(@JsonKey("questions") val questions: List<Any>)
