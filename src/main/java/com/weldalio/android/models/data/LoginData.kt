package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are private and nullable, and are set only at construction.
 */
data class LoginData(
    @b_2("userName")
    private val userName: String?,
    @b_2("password")
    private val password: String?,
    @b_2("socialLogin")
    private val socialLogin: String?,
    @b_2("webSiteLoginQR")
    private val webSiteLoginQR: String?
)
