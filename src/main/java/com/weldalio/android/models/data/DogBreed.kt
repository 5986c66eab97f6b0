package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

data class DogBreed(
    @b_2(value = "id") val id: Int,
    @b_2(value = "breed") val breed: String,
    val isFavorite: Boolean
) {
    /**
     * Builds a breed known only by id, with an empty name and not marked as a favorite.
     */
    constructor(id: Int) : this(id, "", false)
}
