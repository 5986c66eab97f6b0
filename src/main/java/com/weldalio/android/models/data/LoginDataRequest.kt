/*
 * Wraps a LoginData so it is serialized under the key loginData.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class LoginDataRequest(
    @SerializedName("loginData")
    private val loginData: LoginData
)
