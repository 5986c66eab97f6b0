/*
 * Gson model for subscription status; every field is nullable, so absent JSON keys give null, and
 * period bounds stay raw strings.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class UserSubscriptionsResponse(
    @SerializedName("active")
    var active: Boolean?,
    @SerializedName("current_period_start")
    var currentPeriodStart: String?,
    @SerializedName("current_period_end")
    var currentPeriodEnd: String?,
    @SerializedName("plan_service_type")
    var planServiceType: String?,
    @SerializedName("is_vet_care")
    var isVetCare: Boolean?,
)
