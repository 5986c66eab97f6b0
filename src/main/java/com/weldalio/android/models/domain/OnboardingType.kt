package com.weldalio.android.models.domain

enum class OnboardingType(val code: String) {
    Normal("C"),
    E("E"),
    K("K"),
    L("L"),
    N("N");

    val key: String get() = code

    // The Java purchase screens send the code as their "onboarding" value under these names.
    @JvmField val value: String = code
    @JvmField val analyticsName: String = code

    fun getVariant(): String = code

    companion object {
        /**
         * Lookup yields null for unlisted codes such as "A"; no default here.
         */
        val byCode = values().associateBy { it.code }

        fun fromExperimentId(id: String?): OnboardingType? = byCode[id]

        /** The same lookup under the name the final screen uses. */
        val byKey get() = byCode

        /** Variant C, the fallback of the final screen and the Java purchase screens, is Normal. */
        @JvmField val TYPE_C = Normal
    }
}
