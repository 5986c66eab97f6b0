/*
 * One quiz question: its text, the id of the correct answer, and its answers list.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

data class QuestionQuiz(
    @JsonKey("id") val id: String,
    @JsonKey("questionText") val questionText: String,
    @JsonKey("correctAnswerId") val correctAnswerId: String,
    @JsonKey("answers") val answers: List<AnswerQuiz>
)
