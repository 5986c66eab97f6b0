/*
 * Gson model for one step; only the video item and gif link may be null.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("id")
    var id: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("response")
    var response: NarrativeResponse,
    @SerializedName("videoItem")
    var videoItem: ContentItem?,
    @SerializedName("gif")
    var gifLink: String?
)
