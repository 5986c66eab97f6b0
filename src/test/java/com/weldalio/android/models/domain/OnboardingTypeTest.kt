package com.weldalio.android.models.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OnboardingTypeTest {

    @Test
    fun remoteConfigCodesPickTheVariants() {
        // "N" is what remote config answers by default; "C" is the normal onboarding.
        assertEquals(OnboardingType.N, OnboardingType.fromExperimentId("N"))
        assertEquals(OnboardingType.Normal, OnboardingType.fromExperimentId("C"))
        assertEquals(OnboardingType.K, OnboardingType.fromExperimentId("K"))
        // unknown or missing codes pick nothing; the repository falls back then
        assertNull(OnboardingType.fromExperimentId("A"))
        assertNull(OnboardingType.fromExperimentId(null))
    }

    @Test
    fun callersThatBranchOnTheOrdinalFindKAtTwo() {
        assertEquals(listOf("C", "E", "K", "L", "N"), OnboardingType.values().map { it.key })
        assertEquals(2, OnboardingType.K.ordinal)
    }
}
