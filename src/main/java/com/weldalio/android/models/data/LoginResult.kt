package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each flag defaults to false when not supplied.
 */
data class LoginResult(

    @b_2("loginSuccess")
    var loginSuccess: Boolean = false,
    @b_2("hasActiveSubscriptions")
    var hasActiveSubscriptions: Boolean = false,
    @b_2("hasExpiredSubscriptions")
    private var hasExpiredSubscriptions: Boolean = false
)
