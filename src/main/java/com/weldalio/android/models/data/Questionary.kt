package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON keys are snake_case and differ from the property names, notably rendatia_training_goal.
 */
data class Questionary(
        @JsonKey("role") val role: String?,
        @JsonKey("onboarding_type") val onboardingType: String?,
        @JsonKey("rendatia_training_goal") val rendatiaTrainingGoal: String?
)
