/*
 * Question card model that Gson reads through the SerializedName keys and that is passed between
 * Android components as a Parcelable. The fields stay private behind getters.
 */
package com.weldalio.android.models.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    @SerializedName("id") private val id: String,
    @SerializedName("questionText") private val questionText: String,
    @SerializedName("imageName") private val imageName: String
) : Parcelable {

    fun getId() = id
    fun getQuestionText(): String = questionText
    fun getImageName(): String = imageName
}
