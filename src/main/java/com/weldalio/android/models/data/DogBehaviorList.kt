package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * The empty-list default lets callers build an instance with no arguments.
 */
data class DogBehaviorList(
    @b_2(value = "dogBehaviors")
    var dogBehaviors: List<DogBehavior> = listOf(),
)
