/*
 * A breed parsed by Gson; the id-only constructor leaves breed empty and isFavorite false.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class DogBreed(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "breed") val breed: String,
    val isFavorite: Boolean
) {
    constructor(id: Int) : this(id, "", false)
}
