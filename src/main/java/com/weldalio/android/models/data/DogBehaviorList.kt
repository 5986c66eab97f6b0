/*
 * Gson wrapper for the dogBehaviors array; defaults to an empty list.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class DogBehaviorList(
    @SerializedName(value = "dogBehaviors")
    var dogBehaviors: List<DogBehavior> = listOf(),
)
