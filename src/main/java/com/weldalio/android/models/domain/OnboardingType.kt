package com.weldalio.android.models.domain

enum class OnboardingType(val code: String) {
    TYPE_C("C"),
    TYPE_E("E"),
    TYPE_K("K"),
    TYPE_L("L");

    companion object {
        /**
         * Lookup yields null for unlisted codes such as "A"; no default here.
         */
        val byCode = values().associateBy { it.code }
    }
}
