/*
 * Describes a premium exercise block that maps a pair of strings to its list of challenges;
 * LinkedHashMap keeps the insertion order of those entries.
 */
package com.weldalio.android.models.domain

import java.util.LinkedHashMap

class ExerciseForPremiumDescriptionItem (
    val programs : LinkedHashMap<Pair<String, String>, List<ChallengeItem>>,
) : ChallengeDescriptionItem(
    descriptionType = ChallengeDescriptionType.EXERCISE_FOR_PREMIUM,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseForPremiumDescriptionItem) return false
        if (!super.equals(other)) return false

        if (programs != other.programs) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from descriptionType and folds in programs with the usual factor of 31.
        var result = descriptionType.hashCode()
        result = 31 * result + programs.hashCode()
        return result
    }
}
