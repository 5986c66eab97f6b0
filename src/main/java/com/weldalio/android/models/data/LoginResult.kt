package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when not supplied.
 */
data class LoginResult(

    @SerializedName("loginSuccess")
    var loginSuccess: Boolean = false,
    @SerializedName("hasActiveSubscriptions")
    var hasActiveSubscriptions: Boolean = false,
    @SerializedName("hasExpiredSubscriptions")
    private var hasExpiredSubscriptions: Boolean = false
)
