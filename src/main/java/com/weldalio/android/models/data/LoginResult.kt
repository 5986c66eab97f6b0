/*
 * Holds the sign-in response read from JSON. Every parameter has a default, so the class can be
 * built with no arguments, and all fields are mutable, with all but hasExpiredSubscriptions
 * public.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class LoginResult(

    @SerializedName("loginSuccess")
    var loginSuccess: Boolean = false,
    @SerializedName("hasActiveSubscriptions")
    var hasActiveSubscriptions: Boolean = false,
    @SerializedName("hasExpiredSubscriptions")
    private var hasExpiredSubscriptions: Boolean = false,
    // The account's settings that launch and sign-in hand on to the settings store.
    @SerializedName("locale")
    var locale: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("darkMode")
    var darkMode: Boolean = false,
    @SerializedName("notifications")
    var notifications: Boolean = false
)
