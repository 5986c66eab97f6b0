/*
 * Dashboard variants, keyed by their experiment code.
 */
package com.weldalio.android.models.domain

enum class DashboardType(val code: String) {
    TYPE_A("A"),
    TYPE_C("C");

    companion object {
        val byCode = values().associateBy { it.code }

        /**
         * Null or unknown ids give null, not a default.
         */
        fun fromExperimentId(id: String?): DashboardType? = byCode[id]
    }
}
