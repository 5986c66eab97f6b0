/*
 * Describes the app and user identity sent as JSON under Gson keys; appId and userId are required,
 * while the other IDs and the login data may be null. A fixed version string lives in the class
 * body, and the hand-written equals, hashCode and toString fold it in with the constructor fields.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as SerializedKey

data class AppInfo(
    @SerializedKey("appId")
    val appId: String,
    @SerializedKey("userId")
    val userId: String,
    @SerializedKey("amplitudeId")
    val amplitudeId: String?,
    @SerializedKey("appsFlyerId")
    val appsFlyerId: String?,
    @SerializedKey("adsId")
    val adsId: String?,
    @SerializedKey("pushToken")
    val pushToken: String?,
    @SerializedKey("loginData")
    val loginData: LoginData?
) {
    /**
     * Though private and fixed in the body, this field carries a serialized key, so it is written
     * to JSON under version alongside the constructor fields.
     */
    @SerializedKey("version")
    private val version: String = "688"

    // version is not a constructor parameter, so it is added to the generated members by hand
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false

        if (appId != other.appId) return false
        if (version != other.version) return false
        if (userId != other.userId) return false
        if (amplitudeId != other.amplitudeId) return false
        if (appsFlyerId != other.appsFlyerId) return false
        if (adsId != other.adsId) return false
        if (pushToken != other.pushToken) return false
        if (loginData != other.loginData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields with the multiplier 31 in the same order equals compares them, and null
        // fields add 0, so equal instances always hash equally.
        var result = appId.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (amplitudeId?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerId?.hashCode() ?: 0)
        result = 31 * result + (adsId?.hashCode() ?: 0)
        result = 31 * result + (pushToken?.hashCode() ?: 0)
        result = 31 * result + (loginData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppInfo(appId=$appId, version=$version, userId=$userId, amplitudeId=$amplitudeId, " +
            "appsFlyerId=$appsFlyerId, adsId=$adsId, pushToken=$pushToken, loginData=$loginData)"
    }
}
