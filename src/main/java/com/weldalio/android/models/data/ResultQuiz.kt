/*
 * Gson model for a quiz outcome: a score with its title and text.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class ResultQuiz(
    @SerializedName("score")
    var score: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("text")
    var text: String
)
