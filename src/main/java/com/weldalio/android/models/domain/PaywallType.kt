package com.weldalio.android.models.domain

enum class PaywallType(val code: String) {
    A("H"),
    B("T");

    val id: String get() = code
    val key: String get() = code

    companion object {
        val byCode = values().associateBy { it.code }

        /**
         * Null or unlisted codes fall back to A (the H paywall).
         */
        fun fromValue(code: String?) = byCode[code] ?: A

        fun fromExperimentId(id: String?) = fromValue(id)
    }
}
