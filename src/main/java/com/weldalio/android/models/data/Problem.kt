/*
 * Describes one problem entry bound to camelCase JSON keys. Only commentId, titleV2 and
 * discussionForum are nullable, so every other field is declared non-null, with id and order held
 * as Int.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

data class Problem(
    @JsonKey("commentId") val commentId: String?,
    @JsonKey("description") val description: String,
    @JsonKey("header") val header: String,
    @JsonKey("id") val id: Int,
    @JsonKey("order") val order: Int,
    @JsonKey("picture") val picture: String,
    @JsonKey("pictureSpace") val pictureSpace: String,
    @JsonKey("previewSpace") val previewSpace: String,
    @JsonKey("text") val text: String,
    @JsonKey("titleColor") val titleColor: String,
    @JsonKey("titleV2") val titleV2: String?,
    @JsonKey("discussionForum") val discussionForum: DiscussionForum?,
)
