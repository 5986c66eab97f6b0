/*
 * Holds quiz strings from the JSON key spelled exactly as quizes.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

data class QuizList(@JsonKey("quizes") val quizes: List<String>)
