package com.weldalio.android.models.domain

enum class PaywallType(val code: String) {
    TYPE_H("H"),
    TYPE_T("T");

    companion object {
        val byCode = values().associateBy { it.code }

        /**
         * Null or unlisted codes fall back to TYPE_H.
         */
        fun fromCode(code: String?) = byCode[code] ?: TYPE_H
    }
}
