package com.weldalio.android.models.domain

enum class PaywallType(val code: String) {
    A("H"),
    B("T");

    companion object {
        val byCode = values().associateBy { it.code }

        /**
         * Null or unlisted codes fall back to A (the H paywall).
         */
        fun fromValue(code: String?) = byCode[code] ?: A
    }
}
