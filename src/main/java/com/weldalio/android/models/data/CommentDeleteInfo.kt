/*
 * Bundles private id, userId and hash values that Gson writes under the same keys.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as SerializedKey

data class CommentDeleteInfo (
    @SerializedKey("id")
    private val id: String,
    @SerializedKey("userId")
    private val userId: String,
    @SerializedKey("hash")
    private val hash: String
)
