/*
 * Carries sign-in values serialized to JSON: user name, password, social login and website QR
 * code, each nullable and private.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("userName")
    private val userName: String?,
    @SerializedName("password")
    private val password: String?,
    @SerializedName("socialLogin")
    private val socialLogin: String?,
    @SerializedName("webSiteLoginQR")
    private val webSiteLoginQR: String?
)
