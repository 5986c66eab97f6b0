/*
 * Gson model pairing a referral flag and count, from JSON key count, with a login result.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class ReferralInfo(
    @SerializedName("isReferral")
    var isReferral: Boolean,
    @SerializedName("count")
    var referralCount: Int,
    @SerializedName("loginResult")
    var loginResult: LoginResult
)
