/*
 * Describes one quiz bound to same-named JSON keys: orderOfDay as an Int, several image and text
 * strings, and nested lists of ResultQuiz and QuestionQuiz entries, all declared non-null.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

data class Quiz(
        @JsonKey("id") val id: String,
        @JsonKey("name") val name: String,
        @JsonKey("orderOfDay") val orderOfDay: Int,
        @JsonKey("imageSmall") val imageSmall: String,
        @JsonKey("imageBig") val imageBig: String,
        @JsonKey("imageDog") val imageDog: String,
        @JsonKey("description") val description: String,
        @JsonKey("stringFile") val stringFile: String,
        @JsonKey("results") val results: List<ResultQuiz>,
        @JsonKey("questions") val questions: List<QuestionQuiz>
)
