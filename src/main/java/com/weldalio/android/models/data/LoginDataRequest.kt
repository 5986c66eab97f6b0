package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds exactly one LoginData, which must not be null.
 */
data class LoginDataRequest(
    @b_2("loginData")
    private val loginData: LoginData
)
